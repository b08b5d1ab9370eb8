// Stand-in for MVPArms' IPresenter: a screen's presenter.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
