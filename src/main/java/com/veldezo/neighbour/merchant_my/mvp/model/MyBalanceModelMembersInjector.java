/*
 * Fills the gson and application fields of a constructed MyBalanceModel, replacing earlier values;
 * MyBalanceModelFactory invokes both after building it.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyBalanceModelMembersInjector  {
  public static void injectGson(MyBalanceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyBalanceModel instance, Application application) {
    instance.application = application;
  }
}
