/*
 * Base application that publishes itself and its context through static fields in onCreate;
 * getInstance returns null until then.
 */
package me.jessyan.armscomponent.commonres.app;

import android.content.Context;

import com.jess.arms.base.BaseApplication;

public class MyBaseApplication
  extends BaseApplication
{
  private static MyBaseApplication instance;
  public static Context appContext;
  
  public static MyBaseApplication getInstance()
  {
    return instance;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    appContext = this;
    instance = this;
  }
}
