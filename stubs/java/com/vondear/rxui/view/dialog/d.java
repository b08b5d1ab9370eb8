// Stand-in for RxTool rxui's loading dialog (view.dialog.d): a spinner and a line of text, built in code like e.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class d extends Dialog {

    private final TextView textView;

    public d(Context context) {
        super(context);
        textView = e.setUpLoading(this);
    }

    /** A dialog that the back key may cancel or not; cancelListener hears a cancel. */
    public d(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        textView = e.setUpLoading(this);
    }

    /** Sets the text under the spinner. */
    public void a(String text) {
        textView.setText(text);
    }
}
