/*
 * A plain image view that shows a bubble beside itself through its own bubble window. It uses the
 * same placement as the animated view but a configurable auto-dismiss delay. A layout listener
 * records the view's on-screen position, and showPopupWindow uses the latest recorded value.
 */
package com.galvalio.o2o.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.galvalio.o2o.common.view.model.SmartPopupInfo;
import com.mirero.base.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

public class SmartPopupView extends android.support.v7.widget.AppCompatImageView {

    private SmartPopupWindow mPopupWindow;

    /**
     * Defaults to 5 seconds; setDismissTime affects later shows, not a dismissal already
     * scheduled.
     */
    private long mDismissTime = 5 * DateUtils.SECOND_IN_MILLIS;
    private int positionX = -1;
    private int positionY = -1;

    public SmartPopupView(Context context) {
        super(context);
        init(context);
    }

    public SmartPopupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartPopupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mPopupWindow = new SmartPopupWindow(context);

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int wid = ScreenUtils.getScreenWidth(v.getContext());
                int loc[] = new int[2];
                // Same wrap as in the animated view: adding ten widths keeps a negative x
                // non-negative before the modulo.
                SmartPopupView.this.getLocationOnScreen(loc);
                // 取模使横坐标落在一屏宽度之内
                positionX = (loc[0] + 10 * wid) % wid;
                positionY = loc[1];
            }
        });
    }

    public void setDismissTime(long time){
        mDismissTime = time;
    }

    /**
     * Before the first layout pass the position is still -1, so the bubble's right edge lands at x
     * 29.
     */
    public void showPopupWindow(SmartPopupInfo info) {
        if (!mPopupWindow.isShowing()) {
            try {
                mPopupWindow.bind(info)
                        .autoDismiss(mDismissTime, TimeUnit.MILLISECONDS)
                        .show(this,
                                Gravity.START,
                                positionX + 30,
                                positionY + 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes any showing bubble; the scheduled auto-dismiss then finds nothing showing and does
     * nothing.
     */
    public void dismissPopup(){
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }
}
