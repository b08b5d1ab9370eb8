/*
 * A dialog fragment shown full width at the bottom of the screen with two choices and a cancel
 * view. The two choices report 0 or 1 to the listener given through setListener and then close the
 * dialog; cancel closes it with no callback. Window styling is applied in onStart, when the
 * fragment's dialog and its window exist.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

/**
 * 在屏幕底部的弹框
 */

public class BottomDialogFragment extends DialogFragment {
    private Window window;
    /**
     * Filled in onStart from the dialog window and written back after gravity and width are
     * changed.
     */
    WindowManager.LayoutParams layoutParams;

    public BottomDialogFragment() {
    }

    public OnDialogClickListener listener;

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fr_bottom, container, false);
        TextView manView = view.findViewById(R.id.tv_man);
        TextView womanView = view.findViewById(R.id.tv_woman);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        manView.setOnClickListener(clickListener);
        womanView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        return view;
    }

    /**
     * One handler for all three views; cancel skips the callback but still dismisses, and any
     * other id returns without dismissing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_man) {
                // 0 is reported for the man view and 1 for the woman view.
                listener.onDialogClick(0);
            } else if (id == R.id.tv_woman) {
                listener.onDialogClick(1);
            } else if (id != R.id.tv_cancel) {
                return;
            }
            // Reached after the callback for either choice, and directly for cancel.
            dismiss();
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        window = getDialog().getWindow();
        // The transparent background lets the layout draw its own shape; the enter and exit
        // animations come from the bottomDialog style.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);

        layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Width is the full display width in pixels, and BOTTOM gravity pins the window to the
        // lower edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
    }

    //回调
    public interface OnDialogClickListener {
        /**
         * sex is 0 or 1, as chosen in clickListener.
         */
        public void onDialogClick(int sex);
    }
}
