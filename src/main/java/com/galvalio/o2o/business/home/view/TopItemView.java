/*
 * Ranking list cell that shows a rank, a round avatar, a title and a heat value, exposed through
 * getters for a binder to fill.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class TopItemView extends RelativeLayout implements ViewProvider {
    private TextView tvRank, tvTitle, tvHeat;
    private CircleAsyncImageView circleImage;

    public TopItemView(Context context) {
        super(context);
    }

    public TopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TopItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout's root must be this class, or the cast fails.
     */
    public static TopItemView inflate(ViewGroup parent) {
        return (TopItemView) ViewInflater.inflate(parent, R.layout.layout_top_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The getters return null until this has run, which happens only when the view is inflated
        // from XML.
        bindViews();
    }

    /**
     * Looks up each child once so the getters return cached references instead of searching the
     * tree on every bind.
     */
    private void bindViews() {
        tvRank = (TextView) findViewById(R.id.tv_rank);
        circleImage = (CircleAsyncImageView) findViewById(R.id.circle_image);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHeat = (TextView) findViewById(R.id.tv_heat);
    }

    public TextView getTvRank() {
        return tvRank;
    }

    public CircleAsyncImageView getCircleImage() {
        return circleImage;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvHeat() {
        return tvHeat;
    }
}
