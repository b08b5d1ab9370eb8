// Stand-in for the app's MyTagFlowLayout (kept in FlowLayout's package): the tag list widget of the task screens.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class MyTagFlowLayout extends TagFlowLayout {

    public MyTagFlowLayout(Context context) {
        super(context);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
