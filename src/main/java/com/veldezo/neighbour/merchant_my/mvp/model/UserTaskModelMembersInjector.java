/*
 * Assigns Gson and Application straight into an existing UserTaskModel, replacing earlier values;
 * UserTaskModelFactory calls both after construction.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class UserTaskModelMembersInjector {
  public static void injectGson(UserTaskModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserTaskModel instance, Application application) {
    instance.application = application;
  }
}
