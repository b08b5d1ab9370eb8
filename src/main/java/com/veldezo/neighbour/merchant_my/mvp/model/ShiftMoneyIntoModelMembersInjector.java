/*
 * Sets gson and application on a ShiftMoneyIntoModel that has already been constructed, replacing
 * prior values; ShiftMoneyIntoModelFactory calls both right after.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ShiftMoneyIntoModelMembersInjector  {
  public static void injectGson(ShiftMoneyIntoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ShiftMoneyIntoModel instance, Application application) {
    instance.application = application;
  }
}
