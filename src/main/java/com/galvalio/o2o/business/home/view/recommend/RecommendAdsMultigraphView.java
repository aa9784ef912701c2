/*
 * Shows one ad card with three images, a title, a sender line and a tag label, and opens a
 * feedback popup from its feedback container. onFinishInflate looks up the child views, colours
 * the tag and registers RecommendAdsMultigraphView$1 on the container. The getters hand the views
 * to the code that fills them. setIndexCallback and onItemChanged store the presenter, the index
 * and the RecommendMultigraphAdsModel in package-private fields. The popup's listener reads those
 * fields to report the index and send the model's dislike request.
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
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphAdsModel;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RecommendAdsMultigraphView extends LinearLayout implements RecommendItemListener,ViewProvider {
    private GalvalioImageView adsImg1;
    private GalvalioImageView adsImg2;
    private GalvalioImageView adsImg3;
    private LinearLayout adsContainer;
    private TextView adsTitle;
    private TextView sender;
    private LabelTextView tagContainer;
    /**
     * Null until setIndexCallback is called; while it is null, the feedback popup only closes and
     * makes no dislike request.
     */
    RecommendIndexCallback presenter;
    /**
     * Index of the most recently bound item, passed to onIndexSelected from the feedback popup.
     */
    int position;
    /**
     * Supplies the dislike URL for the feedback popup; it stays null until onItemChanged is
     * called.
     */
    RecommendMultigraphAdsModel model;
    public RecommendAdsMultigraphView(Context context) {
        super(context);
    }

    public RecommendAdsMultigraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendAdsMultigraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only if the root of recommend_multigraph_ads_view is this class.
     */
    public static RecommendAdsMultigraphView inflate(Context context){
        RecommendAdsMultigraphView view = (RecommendAdsMultigraphView) ViewInflater.inflate(
                context, R.layout.recommend_multigraph_ads_view);
        return view;
    }

    /**
     * Children exist only once inflation finishes, so the lookups happen here, and every getter
     * returns null before then. The tag colour is given here as a hex string, while the sibling
     * item views take theirs from a colour resource.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adsImg1 = (GalvalioImageView) this.findViewById(R.id.iv_ads1);
        adsImg2 = (GalvalioImageView) this.findViewById(R.id.iv_ads2);
        adsImg3 = (GalvalioImageView) this.findViewById(R.id.iv_ads3);
        adsContainer = (LinearLayout) this.findViewById(R.id.ll_ads);
        adsTitle = (TextView) this.findViewById(R.id.tv_ads_title);
        sender = (TextView)this.findViewById(R.id.tv_sender);
        tagContainer = (LabelTextView) this.findViewById(R.id.ll_ads_tag_container);
        tagContainer.setLabelColor("#fd6d63");
        this.findViewById(R.id.mn_feed_back_container).setOnClickListener(new RecommendAdsMultigraphView$1(this));
    }

    public GalvalioImageView getmAdsImg1() {
        return adsImg1;
    }

    public GalvalioImageView getmAdsImg2() {
        return adsImg2;
    }

    public GalvalioImageView getmAdsImg3() {
        return adsImg3;
    }

    public TextView getmAdsTitle() {
        return adsTitle;
    }

    public LinearLayout getmLlAds() {
        return adsContainer;
    }

    public TextView getmSender() {
        return sender;
    }

    /**
     * Returns the card itself, so code that works through ViewProvider gets this view.
     */
    @Override
    public View getView() {
        return this;
    }
    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        this.presenter = callback;
    }
    /**
     * The model must be a RecommendMultigraphAdsModel, or the cast throws ClassCastException. Each
     * call replaces the earlier index and model, so a feedback tap after a rebind acts on the
     * latest item.
     */
    @Override
    public void onItemChanged(int index, RecommendItemModel model) {
        this.position = index;
        this.model = (RecommendMultigraphAdsModel) model;
    }

}
