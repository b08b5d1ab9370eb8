/*
 * A tab entry for a_2 whose title is fixed at construction and returned unchanged.
 */
package me.jessyan.armscomponent.commonres.bean;

import com.flyco.tablayout.a.a_2;

/**
 * A tab with only a title.
 */
public class TabEntity implements a_2 {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
