/*
 * Defines one topic cell: after inflation from its layout it looks up an image view and a title
 * view, sizes both through ViewSizeUtils, and exposes them through getters so an adapter can bind
 * the cover and the text.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.utils.ViewSizeUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 热门话题列表Item View
 */
public class HotTopicListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView title;

    public HotTopicListItemView(Context context) {
        super(context);
    }

    public HotTopicListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotTopicListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires this class as the layout root; inflation triggers onFinishInflate, so on
     * an instance created with new the getters return null.
     */
    public static HotTopicListItemView inflate(Context context){
        return (HotTopicListItemView) ViewInflater.inflate(context, R.layout.layout_hot_topic_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.iv_topic);
        title = (TextView) findViewById(R.id.tv_title);
        ViewSizeUtils.applyScreenRatioSize(getContext(), image, 0.216D, 1.0D);
        // Image and title get the same first ratio, 0.216, but different second ratios, 1.0 and
        // one third, so the two are sized as a matched pair.
        ViewSizeUtils.applyScreenRatioSize(getContext(), title, 0.216D, 0.33333333333333333333333333D);
    }

    public GalvalioImageView getImg() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public View getView() {
        return this;
    }

}
