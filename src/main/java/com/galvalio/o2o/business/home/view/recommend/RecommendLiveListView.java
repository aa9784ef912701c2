/*
 * A live-stream list entry made of a title, a cover image and a label container. It finds these
 * children once inflation finishes and exposes them through getters, so outside code can fill in
 * the text, the image and the labels. It keeps no item data of its own, and getView returns the
 * view itself for ViewProvider use.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RecommendLiveListView extends LinearLayout implements ViewProvider {

    private TextView title;
    private GalvalioImageView cover;
    private LinearLayout labelContainer;


    public RecommendLiveListView(Context context) {
        super(context);
    }

    public RecommendLiveListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendLiveListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendLiveListView inflate(Context context) {
        // The root of recommend_live_list_view must be this class, or the cast throws
        // ClassCastException.
        return (RecommendLiveListView) ViewInflater.inflate(context, R.layout.recommend_live_list_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups happen only after inflation, so every getter returns null on an instance
        // built without the layout.
        title = (TextView) findViewById(R.id.livelist_item_title);
        cover = (GalvalioImageView) findViewById(R.id.iv_recommend_live_list);
        labelContainer = (LinearLayout) findViewById(R.id.live_label_container);

    }

    public GalvalioImageView getRecommendImageView() {
        return cover;
    }

    public TextView getLiveListItemTitle() {
        return title;
    }

    /**
     * Returned as the container itself, so callers add or remove label views in it directly.
     */
    public LinearLayout getLiveLabelContainer() {
        return labelContainer;
    }

    @Override
    public View getView() {
        // The view serves as its own provided view.
        return this;
    }

}
