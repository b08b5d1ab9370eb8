/*
 * Hook that a module implements to run its own setup with the host Application.
 */
package me.jessyan.armscomponent.commonres.app;

import android.app.Application;

public abstract interface ComponentApplication
{
  public abstract void initApplication(Application application);
}
