/*
 * Wraps one activity row for a recommended shop item, made of a label and an activity title.
 * inflate(context) builds it from home_goshopping_recommend_activity, onFinishInflate binds both
 * text views, and callers fill them through the getters.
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
 * 购物带推荐 item 活动tag类
 */
public class NewShoppingRecomendActivityTagContainer extends LinearLayout {
    private TextView activityLabel;
    private TextView activityContentTv; // 活动内容

    public NewShoppingRecomendActivityTagContainer(Context context) {
        super(context);
    }

    public NewShoppingRecomendActivityTagContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewShoppingRecomendActivityTagContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static NewShoppingRecomendActivityTagContainer inflate(Context context) {
        // The cast requires the layout's root element to be this class, or it throws
        // ClassCastException.
        return (NewShoppingRecomendActivityTagContainer) ViewInflater.inflate(context, R.layout.home_goshopping_recommend_activity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // activityContentTv is bound to the activity_title id and activityLabel to lable. The
        // field names differ from the ids, so a rename on either side must keep this pairing.
        activityContentTv = (TextView) findViewById(R.id.activity_title);
        activityLabel = (TextView) findViewById(R.id.lable);

    }

    public TextView getActivityLabel() {
        return activityLabel;
    }

    public TextView getActivityContentTv() {
        return activityContentTv;
    }

}
