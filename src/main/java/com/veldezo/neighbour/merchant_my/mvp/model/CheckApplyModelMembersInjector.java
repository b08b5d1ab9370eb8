/*
 * Writes a Gson and an Application straight into a constructed CheckApplyModel;
 * CheckApplyModelFactory calls both after the constructor returns.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CheckApplyModelMembersInjector {
  public static void injectGson(CheckApplyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckApplyModel instance, Application application) {
    instance.application = application;
  }
}
