/*
 * Writes Gson and Application into an existing SystemSettingModel, replacing any earlier values;
 * SystemSettingModelFactory calls both after its construction-only newInstance.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SystemSettingModelMembersInjector {
  public static void injectGson(SystemSettingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SystemSettingModel instance, Application application) {
    instance.application = application;
  }
}
