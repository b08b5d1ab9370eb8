/*
 * Assigns Gson and Application to an already built RealNameModel, overwriting any existing value;
 * RealNameModelFactory calls both after construction.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RealNameModelMembersInjector {
  public static void injectGson(RealNameModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RealNameModel instance, Application application) {
    instance.application = application;
  }
}
