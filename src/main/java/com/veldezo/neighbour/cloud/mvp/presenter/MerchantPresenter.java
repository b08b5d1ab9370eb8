/*
 * Drives the merchant sign-in screens: account login, WeChat union-id login, login with a
 * caller-built parameter map, registration, password reset, SMS code sending and public IP lookup.
 * Each request is an Rx stream from mModel that is subscribed on the io scheduler and bound to
 * mRootView's lifecycle. Each result goes to an ErrorHandleSubscriber built on the injected
 * errorHandler. A successful login writes the token and user id under fixed keys, sets
 * App.cachedUser and SaveInstance, then hands off to loginChatServer. loginChatServer signs into
 * the EMClient chat server and always ends by routing to /user/MainActivity and closing the view.
 */
package com.veldezo.neighbour.cloud.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.RxThreadPoolTool;
import com.vondear.rxtool.n;
import com.vondear.rxtool.p;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract.MerchantContractModel;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract.MerchantContractView;
import com.veldezo.neighbour.cloud.mvp.model.entity.TaobaoGetNetIP;
import com.veldezo.neighbour.cloud.mvp.model.entity.WeChatObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.IpUtils;
import me.jessyan.armscomponent.commonres.utils.SaveInstance;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MerchantPresenter extends BasePresenter<MerchantContractModel, MerchantContractView> {
    /**
     * Set by MerchantPresenter_MembersInjector right after the constructor runs, and cleared in
     * onDestroy. Every subscriber below passes it to ErrorHandleSubscriber, which sends stream
     * errors to it.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;
    /**
     * Last known public IP. saveNetIpToCache writes it on the pool thread from scheduleIpFetch,
     * getNetIp's onNext writes it on an io thread, and getNetIp returns it.
     */
    String netIp;
    private int retryCount = 1;

    public MerchantPresenter(MerchantContractModel model, MerchantContractView rootView) {
        super(model, rootView);
    }

    private static void hideAccountLoading() throws Exception {

    }

    private static void hideBindLoading() throws Exception {

    }

    private static void hideIpLoading() throws Exception {

    }

    private static void hideLoginLoading() throws Exception {

    }

    private static void hideMapLoading() throws Exception {

    }

    private static void hideRegisterLoading() throws Exception {

    }

    private static void hideSmsLoading() throws Exception {

    }

    private static void hideWeChatLoading() throws Exception {

    }


    private static void showAccountLoading(Disposable disposable) throws Exception {
    }

    private static void showWeChatLoading(Disposable disposable) throws Exception {

    }

    private static void showMapLoading(Disposable disposable) throws Exception {

    }

    private static void showIpLoading(Disposable disposable) throws Exception {

    }

    private static void showSmsLoading(Disposable disposable) throws Exception {

    }

    private static void showBindLoading(Disposable disposable) throws Exception {

    }

    private static void showLoginLoading(Disposable disposable) throws Exception {

    }

    private static void showRegisterLoading(Disposable disposable) throws Exception {

    }

    /**
     * Takes the address IpUtils returns for the activity and 1, keeps it in netIp, and passes it
     * to u.a(application).a_7 under the TAOBAO_NET_IP key.
     */
    private void saveNetIpToCache() {
        netIp = IpUtils.getIpAddress(mRootView.getActivity(), 1);
        u.a(mRootView.getActivity().getApplication()).a_7("TAOBAO_NET_IP", netIp);
    }

    /**
     * Starts the request and returns netIp at once. The subscription is asynchronous, so the
     * returned value is whatever the field held before this response arrives, and is null if
     * nothing has set it yet. onNext replaces it later.
     */
    public String getNetIp() {
        mModel.getNetIp()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showIpLoading(disposable))
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideIpLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaobaoGetNetIP>(errorHandler) {
                    @Override
                    public void onNext(TaobaoGetNetIP ip) {
                        // There is no observeOn in this chain, so onNext runs on an io thread and
                        // netIp is written off the main thread.
                        netIp = ip.getCip();
                        n.c(ip.getCip());
                    }

                });
        return netIp;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * READ_PHONE_STATE is checked first because the value g.a returns for the activity is sent as
     * the deviceId. Without the permission no request is made, and p.a asks for it instead, so the
     * caller has to invoke this again once it is granted.
     */
    public void loginByUnionId(String unionId) {
        if (com.vondear.rxtool.g.a(mRootView.getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            String deviceId = com.vondear.rxtool.g.a(mRootView.getActivity());
            mModel.wechatLogin(unionId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoginLoading(disposable))
                    .retryWhen(new RetryWithDelay(3, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoginLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                        @Override
                        public void onNext(User user) {
                            // On OK, type_login is stored as 2, where loginByAccount stores 1,
                            // followed by the token and user id. The chat login uses the server's
                            // username and u.a of that same username.
                            if (user.getCode() == DimensConstants.OK) {
                                u.a(mRootView.getActivity().getApplication()).a_6("type_login", 2);
                                u.a(mRootView.getActivity().getApplication()).a_7("TOKEN", user.getData().getNUserToken());
                                u.a(mRootView.getActivity().getApplication()).a_7("USER_ID", String.valueOf(user.getData().getNId()));
                                App.cachedUser = user.getData();
                                loginChatServer(user.getData().getNUsername(), u.a(user.getData().getNUsername()));
                                SaveInstance.getInstance().setUserInfo(user.getData());
                            } else {
                                com.vondear.rxtool.b.a_2.e(user.getMsg());
                                mRootView.dismissLoading();
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError hands the failure to errorHandler. dismissLoading is
                            // needed here because the loginChatServer callbacks that normally
                            // dismiss loading never run on this path.
                            super.onError(t);
                            mRootView.dismissLoading();
                        }
                    });
        } else {
            com.vondear.rxtool.b.a_2.e("请允许获取手机信息权限，否则将无法登陆哦！");
            p.a(mRootView.getActivity())
                    .a(Manifest.permission.READ_PHONE_STATE)
                    .a();
        }
    }

    public void loginByAccount(final String str_account, String password) {
        // Builds the string passed to u.a from the password followed by the account's last six
        // characters. For example, account 13800001234 with password abc gives abc001234. An
        // account shorter than six characters makes substring throw
        // StringIndexOutOfBoundsException before any request starts.
        String temp = password + str_account.substring(str_account.length() - 6);
        n.c("======md5======");
        mModel.login(str_account, u.a(temp), com.vondear.rxtool.g.a(mRootView.getActivity()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAccountLoading(disposable))
                .retryWhen(new RetryWithDelay(3, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAccountLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (user.getCode() == DimensConstants.OK) {
                            n.b("登录邻家云   成功");
                            // type_login 1 marks an account login. The account and password
                            // arguments are stored under their own keys next to the token and user
                            // id. The chat login then uses the account, not the server's username.
                            u.a(mRootView.getActivity().getApplication()).a_6("type_login", 1);
                            u.a(mRootView.getActivity().getApplication()).a_7("account", str_account);
                            u.a(mRootView.getActivity().getApplication()).a_7("password", password);
                            u.a(mRootView.getActivity().getApplication()).a_7("TOKEN", user.getData().getNUserToken());
                            u.a(mRootView.getActivity().getApplication()).a_7("USER_ID", String.valueOf(user.getData().getNId()));
                            App.cachedUser = user.getData();
                            loginChatServer(str_account, u.a(str_account));
                            SaveInstance.getInstance().setUserInfo(user.getData());
                        } else {
                            // Like the other login flows, a failure here dismisses loading itself,
                            // because loginChatServer is never reached.
                            n.b("登录邻家云   失败");
                            com.vondear.rxtool.b.a_2.e(user.getMsg());
                            mRootView.dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.dismissLoading();
                    }
                });
    }

    /**
     * netIp is passed through h.a, and that result is sent instead of the raw address. There is no
     * retryWhen, so a failed send is reported once and not repeated.
     */
    public void sendVerifyCode(String phone, String netIp, int type) {
        String md5 = com.vondear.rxtool.h.a(netIp);
        mModel.sendSms(phone, md5, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSmsLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSmsLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            com.vondear.rxtool.b.a_2.d(response.getMsg());
                            // The response data must be a Boolean or null, otherwise this cast
                            // throws ClassCastException.
                            mRootView.setLoading((Boolean) response.getData());
                        } else {
                            com.vondear.rxtool.b.a_2.e(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the password built the same way as loginByAccount, from the password plus the last six
     * account characters through u.a, together with the SMS code. On OK, AppManager.killAll
     * finishes every activity before routing to /cloud/LoginActivity, so the user starts a fresh
     * login with no old screens left behind.
     */
    public void resetPassword(final String account, String password, String code) {
        String temp = password + account.substring(account.length() - 6);
        mModel.updateUserInfo(account, u.a(temp), code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBindLoading(disposable))
                .retryWhen(new RetryWithDelay(3, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBindLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse commonEntity) {
                        if (commonEntity.getCode() == DimensConstants.OK) {
                            com.vondear.rxtool.b.a_2.d(commonEntity.getMsg());
                            AppManager.getAppManager().killAll();
                            RouterUtils.navigation(mRootView.getActivity(), "/cloud/LoginActivity");
                        } else {
                            com.vondear.rxtool.b.a_2.e(commonEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the same wechatLogin request as loginByUnionId. It also stores the union id under
     * WE_CHAT_UNIONID and keeps nickName, head and openId for the NO_ACCOUNT case.
     */
    public void loginByWeChat(String unionid, String nickName, String head, String openId) {
        if (com.vondear.rxtool.g.a(mRootView.getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            String deviceId = com.vondear.rxtool.g.a(mRootView.getActivity());
            mModel.wechatLogin(unionid, deviceId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showWeChatLoading(disposable))
                    .retryWhen(new RetryWithDelay(3, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideWeChatLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                        @Override
                        public void onNext(User user) {
                            if (user.getCode() == DimensConstants.OK) {
                                u.a(mRootView.getActivity().getApplication()).a_6("type_login", 2);
                                u.a(mRootView.getActivity().getApplication()).a_7("WE_CHAT_UNIONID", unionid);
                                u.a(mRootView.getActivity().getApplication()).a_7("TOKEN", user.getData().getNUserToken());
                                u.a(mRootView.getActivity().getApplication()).a_7("USER_ID", String.valueOf(user.getData().getNId()));
                                App.cachedUser = user.getData();
                                loginChatServer(user.getData().getNUsername(), u.a(user.getData().getNUsername()));
                                SaveInstance.getInstance().setUserInfo(user.getData());
                            } else if (user.getCode() == DimensConstants.NO_ACCOUNT) {
                                WeChatObj obj = new WeChatObj();
                                obj.setLogo(head);
                                obj.setnName(nickName);
                                obj.setOpenId(openId);
                                obj.setUnionid(unionid);
                                com.vondear.rxtool.b.a_2.b(user.getMsg());
                                RouterUtils.navigationWithExtra(mRootView.getActivity(), "/cloud/RegisterActivity", "WE_CHAT_OBJ", obj);
                            } else {
                                com.vondear.rxtool.b.a_2.e(user.getMsg());
                                mRootView.dismissLoading();
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.dismissLoading();
                        }
                    });
        } else {
            com.vondear.rxtool.b.a_2.e("请允许获取手机信息权限，否则将无法登陆哦！");
            p.a(mRootView.getActivity())
                    .a(Manifest.permission.READ_PHONE_STATE)
                    .a();
        }
    }

    /**
     * Logs in through wechatLoginByUser with a map the caller has filled. Unlike the other logins,
     * it stores no type_login and sends no device id. It also dismisses loading itself when the
     * permission is missing.
     */
    public void loginWithParams(HashMap<String, String> map) {
        if (com.vondear.rxtool.g.a(mRootView.getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            com.vondear.rxtool.g.a(mRootView.getActivity());
            mModel.wechatLoginByUser(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showMapLoading(disposable))
                    .retryWhen(new RetryWithDelay(3, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideMapLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                        @Override
                        public void onNext(User user) {
                            if (user.getCode() == DimensConstants.OK) {
                                u.a(mRootView.getActivity().getApplication()).a_7("TOKEN", user.getData().getNUserToken());
                                u.a(mRootView.getActivity().getApplication()).a_7("USER_ID", String.valueOf(user.getData().getNId()));
                                App.cachedUser = user.getData();
                                loginChatServer(user.getData().getNUsername(), u.a(user.getData().getNUsername()));
                                SaveInstance.getInstance().setUserInfo(user.getData());
                            } else {
                                com.vondear.rxtool.b.a_2.e(user.getMsg());
                                mRootView.dismissLoading();
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.dismissLoading();
                        }
                    });
        } else {
            mRootView.dismissLoading();
            com.vondear.rxtool.b.a_2.e("请允许获取手机信息权限，否则将无法登陆哦！");
            p.a(mRootView.getActivity())
                    .a(Manifest.permission.READ_PHONE_STATE)
                    .a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown. Any request started after this
        // would build its subscriber with a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 登陆聊天服务器
     */
    public void loginChatServer(String username, String password) {
        // Every callback ends the same way: it dismisses loading, routes to /user/MainActivity and
        // closes the view. Because of this, a failed chat login never keeps the user out of the
        // app. Only onSuccess loads groups and conversations first.
        n.b("登录聊天服务器...");
        EMClient.getInstance().login(username, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before navigating, so they are already
                // loaded when the main screen opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                n.b("登录聊天服务器成功");

                mRootView.dismissLoading();
                RouterUtils.navigation(mRootView.getActivity(), "/user/MainActivity");
                mRootView.killMyself();
            }

            @Override
            public void onProgress(int progress, String status) {
                mRootView.dismissLoading();
                n.b("登录聊天服务器失败");
                RouterUtils.navigation(mRootView.getActivity(), "/user/MainActivity");
                mRootView.killMyself();
            }

            @Override
            public void onError(int code, String message) {
                n.b("登录聊天服务器失败");
                mRootView.dismissLoading();
                RouterUtils.navigation(mRootView.getActivity(), "/user/MainActivity");
                mRootView.killMyself();
            }
        });
    }

    public void registerUser(String account, String code, String password) {
        // The password string is built before the permission check, so an account shorter than six
        // characters throws even when the permission is missing.
        String temp = password + account.substring(account.length() - 6);
        if (com.vondear.rxtool.g.a(mRootView.getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            String deviceId = com.vondear.rxtool.g.a(mRootView.getActivity());
            mModel.register(account, code, u.a(temp), deviceId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showRegisterLoading(disposable))
                    .retryWhen(new RetryWithDelay(3, 2))   //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideRegisterLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                        @Override
                        public void onNext(MyResponse response) {
                            // On OK the view just closes. Registration does not log in or store a
                            // token.
                            if (response.getCode() == DimensConstants.OK) {
                                com.vondear.rxtool.b.a_2.d(response.getMsg());
                                mRootView.killMyself();
                            } else {
                                com.vondear.rxtool.b.a_2.e(response.getMsg());
                            }
                        }
                    });
        } else {
            com.vondear.rxtool.b.a_2.e("请允许获取手机信息权限，否则将无法登陆哦！");
            p.a(mRootView.getActivity())
                    .a(Manifest.permission.READ_PHONE_STATE)
                    .a();
        }
    }

    /**
     * Runs on the ON_CREATE event when this presenter observes a lifecycle, and it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate() {
        n.b("打开 App 时自动加载列表");
    }

    public void scheduleIpFetch() {
        // Each call creates a separate single-thread pool and runs saveNetIpToCache on it with
        // zero delay, which keeps the IP lookup off the caller's thread.
        RxThreadPoolTool tool = new RxThreadPoolTool(RxThreadPoolTool.Type.SingleThread, 1);
        tool.a(() -> saveNetIpToCache(), 0L, TimeUnit.MICROSECONDS);
        tool.a();

    }
}
