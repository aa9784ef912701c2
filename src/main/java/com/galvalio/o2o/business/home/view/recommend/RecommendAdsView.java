/*
 * Item view for an ad entry in the home recommendation list. inflate builds it from
 * recommend_ads_view. onFinishInflate then looks up the child views, sets the tag label color and
 * attaches an AdsFeedbackClickListener to the feedback control. The list binds it through the
 * RecommendItemListener methods: setIndexCallback stores the presenter, and onItemChanged stores
 * the position and model that the dislike flow later reads. The getters expose the child views so
 * other code can fill them.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendAdsModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * [首页推荐列表广告View]
 */
public class RecommendAdsView extends LinearLayout implements RecommendItemListener, ViewProvider {

    private GalvalioImageView adsImage;

    private TextView adsTitle;

    private TextView subTitle;

    private RelativeLayout adsLayout;

    private TextView senderText;

    private LabelTextView tagView;
    /**
     * Package-private so the feedback listeners can read it at tap time.
     */
    RecommendAdsModel model;
    /**
     * List index of the bound item, reported to presenter when the user dislikes the ad.
     */
    int position;
    /**
     * May stay null, in which case the dislike handler skips both the request and the index
     * callback.
     */
    RecommendIndexCallback presenter;
    public RecommendAdsView(Context context) {
        super(context);
    }

    public RecommendAdsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendAdsView inflate(Context context) {
        // The cast succeeds only when the layout's root element is this class.
        return (RecommendAdsView) ViewInflater.inflate(context, R.layout.recommend_ads_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adsImage = (GalvalioImageView) findViewById(R.id.iv_ads);
        adsTitle = (TextView) findViewById(R.id.tv_ads_title);
        subTitle = (TextView) findViewById(R.id.tv_ads_subtitle);
        adsLayout = (RelativeLayout) findViewById(R.id.rl_ads);
        senderText = (TextView) findViewById(R.id.tv_sender);
        tagView = (LabelTextView) findViewById(R.id.lt_ads_tag);
        // Label color comes from a hex string here, while the coupon and banner views use the
        // recommend_tag_color resource.
        tagView.setLabelColor("#fd6d63");
        // The listener holds this view rather than the current model, so a tap uses whatever model
        // and position are bound at that moment.
        findViewById(R.id.ads_feedback).setOnClickListener(new AdsFeedbackClickListener(this));
    }

    public GalvalioImageView getmIvAds() {
        return adsImage;
    }

    public TextView getmTvAdsTitle() {
        return adsTitle;
    }

    public TextView getmSubTitle() {
        return subTitle;
    }

    public RelativeLayout getmRlAds() {
        return adsLayout;
    }


    public TextView getmTvSender() {
        return senderText;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        presenter = callback;
    }

    @Override
    public void onItemChanged(int position, RecommendItemModel model) {
        this.position = position;
        // A model that is not a RecommendAdsModel makes this cast throw ClassCastException.
        this.model = (RecommendAdsModel) model;
    }
}
