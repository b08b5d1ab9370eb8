/*
 * Data layer of the publishing screens. Each method gets the ApiService from the repository
 * manager and returns that service's Observable without subscribing. No request is made until the
 * presenter subscribes with its schedulers and error handler. The requests cover the upload token,
 * the user, categories, tags, task details, publishing, and editing the user's own tags.
 */
package com.veldezo.neighbour.merchant_find.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.model.entity.UserTableBean;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TaskDetail;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskTabBean;

public class MerchantFindModel extends BaseModel implements MerchantFindContract.Model {

    public MerchantFindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is fetched again on each call rather than stored, so any reuse is left to the
     * repository manager.
     */
    private ApiService api() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    @Override
    public Observable<TokenBean> requestToken() {
        return api().getQiniuToken();
    }

    @Override
    public Observable<User> requestUser(int userId) {
        return api().login(userId);
    }

    /**
     * The tags of category taskClassifyId that user userId may pick.
     */
    @Override
    public Observable<TaskTabBean> requestTaskTabs(int userId, int taskClassifyId) {
        return api().listTaskTable(userId, taskClassifyId);
    }

    @Override
    public Observable<TaskClassify> requestTaskClassify(String id) {
        return api().listTaskClassify(id);
    }

    /**
     * 任务发布
     */
    @Override
    public Observable<MyResponse> postForm(Map<String, String> params) {
        return api().publishTask(params);
    }

    /**
     * source is passed through unchanged, and the presenter always calls with 1.
     */
    @Override
    public Observable<TaskDetail> requestTaskDetail(int taskId, int source) {
        return api().getTaskDetail(taskId, source);
    }

    /**
     * The keys and values arrive already turned into text by the presenter; for example, a type of
     * 0 arrives as "0".
     */
    @Override
    public Observable<UserTableBean> requestUserTable(Map<String, String> params) {
        return api().updateUserTable(params);
    }
}
