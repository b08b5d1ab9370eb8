// Stand-in for Matisse's original-size listener (c.a_2): told when "send original" is switched.
package com.zhihu.matisse.c;

public interface a_2 {

    /** "Send original" is now isChecked. */
    void onCheck(boolean isChecked);
}
