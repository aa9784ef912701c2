/*
 * Displays one store recommendation. Inflation caches the title row, image, name, icon, rating,
 * info texts and coupon container, and callers fill these through the getters. setIndexCallback
 * and onItemChanged supply the callback, index and store model that the more button's feedback
 * popup relies on. Confirming that popup submits store feedback with the model's id and reports
 * the index, so the host can act on that row.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendFeedbackType;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendStoreModel;
import com.galvalio.o2o.business.home.utils.FeedbackTracker;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.mirero.mvc.ViewProvider;

public class RecommendStoreView extends LinearLayout implements RecommendItemListener, ViewProvider {

    private GalvalioImageView storeImage;
    private TextView storeName;
    private GalvalioImageView storeIcon;
    private CommonRatingBar ratingBar;
    private TextView ratingText;
    private TextView info;
    private TextView infoCp;
    private ImageView moreButton;
    private LinearLayout couponsLayout;
    /**
     * Index from the latest onItemChanged call. It is public, so other code can also read it
     * directly.
     */
    public int position;
    private RelativeLayout storeTitleLayout;
    RecommendIndexCallback listener;
    /**
     * Store shown in this row, cast in onItemChanged; its id is sent along with feedback.
     */
    RecommendStoreModel model;

    public RecommendStoreView(Context context) {
        super(context);
    }

    public RecommendStoreView(Context context, @Nullable
    AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendStoreView(Context context, @Nullable
    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The platform offers this four-argument View constructor only from API level 21.
     */
    public RecommendStoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static RecommendStoreView inflate(Context context) {
        // Creates the view through ViewUtils.newInstance; the cast requires the layout root to be
        // this class.
        return (RecommendStoreView) ViewUtils.newInstance(context, R.layout.recommend_store_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        storeTitleLayout = (RelativeLayout) findViewById(R.id.store_item_title);
        moreButton = (ImageView) findViewById(R.id.recommend_store_more);
        storeImage = (GalvalioImageView) findViewById(R.id.recommend_store_image);
        storeName = (TextView) findViewById(R.id.recommend_store_name);
        storeIcon = (GalvalioImageView) findViewById(R.id.recommend_store_icon);
        ratingBar = (CommonRatingBar) findViewById(R.id.recommend_store_rating_bar);
        ratingText = (TextView) findViewById(R.id.recommend_store_rating_tv);
        info = (TextView) findViewById(R.id.recommend_store_info);
        infoCp = (TextView) findViewById(R.id.recommend_store_info_cp);
        couponsLayout = (LinearLayout) findViewById(R.id.ll_coupons);

        // Shows the feedback popup; confirming it submits store feedback and reports this item's position
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final FeedbackPopup popup = new FeedbackPopup(v.getContext());
                popup.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Feedback is submitted only when a callback is set; otherwise confirming
                        // just dismisses the popup. model.getId() expects onItemChanged to have
                        // supplied the store model before the user confirms.
                        if (listener != null) {
                            FeedbackTracker.submitFeedback(RecommendFeedbackType.STORE.toString(), model.getId());
                            listener.onIndexSelected(position);
                        }
                        popup.dismiss();
                    }
                });
                popup.showAnchoredTo(v);
            }
        });
    }

    /**
     * Only the coupon container is returned here; callers add or fill its children themselves.
     */
    public LinearLayout getLlCoupons() {
        return couponsLayout;
    }

    public GalvalioImageView getRecommendStoreImage() {
        return storeImage;
    }

    public TextView getRecommendStoreName() {
        return storeName;
    }

    public GalvalioImageView getRecommendStoreIcon() {
        return storeIcon;
    }

    public CommonRatingBar getRecommendStoreRatingBar() {
        return ratingBar;
    }

    public TextView getRecommendStoreRatingTv() {
        return ratingText;
    }

    public TextView getRecommendStoreInfo() {
        return info;
    }

    public TextView getRecommendStoreInfoCp() {
        return infoCp;
    }
    
    public RelativeLayout getStoreItemTitle(){
        return storeTitleLayout;
    }
    
    @Override
    public void setIndexCallback(RecommendIndexCallback listener) {
        this.listener = listener;
    }
    
    
    @Override
    public void onItemChanged(int position, RecommendItemModel model) {
        this.position = position;
        // The cast throws ClassCastException if the host passes any other RecommendItemModel
        // subtype, so this view must be bound only to store items.
        this.model = (RecommendStoreModel)model;
    }
}
