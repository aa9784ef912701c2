/*
 * Binds one ad impression to a banner image page by choosing a creation, loading its picture and
 * attaching a click handler. The model's position works as a cursor. With several creations, each
 * bind takes the creation at the cursor and then advances it, so repeated binds rotate through
 * them, and AdBannerView later reads the cursor back to tell which creation was shown. A click
 * tracks any tag on the view, opens the creation's link and reports the ad click for an unclicked
 * impression that has an id. It then notifies the listener.
 */
package com.galvalio.o2o.business.adwidget.adbanner;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.track.ClickTracker;
import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel.Creation;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.BaseBinder;

public class AdBannerItemPresenter extends BaseBinder<AdBannerItemView, AdCommercialImpressionModel> {

    /**
     * Tag key checked on the clicked view; a click goes to ClickTracker only when a value is
     * stored under this key.
     */
    public static final int tagKey = R.id.tag;

    public AdBannerItemPresenter() {
    }

    ItemClickListener clickListener;

    @Override
    public void bind(final AdBannerItemView itemView, final AdCommercialImpressionModel model) {
        if (model == null){
            return;
        }
        try {
            final Creation creation;
            // With a single creation the cursor is read but never advanced, so index 0 is expected
            // here.
            if (model.getCreations().size() == 1) { // 广告不轮播时，返回带有POSITION获取广告
                creation = model.getCreations().get(model.getPosition());
            } else { // 广告轮播时，依次取下一个创意
                if (model.getPosition() < model.getCreations().size()) {
                    creation = model.getCreations().get(model.getPosition());
                    model.setPosition(model.getPosition() + 1);
                } else {
                    // Once the cursor passes the end it wraps by modulo. With 3 creations and
                    // position 4, 4 % 3 = 1 picks the second creation, and position becomes 5.
                    int creationPosition = model.getPosition() % model.getCreations().size();
                    creation = model.getCreations().get(creationPosition);
                    model.setPosition(model.getPosition() + 1);
                }
            }
            itemView.loadImage(creation.getCreationPicUrl());
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    proceedClick(AdBannerItemPresenter.this, model, itemView, creation, v);
                }
            });
        } catch (Exception e) {
        }
    }

    static final void proceedClick(final AdBannerItemPresenter adBannerItemPresenter, final AdCommercialImpressionModel model, final AdBannerItemView itemView, final Creation creation, View v) {
        if (v.getTag(tagKey) != null) {
            ClickTracker.getInstance().track(String.valueOf(v.getTag(tagKey)));
        }
        AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(), creation.getCreationLinkType(),
                creation.getCreationLinkContent(), !model.isCommerial());
        // AdBannerView's listener sets the clicked flag only after this check, later in the same
        // click, so the first tap is tracked and later taps are not.
        if (!TextUtils.isEmpty(model.getImpressionId()) && !model.isClicked()) {
            AdTrackingManager.trackClicks(model);
        }
        if (adBannerItemPresenter.clickListener != null) {
            adBannerItemPresenter.clickListener.onItemClick(itemView, model, creation);
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        public void onItemClick(AdBannerItemView itemView, AdCommercialImpressionModel model, Creation creation);
    }

}
