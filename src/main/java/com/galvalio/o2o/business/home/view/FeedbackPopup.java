/*
 * Popup holding the home_recommend_no_interest layout, shown beside an anchor view and dismissed
 * by a second call. The constructor inflates and sets up the window, and setClickListener routes
 * taps on the whole content to one listener. showAnchoredTo toggles the popup and places it with
 * size getters that re-measure the content on each call.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvalio.o2o.R;

public class FeedbackPopup extends PopupWindow{
    private View contentView;
    private View.OnClickListener clickListener;
    
    public FeedbackPopup(Context context) {
        super();
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.home_recommend_no_interest, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(android.R.style.Animation_Dialog);// 为窗口设置出场动画
    }
    
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        getContentView().setOnClickListener(this.clickListener);
    }

    public void showAnchoredTo(View anchor) {
        int[] coordinate = new int[2];
        anchor.getLocationOnScreen(coordinate);
        if (!isShowing()) {
            // The popup sits left of the anchor and is vertically centred on it. For example, an
            // anchor at (600,400) with height 80 and content of 200x60 gives x=400 and
            // y=400+40-30=410.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, coordinate[0] - getContentWidth(), coordinate[1] + anchor.getHeight()/2 - getContentHeight()/2);
        }else{
            dismiss();
        }
    }

    public int getContentHeight() {
        // MeasureSpec.UNSPECIFIED used as a whole spec has size 0 and unspecified mode, so the
        // content reports its own desired size.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }
    
    public int getContentWidth() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }
}
