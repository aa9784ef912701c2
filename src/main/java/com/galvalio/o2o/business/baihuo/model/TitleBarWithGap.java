/*
 * A title-bar view with left, sub-left and right text fields, built from a layout resource. It
 * returns itself as the view it provides. The text views are looked up once inflation finishes, so
 * they can only be used after that point.
 */
package com.galvalio.o2o.business.baihuo.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class TitleBarWithGap extends LinearLayout implements ViewProvider {
    private TextView tvLeft;
    private TextView tvSubLeft;
    private TextView tvRight;

    public TitleBarWithGap(Context context) {
        super(context);
    }

    public TitleBarWithGap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The child views only exist once inflation has finished. Looking them up any earlier, for
        // example in a constructor, would leave the fields null.
        super.onFinishInflate();
        initViews();
    }

    /**
     * The cast only works if the root element of the layout is this class. Otherwise it throws a
     * ClassCastException.
     */
    public static TitleBarWithGap inflate(Context context) {
        return (TitleBarWithGap) ViewInflater.inflate(context, R.layout.baihuo_title_bar_with_gap_view);
    }
    private void initViews(){
        tvLeft = (TextView) findViewById(R.id.tv_left_model_and_more);
        tvSubLeft = (TextView) findViewById(R.id.tv_sub_left_model_and_more);
        tvRight = (TextView) findViewById(R.id.tv_right_model_and_more);
    }

    /**
     * Returns null if the view was built with a constructor and never inflated from the layout.
     */
    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }
    public TextView getTvSubLeft() {
        return tvSubLeft;
    }

    /**
     * Returns this view itself, so the layout and the provider are the same object.
     */
    @Override
    public View getView() {
        return this;
    }
}
