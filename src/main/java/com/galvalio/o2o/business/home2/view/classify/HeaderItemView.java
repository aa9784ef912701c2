/*
 * Wraps a small header list item made of a circular avatar image and a name label, and exposes
 * both so an adapter can bind them after inflate creates the view from its layout.
 */
package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HeaderItemView extends LinearLayout implements ViewProvider<HeaderItemView> {
    private CircleAsyncImageView imageView;
    private TextView tvName;

    public HeaderItemView(Context context) {
        super(context);
    }

    public HeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast requires the layout's root to be this class, otherwise ClassCastException.
     */
    public static HeaderItemView inflate(ViewGroup parent) {
        return (HeaderItemView) ViewInflater.inflate(parent, R.layout.home2_classify_header_list_item);
    }

    /**
     * Fills both fields once XML inflation ends; an instance made through a constructor in code
     * never gets this call, so both getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (CircleAsyncImageView) findViewById(R.id.img_user);
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    public CircleAsyncImageView getImageView() {
        return imageView;
    }

    public TextView getTvName() {
        return tvName;
    }

    @Override
    public HeaderItemView getView() {
        return this;
    }
}
