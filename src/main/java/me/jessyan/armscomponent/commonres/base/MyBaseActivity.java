/*
 * Base activity. onCreate lets the subclass inject itself from the app component, then asks for a
 * layout, binds ButterKnife views when there is one, and calls initData. onDestroy unbinds the
 * views and then destroys and drops the presenter.
 */
package me.jessyan.armscomponent.commonres.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * Base of the app's screens: the component injects the presenter, initView gives the layout,
 * whose views are bound before initData runs.
 */
public abstract class MyBaseActivity<P extends IPresenter> extends AppCompatActivity {

    /**
     * The runtime subclass's simple name, ready for use as a log tag.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Filled by the subclass's setupActivityComponent; it stays null if that component does not
     * inject it.
     */
    @Inject
    @Nullable
    protected P mPresenter;

    private Unbinder mUnbinder;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, so the presenter exists before the layout is set and before
        // initData.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        // Returning 0 from initView skips setContentView and binding, and mUnbinder stays null.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped; only a real binding is unbound.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        // The presenter is destroyed after the views are unbound, then the field is cleared.
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }
}
