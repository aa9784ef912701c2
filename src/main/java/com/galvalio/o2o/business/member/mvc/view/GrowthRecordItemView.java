/*
 * One row of the growth record list, showing a type, a time and two growth figures. create
 * inflates the row against a parent, and onFinishInflate binds the four text views. An adapter or
 * presenter then fills them through the getters.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class GrowthRecordItemView extends LinearLayout implements ViewProvider {

    private TextView tvType;
    private TextView tvTime;
    private TextView tvChangeGrowth;
    private TextView tvGrowth;

    public GrowthRecordItemView(Context context) {
        super(context);
    }

    public GrowthRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static GrowthRecordItemView create(ViewGroup parent) {
        return (GrowthRecordItemView) ViewInflater.inflate(parent, R.layout.layout_growth_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        tvType = (TextView) findViewById(R.id.txt_type);
        tvTime = (TextView) findViewById(R.id.txt_time);
        // tvChangeGrowth is bound to the view whose id names the value before growth, and tvGrowth
        // to the value after growth. Callers must write each figure through the getter for the
        // slot they mean.
        tvChangeGrowth = (TextView) findViewById(R.id.txt_value_before_growth);
        tvGrowth = (TextView) findViewById(R.id.txt_value_after_growth);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvChangeGrowth() {
        return tvChangeGrowth;
    }

    public TextView getTvGrowth() {
        return tvGrowth;
    }

}
