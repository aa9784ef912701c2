/*
 * Builds a row for the coin exchange record list through the static inflate method from
 * layout_reward_record_item. When inflation completes, onFinishInflate calls bindViews to cache
 * the six child views, and the getters hand those cached references to whatever code fills the
 * row. The fields stay null until inflation has finished, so a row created only through a
 * constructor has no bound children.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 我的飞币兑换记录列表的item
 */
public class RewardRecordItemView extends LinearLayout implements ViewProvider{

    /**
     * Casts whatever ViewInflater returns for this layout; if that view is not a
     * RewardRecordItemView the cast throws ClassCastException.
     */
    public static RewardRecordItemView inflate(ViewGroup parent){
        return (RewardRecordItemView) ViewInflater.inflate(parent, R.layout.layout_reward_record_item);
    }

    private TextView tvDescription;
    private TextView tvTime;
    private LinearLayout llChange;
    private TextView tvTaskName;
    private TextView tvStatus;
    private TextView tvCoinCount;

    @Override
    public View getView() {
        return this;
    }

    public RewardRecordItemView(Context context) {
        super(context);
    }

    public RewardRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardRecordItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until here because the child views exist only after inflation
        // finishes.
        bindViews();
    }

    private void bindViews(){
        // Each lookup is cast to the expected widget type, so these ids must name TextViews, and
        // ll_change a LinearLayout; an id absent from the layout leaves its field null.
        tvDescription = (TextView)findViewById(R.id.tv_description);
        tvTime = (TextView)findViewById(R.id.tv_time);
        llChange = (LinearLayout)findViewById(R.id.ll_change);
        tvTaskName = (TextView)findViewById(R.id.tv_task_name);
        tvStatus = (TextView)findViewById(R.id.tv_status);
        tvCoinCount = (TextView)findViewById(R.id.tv_coin_count);
    }

    public TextView getTvDescription() {
        return tvDescription;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public LinearLayout getLlChange() {
        return llChange;
    }

    public TextView getTvTaskName() {
        return tvTaskName;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public TextView getmCoinCount() {
        return tvCoinCount;
    }
}
