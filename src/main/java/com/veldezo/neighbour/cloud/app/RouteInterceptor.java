/*
 * Router interceptor that lets every navigation pass: process hands each postcard unchanged to
 * onContinue, and init only keeps the context it is given.
 */
package com.veldezo.neighbour.cloud.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 拦截器，在路由处理前进行跳转拦截或进行其他的自定义操作
 */
public class RouteInterceptor implements IInterceptor {
    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
