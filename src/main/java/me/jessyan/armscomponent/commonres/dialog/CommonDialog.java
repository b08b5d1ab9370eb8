/*
 * Builds a title-less, centered, full-height dialog with a fixed common layout, plus a Builder
 * that fills in its title and two buttons. The Builder creates the dialog in its constructor and
 * finds the title and button views at once, so the setters change those views directly, while
 * listeners are only stored until build or show attaches click handlers. Each handler dismisses
 * the dialog and then calls the stored listener. setFirstButton and setFirstListener make the
 * first button visible; setSecondButton leaves the second button's visibility unchanged.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vondear.rxui.R;

public class CommonDialog extends Dialog {
    /**
     * Window attributes read in initWindow; protected so subclasses can adjust them.
     */
    protected WindowManager.LayoutParams layoutParams;

    public CommonDialog(@NonNull Context context) {
        super(context);
        initWindow();
    }

    private void initWindow() {
        // requestWindowFeature must run before content is added, which is why setContentView comes
        // last in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        Window window = getWindow();
        layoutParams = window.getAttributes();
        layoutParams.alpha=1.0f;
        window.setAttributes(layoutParams);

        if (layoutParams != null) {
            // MATCH_PARENT height with CENTER gravity makes the window fill the screen height
            // centered.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
        }

        // The layout comes from this module's resources, while the background drawable above comes
        // from the rxui library's resources.
        setContentView(me.jessyan.armscomponent.commonres.R.layout.public_dialog_common);
    }

    public static class Builder {
        private TextView secondButton, firstButton, titleView;
        private CommonDialog dialog;
        private View.OnClickListener secondListener, firstListener;

        public Builder(Context context) {
            // The dialog is created first so its content view exists for the view lookups that
            // follow.
            dialog = new CommonDialog(context);
            titleView = dialog.getWindow().findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_iv_task_number);
            firstButton = dialog.getWindow().findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_btn_0);
            secondButton = dialog.getWindow().findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_btn_1);
        }

        /**
         * Only changes visibility and stores the listener; the button text is left as it is.
         */
        public Builder setFirstListener(View.OnClickListener listener) {
            firstButton.setVisibility(View.VISIBLE);
            this.firstListener = listener;
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            titleView.setText(title);
            return this;
        }

        /**
         * Unlike setFirstButton, this does not change the button's visibility.
         */
        public Builder setSecondButton(@NonNull String title, View.OnClickListener onClickListener) {
            secondButton.setText(title);
            this.secondListener = onClickListener;
            return this;
        }


        public Builder setCancelable(boolean b) {
            dialog.setCancelable(b);
            return this;
        }

        /**
         * Attaches new handlers on every call, replacing earlier ones; each handler reads the
         * listener field at click time, so a listener set after build still takes effect.
         */
        public CommonDialog build() {
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    secondListener.onClick(v);
                }
            });
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    firstListener.onClick(v);
                }
            });
            return dialog;
        }

        public Builder setFirstButton(@NonNull String title, View.OnClickListener onClickListener) {
            firstButton.setText(title);
            firstButton.setVisibility(View.VISIBLE);
            this.firstListener = onClickListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean b) {
            dialog.setCanceledOnTouchOutside(b);
            return this;
        }

        public CommonDialog show() {
            // Builds and shows in one step, returning the dialog that is now on screen.
            CommonDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
