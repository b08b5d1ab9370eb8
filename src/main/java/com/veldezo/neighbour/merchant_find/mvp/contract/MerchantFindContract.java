/*
 * Defines the two sides of this module's MVP split: Model exposes each remote request as an RxJava
 * Observable, and View2 receives the parsed results for display through its show methods. The
 * presenter built by the component is constructed with one of each, linking requests to display;
 * getHostActivity lets that side reach an Activity without depending on a concrete screen class.
 */
package com.veldezo.neighbour.merchant_find.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.veldezo.neighbour.merchant_find.mvp.model.entity.UserTableBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TaskDetail;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskTabBean;

public interface MerchantFindContract {

    interface Model extends com.jess.arms.mvp.IModel {

        Observable<TokenBean> requestToken();

        Observable<User> requestUser(int userId);

        Observable<TaskTabBean> requestTaskTabs(int userId, int taskClassifyId);

        Observable<TaskClassify> requestTaskClassify(String id);

        /**
         * postForm and requestUserTable take their request fields as string key-value maps rather
         * than typed arguments.
         */
        Observable<MyResponse> postForm(Map<String, String> params);

        Observable<TaskDetail> requestTaskDetail(int taskId, int source);

        Observable<UserTableBean> requestUserTable(Map<String, String> params);
    }

    interface View2 extends IView {

        void showUserTable(UserTableBean userTableBean);

        void showTaskTabs(List<TaskTabBean.DataBean.TableDTOSBean> tableDTOSBeans);

        void showTaskDetail(TaskDetail taskDetail);

        void showTaskClassify(List<TaskClassify.DataBean> dataList);

        Activity getHostActivity();

        void showMessage(String s);
    }
}
