// Stand-in for MVPArms' BasePresenter: holds model and view and follows the view's Lifecycle.
package com.jess.arms.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /** Registers this presenter with the view's Lifecycle, so its @OnLifecycleEvent methods run. */
    @Override
    public void onStart() {
        // Only the presenter is added here. The library also adds the model to the view's
        // Lifecycle when the model is a LifecycleObserver.
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onLifecycleDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
