/*
 * A TextView set up as an action button. init applies a 44dp default height, a pixel text size
 * from the sp_18 dimension and centred text. It falls back to a default background and the
 * next_operate string when the layout supplied none. onMeasure uses the default height unless the
 * parent fixes the height exactly, setEnabled swaps the text colour with the state, and lifting a
 * finger on the button hides the soft keyboard.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dalvonor.kuaiqian.facedetectionsdk.R;

public class ImportantButton extends TextView {

    private Context context;
    /**默认高度*/
    private int defaultHeight;

    /**
     * Static, so each instance's init overwrites one shared value.
     */
    private static int defaultPadding;

    public ImportantButton(Context context) {
        super(context);
        init(context);
    }

    public ImportantButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**初始化视图属性*/
    private void init(Context context){
        this.context = context;
        defaultHeight = getResources().getDimensionPixelSize(R.dimen.dp_44);
        defaultPadding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        // The dimension is already in pixels, so it goes to the paint through setRawTextSize;
        // TextView.setTextSize(float) would treat it as sp and scale it again.
        float size = getResources().getDimensionPixelSize(R.dimen.sp_18);
        setRawTextSize(size);
        setGravity(Gravity.CENTER);
        if (getBackground() ==  null){
            setBackgroundResource(R.drawable.kyh_apply_btn_shape);
        }
        if (TextUtils.isEmpty(getText())){
            setText(R.string.next_operate);
        }
        // Re-applies the current state through the overridden setEnabled, so the text colour
        // matches it from the start.
        setEnabled(isEnabled());
    }

    // 点击屏幕隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            // On ACTION_UP the keyboard is hidden for this view's window, and the event still
            // reaches super so clicks work as usual.
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sugH = getSuggestedMinimumHeight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example: wrap_content arrives as AT_MOST and yields defaultHeight (44dp) even if the
        // parent offers more, while a layout height fixed at 60dp keeps 60dp; width follows
        // getDefaultSize.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = defaultHeight;
                break;

            case MeasureSpec.UNSPECIFIED:
                heightSize = defaultHeight;
                break;

            case MeasureSpec.EXACTLY:
                break;

            default:
                heightSize = sugH;
                break;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightSize);


    }

    /**设置默认高度*/
    public void setDefaultHeight(int defaultHeight){
        this.defaultHeight = defaultHeight;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(enabled?getResources().getColor(R.color.white):getResources().getColor(R.color.login_disable));
    }


    public void setRawTextSize(float size) {
        // Skips relayout and redraw when the size has not changed.
        if (size != getPaint().getTextSize()) {
            getPaint().setTextSize(size);
            requestLayout();
            invalidate();
        }
    }
}
