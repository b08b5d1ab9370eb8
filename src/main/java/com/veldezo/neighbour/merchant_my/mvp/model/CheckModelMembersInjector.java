/*
 * Assigns Gson and Application to a CheckModel that already exists, overwriting prior values; the
 * factory calls these straight after construction.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CheckModelMembersInjector {
  public static void injectGson(CheckModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckModel instance, Application application) {
    instance.application = application;
  }
}
