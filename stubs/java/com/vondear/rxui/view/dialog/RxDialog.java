// Stand-in for RxTool rxui's plain dialog (RxDialog; the obfuscated view.dialog.a_2 is pointed at it): a title-less Dialog.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class RxDialog extends Dialog {

    public RxDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Pads the dialog's window by left, top, right and bottom pixels. */
    public void a(int left, int top, int right, int bottom) {
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }
}
