/*
 * A list row for food trials, inflated from my_get_food_trial_list_item by create: findViews binds
 * the trial image, title, status text, tips text and tips layout during onFinishInflate, and the
 * getters hand these views to callers that fill the row. setLl_tips swaps the stored tips layout
 * reference without touching the view tree.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyGetFoodListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView trialImageView;
    private TextView trialTitleView;
    private TextView statusView;
    private TextView tipsView;
    private LinearLayout tipsLayout;

    public MyGetFoodListItemView(Context context) {
        super(context);
    }

    public MyGetFoodListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGetFoodListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyGetFoodListItemView create(ViewGroup parent) {
        return (MyGetFoodListItemView) ViewInflater.inflate(parent, R.layout.my_get_food_trial_list_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // findViewById searches this row's own subtree, so the iv_trial and tv_trial_title ids
        // shared with other rows do not get mixed up.
        trialImageView = (GalvalioImageView) findViewById(R.id.iv_trial);
        trialTitleView = (TextView) findViewById(R.id.tv_trial_title);
        statusView = (TextView) findViewById(R.id.tv_status);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
    }

    public GalvalioImageView getIvTrial() {
        return trialImageView;
    }

    public TextView getTvTrialTitle() {
        return trialTitleView;
    }

    public TextView getTv_status() {
        return statusView;
    }

    public TextView getTv_tips() {
        return tipsView;
    }

    public LinearLayout getLl_tips() {
        return tipsLayout;
    }

    /**
     * After this call, getLl_tips returns the given layout, while the inflated tips layout stays
     * where it was in the row.
     */
    public void setLl_tips(LinearLayout tipsLayout) {
        this.tipsLayout = tipsLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
