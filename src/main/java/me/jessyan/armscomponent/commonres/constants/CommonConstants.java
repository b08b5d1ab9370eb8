/*
 * Mutable static fields shared across the app; none is final, so any code can reassign them,
 * userToken starts empty rather than null, and currentUser is null until assigned.
 */
package me.jessyan.armscomponent.commonres.constants;

import me.jessyan.armscomponent.commonres.bean.User;

public class CommonConstants
{
  public static int selectedIndex;
  public static String userToken = "";
  public static User.DataBean currentUser;
  public static int requestCode = 6644;
  public static String merchantKey = "MERCHANT_KEY";
}
