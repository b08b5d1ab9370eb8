// Stand-in for RxTool rxui's edit dialog (view.dialog.b_2): a title, an edit field and cancel / sure buttons, built in code.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b_2 extends Dialog {

    private final TextView title;
    private final EditText edit;
    private final TextView sure;
    private final TextView cancel;

    /**
     * In this stub the dialog builds its title, field and two buttons in code and has no logo,
     * unlike RxTool's edit dialog, which inflates them from a layout resource.
     */
    public b_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        edit = new EditText(context);
        LinearLayout buttons = new LinearLayout(context);
        cancel = button(buttons, "取消");
        sure = button(buttons, "确定");
        content.addView(title);
        content.addView(edit);
        content.addView(buttons);
        setContentView(content);
    }

    private static TextView button(LinearLayout row, String text) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Sets the title. */
    public void a(String text) {
        title.setText(text);
    }

    /** The edit field. */
    public EditText a_6() {
        return edit;
    }

    /** The sure button. */
    public View a_7() {
        return sure;
    }

    /** The cancel button. */
    public View b() {
        return cancel;
    }
}
