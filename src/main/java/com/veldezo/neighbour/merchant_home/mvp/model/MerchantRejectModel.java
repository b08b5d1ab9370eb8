/*
 * Fetches the list of reject reasons and sends a rejection, each by asking the repository manager
 * for the ApiService Retrofit service and returning that service's Observable unchanged. Nothing
 * is cached or transformed here, so schedulers and error handling are left to the subscriber.
 */
package com.veldezo.neighbour.merchant_home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public class MerchantRejectModel extends BaseModel implements RejectCauseContract.Model {

    public MerchantRejectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudSysCauseBean> getCauseList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCloudSysCause();
    }

    /**
     * 任务核销: status 2 rejects the proofs with failReason.
     */
    @Override
    public Observable<MyResponse> submitReject(Map<String, String> params) {
        // The params map goes to examineTask exactly as the caller built it, so the proof ids,
        // status and reason must already be in it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).examineTask(params);
    }
}
