/*
 * A centered dialog whose layout, view ids and HTML text come from the constructor and are applied
 * in onCreate. It sizes the window to four fifths of the display width, shows the content as HTML
 * at 18sp in the view whose id is at buttonIds[2], and gives click handling to the views at every
 * index except the last. A click closes the dialog and then reports the dialog and the tapped view
 * to the listener. The context must be an Activity, because onCreate casts it to reach the window
 * manager.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/**
 * 中心对话框
 */

public class CenterDialog extends Dialog implements View.OnClickListener {

    //点击回调
    private OnCenterItemClickListener listener = null;
    //显示的文字（HTML）
    private String content = null;
    //标题
    TextView titleView;
    //控制按钮id
    private int[] buttonIds;
    //布局
    private int layoutId;
    //上下文
    private Context context;

    //构造方法
    public CenterDialog(Context context,int layoutId,int[] buttonIds,String content) {
        // Uses the HintDialog style for the window theme.
        super(context, R.style.HintDialog);
        this.context = context;
        this.content = content;
        this.layoutId = layoutId;
        this.buttonIds = buttonIds;
    }


    //设置中心点击监听器
    public void setListener(OnCenterItemClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // The dialog is dismissed before the listener runs; the listener gets this dialog and the
        // tapped view so it can tell buttons apart by id.
        listener.onCenterItemClick(this, view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);

        setContentView(this.layoutId);

        // The stored context is cast to Activity here, so passing another kind of Context fails at
        // this line.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Integer math: a 1080-pixel-wide display gives 1080*4/5 = 864 pixels.
        p.width = (int) (display.getWidth() * 4 / 5);
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);

        List<View> buttonList = new ArrayList<View>();

        // The title is looked up at index 2, so buttonIds needs at least three entries.
        titleView = ((TextView) findViewById(buttonIds[2]));
        titleView.setTextSize(18f);
        titleView.setText(Html.fromHtml(content));

        //遍历所有button
        for (int i = 0; i < buttonIds.length-1; i++) {
            // With ids {buttonA, buttonB, title} the loop covers indices 0 and 1 only; the last id
            // never gets this listener.
            findViewById(buttonIds[i]).setOnClickListener(this);

        }
    }

    //OnCenterItemClickListener接口的方法
    public interface OnCenterItemClickListener {

        void onCenterItemClick(CenterDialog dialog, View view);

    }
}
