// Stand-in for RxTool's keyboard tool (l): whether the soft keyboard is up for a field, showing and hiding it.
package com.vondear.rxtool;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class l {

    private l() {
    }

    /** Whether the input method is active on edit. */
    public static boolean a(EditText edit) {
        return imm(edit.getContext()).isActive(edit);
    }

    /** Shows (show) or hides the soft keyboard of edit. */
    public static void a(EditText edit, boolean show) {
        if (show) {
            imm(edit.getContext()).showSoftInput(edit, 0);
        } else {
            imm(edit.getContext()).hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /** Focuses edit and shows the soft keyboard for it. */
    public static void a(Context context, EditText edit) {
        edit.requestFocus();
        imm(context).showSoftInput(edit, 0);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
