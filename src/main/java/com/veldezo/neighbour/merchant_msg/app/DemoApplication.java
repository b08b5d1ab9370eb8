/*
 * Application class for the message module. When initApplication is called with the host
 * application, it stores that application's context in a static field and initialises ChatHelper
 * with it. attachBaseContext and onCreate only call through to the base class.
 */
package com.veldezo.neighbour.merchant_msg.app;

import android.app.Application;
import android.content.Context;

import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_msg.chat.utils.ChatHelper;

import me.jessyan.armscomponent.commonres.app.ComponentApplication;
import me.jessyan.armscomponent.commonres.app.MyBaseApplication;

public class DemoApplication  extends MyBaseApplication implements ComponentApplication{
	public static Context context;
	public static String defaultPrefix = "";
	public final String usernameKey = "username";

	@Override
	public void initApplication(Application application) {
		n.a("利用反射机制 初始化DemoApplication");
		context = application.getApplicationContext();


		ChatHelper.init(application.getApplicationContext());

	}


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();


	}

}
