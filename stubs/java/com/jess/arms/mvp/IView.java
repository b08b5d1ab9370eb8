// Stand-in for MVPArms' IView: what a presenter may ask of its screen; every method has a default.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }

    default void killMyself() {
    }
}
