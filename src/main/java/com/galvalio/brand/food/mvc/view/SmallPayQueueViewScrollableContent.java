/*
 * A RelativeLayout holding a sub-title and an info TextView, inflated from
 * food_small_pay_view_scrollable_content. Callers set the two texts through the getters once
 * inflation has finished.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SmallPayQueueViewScrollableContent extends RelativeLayout implements ViewProvider {

    private TextView infoView;
    private TextView titleView;

    public SmallPayQueueViewScrollableContent(Context context) {
        super(context);
    }

    public SmallPayQueueViewScrollableContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallPayQueueViewScrollableContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SmallPayQueueViewScrollableContent inflate(ViewGroup parent) {
        // The cast fails unless the layout's root element is this class.
        return (SmallPayQueueViewScrollableContent) ViewInflater.inflate(parent, R.layout.food_small_pay_view_scrollable_content);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // titleView is bound to the sub_title id, not to a title id. An id missing from the layout
        // leaves its field null.
        titleView = (TextView) findViewById(R.id.sub_title);
        infoView = (TextView) findViewById(R.id.info);
    }

    public TextView getInfoView() {
        return infoView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public View getView() {
        return this;
    }
}
