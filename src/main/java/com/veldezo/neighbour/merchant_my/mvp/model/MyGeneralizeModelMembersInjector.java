/*
 * Writes Gson and Application directly into an existing MyGeneralizeModel, replacing any previous
 * values; MyGeneralizeModelFactory calls both after the constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyGeneralizeModelMembersInjector {
  public static void injectGson(MyGeneralizeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyGeneralizeModel instance, Application application) {
    instance.application = application;
  }
}
