// Stand-in for Hyphenate chat's EMCursorResult: one page of a fetch.
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {

    /**
     * No cursor here; the real result also gives getCursor.
     */
    List<T> data;

    public List<T> getData() {
        return data;
    }
}
