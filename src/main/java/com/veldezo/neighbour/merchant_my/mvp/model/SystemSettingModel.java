/*
 * Activity-scoped model for the settings screen. It draws on two Retrofit services from the
 * repository manager: MerchantApi for settings and system messages, and the shared ApiService for
 * the update check. Each method returns the service Observable untouched, so paging and read
 * marking depend only on the ids the caller passes.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;

@ActivityScope
public class SystemSettingModel extends BaseModel implements SystemSettingContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SystemSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<SystemSetting> getSystemSetting(String userId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .getUserSettings(userId);
    }


    /**
     * This is the only call here that uses ApiService rather than MerchantApi, and platform is
     * passed through as given.
     */
    @Override
    public Observable<CheckUpdate> checkUpdate(int platform) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .checkUpdate(platform);
    }

    /**
     * page comes before userId, matching listSysMessage, while the balance model's lists take the
     * user first.
     */
    @Override
    public Observable<SystemMsg> getSystemMessages(int page, int userId) {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class).listSysMessage(page, userId);
    }

    /**
     * Marks one message by its id. Nothing here updates a cached list, so the caller has to
     * refresh its own view.
     */
    @Override
    public Observable<MyResponse> updateSysMessage(int taskMessageId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .updateSysMessage(taskMessageId);
    }

}
