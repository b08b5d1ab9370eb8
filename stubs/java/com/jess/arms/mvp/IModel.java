// Stand-in for MVPArms' IModel: a screen's data source.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
