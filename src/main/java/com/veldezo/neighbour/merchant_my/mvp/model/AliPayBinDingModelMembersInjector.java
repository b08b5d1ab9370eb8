/*
 * Sets the gson and application fields of an existing AliPayBinDingModel directly, replacing any
 * earlier values; AliPayBinDingModelFactory calls both right after construction.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class AliPayBinDingModelMembersInjector  {
  public static void injectGson(AliPayBinDingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AliPayBinDingModel instance, Application application) {
    instance.application = application;
  }
}
