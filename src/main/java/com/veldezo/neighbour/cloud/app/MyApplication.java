/*
 * Application subclass that calls MobSDK.init after the base class onCreate. When the component
 * framework calls initApplication, it also keeps the application context in the static appContext2
 * field, which stays null until that call.
 */
package com.veldezo.neighbour.cloud.app;

import android.app.Application;
import android.content.Context;

import com.mob.MobSDK;
import com.vondear.rxtool.n;

import me.jessyan.armscomponent.commonres.app.ComponentApplication;
import me.jessyan.armscomponent.commonres.app.MyBaseApplication;

public class MyApplication extends MyBaseApplication implements ComponentApplication {

    public static Context appContext2;

    @Override
    public void initApplication(Application application){
        n.a("利用反射机制 初始化MyApplication");
        // This keeps the application context rather than the Application instance. That context
        // lives as long as the process, so holding it statically pins no Activity.
        appContext2 = application.getApplicationContext();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 初始化第三方服务的注册信息
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化mob-sdk
        MobSDK.init(this);

    }

}
