/*
 * Draws a TextView's text and, when showSegments is true, a thin grey rounded outline around each
 * colon-separated part, but only when the text has exactly three parts. onDraw draws the normal
 * text first, then measures each part with the view's own text paint and places the boxes left to
 * right from the left padding, stepping over each colon's width. The border paint is built in the
 * constructors only when an AttributeSet is supplied. The current text is carried through instance
 * state in a SaveState, so onRestoreInstanceState expects the object produced by
 * onSaveInstanceState.
 */
package me.jessyan.armscomponent.commonres.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class CountDownTextView extends AppCompatTextView {


    /**
     * Defaults to false; while false, onDraw draws only the text, like a plain TextView.
     */
    private boolean showSegments;
    // 保存的文字
    private String savedText = "";

    /**
     * Border paint for the boxes; stays null when the view is built without attributes.
     */
    private Paint paint;

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context, AttributeSet set) {
        // The paint is created only when attributes are present, as when the view is inflated from
        // XML.
        if (set != null) {
            paint = new Paint();
            paint.setDither(true);//设置防抖动
            paint.setAntiAlias(true);//设置抗锯齿
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.parseColor("#999999"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showSegments)
            return;
        // 冒号分隔的三段文字各画一个圆角边框
        String[] split = getText().toString().split(":");
        // For example "12:05:30" splits into three parts and gets three boxes, while "05:30" gives
        // two parts and no boxes.
        float[] widthArr = new float[split.length];
        // The colon width is the gap left between boxes, and the two-space width is an inset: half
        // of it at each end of the first box and all of it at the start of each later box.
        float colonTextWidth = getPaint().measureText(":");
        float splitTextWidth = getPaint().measureText("  ");
        if (split.length > 0) {
            int height = canvas.getHeight();
            // Boxes start at the top padding and end at the canvas height minus the bottom padding
            // plus the top padding.
            float radiusHeight = height - getPaddingBottom();
            float y = getPaddingTop();

            for (int i = 0; i < split.length; i++) {
                widthArr[i] = getPaint().measureText(split[i]);
            }

            if (split.length == 3) {
                // Example with left padding 0, two-space width 10, colon width 5 and part widths
                // 30: box 1 spans 5 to 25, box 2 spans 25+10+5=40 to 25+5+30=60, box 3 spans
                // 60+15=75 to 60+35=95; every coordinate is cut to an int first.
                RectF rect1 = new RectF((int) (getPaddingLeft() + splitTextWidth / 2), y, (int) (getPaddingLeft() + widthArr[0] - splitTextWidth / 2), (int) (radiusHeight + y));
                RectF rect2 = new RectF((int) (rect1.right + splitTextWidth + colonTextWidth), y, (int) (rect1.right + colonTextWidth + widthArr[1]), (int) (radiusHeight + y));
                RectF rect3 = new RectF((int) (rect2.right + splitTextWidth + colonTextWidth), y, (int) (rect2.right + colonTextWidth + widthArr[2]), (int) (radiusHeight + y));

                // Corner radii are 4 pixels on both axes.
                canvas.drawRoundRect(rect1, 4, 4, paint);
                canvas.drawRoundRect(rect2, 4, 4, paint);
                canvas.drawRoundRect(rect3, 4, 4, paint);
            }
        }
    }

    /**
     * 保存字符串的状态
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // The parent state is wrapped so that the TextView's own saved state still round-trips
        // along with the text.
        Parcelable superState = super.onSaveInstanceState();
        SaveState ss = new SaveState(superState);
        savedText = getText().toString();
        ss.text = savedText;
        return ss;
    }

    /**
     * state must come from onSaveInstanceState above, since it is cast to SaveState. The text
     * restored is the text shown at save time.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SaveState ss = (SaveState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setText(ss.text);
    }

    /**
     * 实现Parcelable接口
     */
    static class SaveState extends View.BaseSavedState {
        /**
         * Written after the parent state in writeToParcel and read back in the same order by the
         * Parcel constructor.
         */
        private String text;
        /**
         * Lets the framework rebuild a SaveState, or an array of them, from a Parcel.
         */
        public static final Parcelable.Creator<SaveState> CREATOR = new Parcelable.Creator<SaveState>() {
            @Override
            public SaveState createFromParcel(Parcel source) {
                return new SaveState(source);
            }

            @Override
            public SaveState[] newArray(int size) {
                return new SaveState[size];
            }


        };

        public SaveState(Parcel source) {
            super(source);
            // Reads the string only after the parent constructor has consumed its own fields; this
            // order must match writeToParcel.
            text = source.readString();
        }

        public SaveState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }
    }
}
