/*
 * Title bar view placed between list sections, with left, sub-left and right text views. It is
 * meant to come from the layout through inflate. Once inflation finishes, onFinishInflate looks up
 * the three TextViews, and getView returns the bar itself for ViewProvider users.
 */
package com.galvalio.o2o.business.appliance.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 家电生活模块间隔View
 *
 */
public class TitleBarWithGap extends LinearLayout implements ViewProvider {

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvSubLeft;

    public TitleBarWithGap(Context context) {
        super(context);
    }

    public TitleBarWithGap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so the lookups run here. A bar built in code
        // with either constructor and never inflated keeps all three TextViews null.
        this.initViews();
    }

    public static TitleBarWithGap inflate(Context context) {
        // The cast assumes the root of title_bar_with_gap_view is a TitleBarWithGap; any other
        // root makes it throw ClassCastException.
        return (TitleBarWithGap)ViewInflater.inflate(context, R.layout.title_bar_with_gap_view);
    }

    private void initViews(){
        this.tvLeft = (TextView)this.findViewById(R.id.tv_left_model_and_more);
        this.tvSubLeft = (TextView)this.findViewById(R.id.tv_sub_left_model_and_more);
        this.tvRight = (TextView)this.findViewById(R.id.tv_right_model_and_more);
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvSubLeft() {
        return tvSubLeft;
    }

    @Override
    public View getView() {
        return this;
    }
}
