/*
 * Implements the merchant home requests by obtaining ApiService from the repository manager on
 * every call and returning its Observable unsubscribed. Nothing is cached or transformed here, so
 * threading and error handling are left to the subscriber.
 */
package com.veldezo.neighbour.merchant_home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public class MerchantModel extends BaseModel implements MerchantHomeContract.Model {

    public MerchantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskClassify> getTaskClassify(String classify) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listTaskClassify(classify);
    }

    @Override
    public Observable<TaskExamineBean> getTaskList(Map<String, String> params) {
        // params go through as given, so the caller must already have turned every value into
        // text.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listExamineTask(params);
    }

    @Override
    public Observable<MyResponse> examineTasks(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).examineTask(params);
    }
}
