/*
 * Loads paged task lists of three kinds (drawn, enrolled and under review) from the model into the
 * shared mTasks list that mAdapter shows, and sends single-task requests that check, enroll in or
 * cancel a task. Each request is made on the io scheduler, retried up to 3 times with a delay of
 * 2, delivered on the main thread and bound to the view's lifecycle. Only a response code equal to
 * DimensConstants.OK is handled as success; any other code shows its message through a_2.e. The
 * three load methods share mPage, mLoadOffset and mTasks, so loading another kind without refresh
 * appends it after the current items and continues the current page count. checkExistingTask leads
 * to refreshTaskItem when the server reports no existing enrollment.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskDrowBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UserTaskPresenter extends BasePresenter<TaskManageContract.Model, TaskManageContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber here, which passes it the errors left after the
     * retries; it is set from outside and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    /**
     * This class never assigns it; it must be set before any response handler runs, since each
     * success path notifies it.
     */
    UserTaskAdapter mAdapter;
    /**
     * The rows mAdapter shows. Typed as Object because it takes items of three bean types,
     * depending on which load ran last; this class does not create it, so it must be set before
     * the first load.
     */
    List<Object> mTasks;
    /**
     * Holds only the drawn-task items; cleared together with mTasks when the drawn list is
     * refreshed.
     */
    List<TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean> mDrowTasks;

    /**
     * Size of mTasks just before the latest page was appended, used as the start position for
     * notifyItemRangeInserted.
     */
    private int mLoadOffset;
    /**
     * Enrolled-task counterpart of mDrowTasks; the review list keeps no such typed copy.
     */
    List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> mEnrollTasks;
    /**
     * Sent as perPage with every list request.
     */
    int mPageSize = 10;
    /**
     * Next page to ask for. It starts at 1, is reset to 1 by a refresh and is raised only after an
     * OK response, so a failed page is asked for again on the next load.
     */
    int mPage = 1;

    public UserTaskPresenter(TaskManageContract.Model model, TaskManageContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the view's ON_CREATE; the drawn and enrolled handlers add to these lists, so this
     * needs to have run before their first response.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mDrowTasks = new ArrayList<>();
        mEnrollTasks = new ArrayList<>();
    }

    /**
     * 提交任务, position 小于 0 时交给界面处理结果
     *
     * @param position 刷新指定item
     */
    public void refreshTaskItem(int taskId, int position, int templateId, String nUsername, String nName, String nLogo) {
        // Every value goes in as a string, and source is always "1". The chain retries the
        // request up to 3 times with a delay of 2 between tries.
        // Errors that are still left after that go to mErrorHandler.
        Map<String, String> map = new HashMap<>(2);
        map.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        map.put("taskId", String.valueOf(taskId));
        map.put("source", String.valueOf(1));

        // The io subscribeOn sits closest to enrollTask and decides where the request is
        // subscribed; the later mainThread subscribeOn only sets the thread for the steps between
        // them, such as doOnSubscribe.
        mModel.enrollTask(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(MyResponse response) {
                        // Only a code equal to DimensConstants.OK counts as success. Any
                        // other code passes the message to a_2.e and changes nothing else.
                        if (response.getCode() == DimensConstants.OK) {
                            a_2.d(response.getMsg());
                            if (position < 0) {
                                mRootView.showTaskSubmitResult(taskId, templateId, nUsername, nName, nLogo);
                            } else {
                                // The list data is not changed here, so the row is redrawn from
                                // the item the adapter already holds at that position.
                                mAdapter.notifyItemChanged(position);
                            }

                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询是否已有该任务, 没有时直接提交
     */
    public void checkExistingTask(int taskId, int templateId, String nUsername, String nName, String nLogo) {
        // Only taskId and the cached user's id are sent; the answer decides between reporting an
        // existing enrollment and submitting a new one.
        Map<String, String> paramsMap = new HashMap<>(2);
        paramsMap.put("taskId", String.valueOf(taskId));
        paramsMap.put("nUserId", String.valueOf(App.getCachedUser().getNId()));

        mModel.enrollTaskBool(paramsMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            n.b("是否已有任务" + response.getData().toString());
                            // The data must be a Boolean here; the cast unboxes it, so any other
                            // type, or null, throws inside onNext.
                            if ((boolean) response.getData()) {//已存在参与过此任务
                                mRootView.showTaskEnrollResult(taskId, -1, templateId, nUsername, nName, nLogo);
                            } else {
                                // Passing -1 makes refreshTaskItem report through
                                // showTaskSubmitResult instead of touching the adapter, with the
                                // same template and user values this method received.
                                refreshTaskItem(taskId, -1, templateId, nUsername, nName, nLogo);
                            }
                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交任务参与
     *
     * @param type 1 时重新加载报名列表, 否则重新加载领取列表
     */
    public void submitTask(int taskId, int type) {
        // The type value is sent to the server and also picks which list is reloaded afterwards.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        paramsMap.put("taskId", String.valueOf(taskId));
        paramsMap.put("type", String.valueOf(type));


        mModel.cancelTask(paramsMap).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            a_2.d(response.getMsg());

                            // Reloading with refresh true resets mPage to 1 and rebuilds mTasks
                            // from the first page. For example, type 1 reloads the enrolled list,
                            // while type 2 or 0 reloads the drawn list.
                            if (type == 1) {
                                loadEnrollTasks(true);
                            } else {
                                loadDrowTasks(true);
                            }
                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载任务列表
     */
    public void loadDrowTasks(boolean refresh) {
        if (refresh)//是否刷新状态
            mPage = 1;//每次刷新都得要告诉服务器,请求第一页

        // The user id comes from App's cached user, and the list is asked for in descending order;
        // mPage is read after the reset above, so a refresh always asks for page 1.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nowPage", String.valueOf(mPage));
        paramsMap.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        paramsMap.put("perPage", String.valueOf(mPageSize));
        paramsMap.put("sort", "desc");


        mModel.getTaskDrow(paramsMap).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below the io subscribeOn, so showProgress first runs on
                    // the thread that called loadDrowTasks; it runs again on each retry, because
                    // retryWhen resubscribes to everything above it.
                    showProgress(refresh, disposable);
                })
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires once the chain ends by success, by error after the retries,
                    // or by disposal, so the indicator started above is taken down in each of
                    // those cases.
                    hideProgress(refresh);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskDrowBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskDrowBean drowBean) {
                        handleDrowResponse(drowBean);
                    }

                    private void handleDrowResponse(TaskDrowBean drowBean) {
                        if (drowBean.getCode() == DimensConstants.OK) {
                            mPage++;

                            if (refresh) {
                                // A refresh clears mTasks too, which drops items left by any other
                                // list kind as well as the old drawn items.
                                mTasks.clear();
                                mDrowTasks.clear();
                            }

                            // Example with mPageSize 10: after a refresh returns 10 items, mTasks
                            // holds 10 and mPage is 2. A load-more then asks for page 2, sets
                            // mLoadOffset to 10 and, for 10 new items, inserts positions 10 to 19.
                            mLoadOffset = mTasks.size();
                            n.b("更新之前列表总长度,用于确定加载更多的起始位置" + mLoadOffset);
                            mTasks.addAll(drowBean.getData().getCloudTaskEnrollDTOS());
                            mDrowTasks.addAll(drowBean.getData().getCloudTaskEnrollDTOS());
                            n.b("任务列表: " + mTasks);
                            if (refresh) {
                                // An empty first page shows the empty view, but
                                // notifyDataSetChanged still runs so that the cleared rows
                                // disappear.
                                if (drowBean.getData().getCloudTaskEnrollDTOS().size() == 0) {
                                    mRootView.showEmptyView();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {//加载更多
                                // An empty later page inserts nothing and only logs; mPage has
                                // already been raised, so the next load-more asks for the page
                                // after it.
                                if (drowBean.getData().getCloudTaskEnrollDTOS().size() > 0) {
                                    n.b("mAdapter.notifyItemRangeInserted加载更多");
                                    mAdapter.notifyItemRangeInserted(mLoadOffset, drowBean.getData().getCloudTaskEnrollDTOS().size());
                                } else {
                                    n.b("我也是有底綫的");
                                }
                            }
                        } else {
                            a_2.e(drowBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载任务列表
     */
    public void loadEnrollTasks(boolean refresh) {
        if (refresh)//是否刷新状态
            mPage = 1;//每次刷新都得要告诉服务器,请求第一页

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nowPage", String.valueOf(mPage));
        paramsMap.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        paramsMap.put("perPage", String.valueOf(mPageSize));
        // Same paging keys as loadDrowTasks, with status fixed at 0 as the only extra filter.
        paramsMap.put("status", String.valueOf(0));
        paramsMap.put("sort", "desc");

        mModel.getTaskEnroll(paramsMap).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showProgressForDrop and hideProgressForEnroll make the same view calls as
                    // showProgress and hideProgress, so every list kind drives one pair of
                    // indicators.
                    showProgressForDrop(refresh, disposable);
                })
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                    hideProgressForEnroll(refresh);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskEnrollBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskEnrollBean enrollBean) {
                        handleEnrollResponse(enrollBean);
                    }

                    private void handleEnrollResponse(TaskEnrollBean enrollBean) {
                        if (enrollBean.getCode() == DimensConstants.OK) {
                            mPage++;

                            if (refresh) {
                                mTasks.clear();
                                // Only the enrolled copy is cleared here; mDrowTasks keeps what it
                                // had.
                                mEnrollTasks.clear();
                            }

                            mLoadOffset = mTasks.size();
                            n.b("更新之前列表总长度,用于确定加载更多的起始位置" + mLoadOffset);
                            mTasks.addAll(enrollBean.getData().getCloudTaskEnrollDTOS());
                            mEnrollTasks.addAll(enrollBean.getData().getCloudTaskEnrollDTOS());
                            n.b("任务列表: " + mTasks);
                            if (refresh) {
                                if (enrollBean.getData().getCloudTaskEnrollDTOS().size() == 0) {
                                    mRootView.showEmptyView();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {//加载更多
                                if (enrollBean.getData().getCloudTaskEnrollDTOS().size() > 0) {
                                    n.b("mAdapter.notifyItemRangeInserted加载更多");
                                    mAdapter.notifyItemRangeInserted(mLoadOffset, enrollBean.getData().getCloudTaskEnrollDTOS().size());
                                } else {
                                    n.b("我也是有底綫的");
                                }
                            }
                        } else {
                            a_2.e(enrollBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载任务列表
     */
    public void loadExamineTasks(boolean refresh, HashMap<String, String> params) {
        if (refresh)//是否刷新状态
            mPage = 1;//每次刷新都得要告诉服务器,请求第一页

        // params is the caller's own map: the four paging keys are written into it, replacing any
        // keys with the same names, and they stay there after the call.
        params.put("nowPage", String.valueOf(mPage));
        params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        params.put("perPage", String.valueOf(mPageSize));
        params.put("sort", "desc");

        mModel.getTaskExamine(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showProgressForEnroll(refresh, disposable);
                })
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                    hideProgressForDrop(refresh);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskExamineBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskExamineBean examineBean) {
                        handleExamineResponse(examineBean);
                    }

                    private void handleExamineResponse(TaskExamineBean examineBean) {
                        if (examineBean.getCode() == DimensConstants.OK) {
                            mPage++;

                            // This list has no typed copy, so a refresh clears only mTasks.
                            if (refresh) {
                                mTasks.clear();
                            }

                            mLoadOffset = mTasks.size();
                            n.b("更新之前列表总长度,用于确定加载更多的起始位置" + mLoadOffset);
                            // Review items come from getCloudTaskCommitDTOS, not from the
                            // enrollment list used by the other two loads.
                            mTasks.addAll(examineBean.getData().getCloudTaskCommitDTOS());
                            n.b("任务列表: " + mTasks);
                            if (refresh) {
                                if (examineBean.getData().getCloudTaskCommitDTOS().size() == 0) {
                                    mRootView.showEmptyView();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {//加载更多
                                if (examineBean.getData().getCloudTaskCommitDTOS().size() > 0) {
                                    n.b("mAdapter.notifyItemRangeInserted加载更多");
                                    mAdapter.notifyItemRangeInserted(mLoadOffset, examineBean.getData().getCloudTaskCommitDTOS().size());
                                } else {
                                    n.b("我也是有底綫的");
                                }
                            }
                        } else {
                            a_2.e(examineBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts the refresh indicator when refresh is true and the load-more one otherwise, then logs
     * the matching fixed message through n.b.
     */
    private void showProgress(boolean refresh, Disposable disposable) throws Exception {
        String information;
        if (refresh) {
            mRootView.onRefreshStart();
            information = "显示下拉刷新的进度条";
        } else {
            mRootView.onLoadMoreStart();
            information = "显示上拉加载更多的进度条";
        }
        n.b(information);
    }

    /**
     * Counterpart of showProgress: ends whichever indicator the same refresh flag started.
     */
    private void hideProgress(boolean refresh) throws Exception {
        String information;
        if (refresh) {
            mRootView.onRefreshEnd();
            information = "隐藏下拉刷新的进度条";
        } else {
            mRootView.onLoadMoreEnd();
            information = "隐藏上拉加载更多的进度条";
        }
        n.b(information);
    }

    /**
     * Same view calls and log text as hideProgress; loadEnrollTasks uses it.
     */
    private void hideProgressForEnroll(boolean refresh) throws Exception {
        String information;
        if (refresh) {
            mRootView.onRefreshEnd();
            information = "隐藏下拉刷新的进度条";
        } else {
            mRootView.onLoadMoreEnd();
            information = "隐藏上拉加载更多的进度条";
        }
        n.b(information);
    }

    /**
     * Same behaviour as hideProgress; called from loadExamineTasks.
     */
    private void hideProgressForDrop(boolean refresh) throws Exception {
        String information;
        if (refresh) {
            mRootView.onRefreshEnd();
            information = "隐藏下拉刷新的进度条";
        } else {
            mRootView.onLoadMoreEnd();
            information = "隐藏上拉加载更多的进度条";
        }
        n.b(information);
    }

    /**
     * Same behaviour as showProgress; called from loadExamineTasks.
     */
    private void showProgressForEnroll(boolean refresh, Disposable disposable) throws Exception {
        String information;
        if (refresh) {
            mRootView.onRefreshStart();
            information = "显示下拉刷新的进度条";
        } else {
            mRootView.onLoadMoreStart();
            information = "显示上拉加载更多的进度条";
        }
        n.b(information);
    }

    /**
     * Same behaviour as showProgress; called from loadEnrollTasks.
     */
    private void showProgressForDrop(boolean refresh, Disposable disposable) throws Exception {
        String information;
        if (refresh) {
            mRootView.onRefreshStart();
            information = "显示下拉刷新的进度条";
        } else {
            mRootView.onLoadMoreStart();
            information = "显示上拉加载更多的进度条";
        }
        n.b(information);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the base teardown and drops the four injected references; mAdapter, mTasks
        // and the typed lists are left untouched.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
