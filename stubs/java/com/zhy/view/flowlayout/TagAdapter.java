// Stand-in for FlowLayout's TagAdapter: gives a TagFlowLayout one view per item of a list, and which items are selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The library's adapter also has onSelected and unSelected callbacks that its layout calls as a
 * tag is toggled; none exist here.
 */
public abstract class TagAdapter<T> {

    /** The callers' own list: changes to it show after notifyDataChanged(). */
    private final List<T> items;
    private final Set<Integer> preChecked = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    /** The view that shows item t at position in parent. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** The number of items (0 for a null list). */
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /** The item at position. */
    public T getItem(int position) {
        return items.get(position);
    }

    /** Rebuilds the views of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    /** Marks the items at these positions as selected (the views' selected state) and the others not. */
    public void setSelectedList(Set<Integer> positions) {
        preChecked.clear();
        if (positions != null) {
            preChecked.addAll(positions);
        }
        if (layout != null) {
            layout.applySelection();
        }
    }

    /** The positions marked by setSelectedList. */
    public Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    /** Called by the layout this adapter is set on. */
    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
