/*
 * Holds one activity tag row for a home shopping item. inflate(context) builds it from
 * home_new_shopping_content_activity, and onFinishInflate caches the single text view so the
 * caller can set the activity text through getActivityContentTv.
 */
package com.galvalio.o2o.business.home.view.shopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页购物 item 活动tag类
 */
public class NewShoppingActivityTagContainer extends LinearLayout {
    private TextView activityContentTv; // 活动内容

    public NewShoppingActivityTagContainer(Context context) {
        super(context);
    }

    public NewShoppingActivityTagContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewShoppingActivityTagContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static NewShoppingActivityTagContainer inflate(Context context) {
        // The cast requires the layout's root element to be this class, or it throws
        // ClassCastException.
        return (NewShoppingActivityTagContainer) ViewInflater.inflate(context, R.layout.home_new_shopping_content_activity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null if the id is missing, or if the view was built with a constructor instead of being
        // inflated, since only inflation calls onFinishInflate.
        activityContentTv = (TextView) findViewById(R.id.tv_new_shopping_activity_content);
    }

    public TextView getActivityContentTv() {
        return activityContentTv;
    }

}
