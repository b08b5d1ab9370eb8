/*
 * Implements the merchant model by forwarding each call to the MerchantApi Retrofit service
 * obtained from the repository manager. No method transforms or caches results: each one returns
 * the service's Observable as it is. The request therefore runs only when the presenter
 * subscribes, and any network or parsing error arrives through that Observable.
 */
package com.veldezo.neighbour.cloud.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.model.api.MerchantApi;
import com.veldezo.neighbour.cloud.mvp.model.entity.TaobaoGetNetIP;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;

public class MerchantModel extends BaseModel implements MerchantContract.MerchantContractModel {

    /**
     * The repository manager is supplied through MerchantModelFactory and kept by BaseModel as
     * mRepositoryManager, which every method below uses.
     */
    public MerchantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaobaoGetNetIP> getNetIp() {
        // The service is looked up on every call and never held in a field, so the repository
        // manager alone decides whether the same instance is reused.
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).getNetIp();
    }

    @Override
    public Observable<User> wechatLogin(String unionId,String deviceId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).wechatLogin(unionId,deviceId);
    }

    @Override
    public Observable<MyResponse> sendSms(String phone, String ipHash ,int smsType) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).sendSms(phone, ipHash, smsType);
    }

    @Override
    public Observable<User> login(String nUsername, String nPassword,String deviceId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).login(nUsername, nPassword,deviceId);
    }

    @Override
    public Observable<MyResponse> register(String cellphoneNumber, String clientCaptcha, String nPassword,String nEncode) {
        // The last argument arrives as nEncode and fills MerchantApi's deviceId parameter, which
        // goes out as the nEncode query parameter.
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).register(cellphoneNumber, clientCaptcha, nPassword,nEncode);
    }

    @Override
    public Observable<User> wechatLoginByUser(HashMap<String, String> map) {
        // The map is sent whole as query parameters, so its keys must be the server's parameter
        // names.
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).wechatLoginByUser(map);
    }

    @Override
    public Observable<MyResponse> updateUserInfo(String nUsername, String nPassword, String code) {
        // A fixed type value of "1" is added as the fourth query parameter, so callers cannot
        // choose it, which is why the contract method has one parameter fewer than the API method.
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).updateUserInfo(nUsername, nPassword, code, String.valueOf(1));
    }

}
