/*
 * Hands out the message list for the system-message adapter. A single stateless factory instance
 * serves every caller, and each get() returns a new empty ArrayList from
 * SystemMsgModule.provideMessageList.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgListFactory implements Factory<List<SystemMsg.DataBean.SysMesDtosBean>> {
    /**
     * Created when the class loads; create() always returns this object.
     */
    private static final SystemMsgListFactory instance = new SystemMsgListFactory();

    public static SystemMsgListFactory create() {
        return instance;
    }

    public static java.util.List<SystemMsg.DataBean.SysMesDtosBean> provideInstance() {
        return providesMessageList();
    }

    public static java.util.List<SystemMsg.DataBean.SysMesDtosBean> providesMessageList() {
        // A null from the module surfaces as a NullPointerException with this message.
        return Preconditions.checkNotNull(SystemMsgModule.provideMessageList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public java.util.List<SystemMsg.DataBean.SysMesDtosBean> get() {
        return provideInstance();
    }
}
