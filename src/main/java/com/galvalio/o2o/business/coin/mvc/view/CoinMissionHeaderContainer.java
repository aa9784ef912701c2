/*
 * Header for the mission list that holds an ad carousel, a fallback ad image and, once data
 * arrives, the coin count header. onFinishInflate creates the count header and binds the ad views.
 * setData forwards mission data and attaches the count header on the first non-null call, and
 * setAdData chooses between the carousel and the fallback. Both setters rely on fields set during
 * inflation.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.coin.model.CoinMissionResultModel;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 任务列表中的头视图
 *
 */
public class CoinMissionHeaderContainer extends LinearLayout implements ViewProvider {

    private CoinCountHeaderContainer coinCountContainer;
    private AdCommercialListContainer adListContainer;
    private GalvalioImageView defaultAdImage;
    /**
     * True until the count header has been added as a child. It flips to false after the first
     * add, so later setData calls only refresh the counts.
     */
    private boolean isCoinCountWillAdded = true;
    public CoinMissionHeaderContainer(Context context) {
        super(context);
    }

    public CoinMissionHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getView() {
        return this;
    }

    /**
     * Inflates from a Context rather than from a parent ViewGroup, unlike the list item factories.
     */
    public static CoinMissionHeaderContainer obtain(Context context) {
        return ViewInflater.inflate(context, R.layout.container_coin_mission_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Built with this as its parent but not yet attached. applyCountHeader adds it after the
        // layout's own children, only once mission data exists.
        coinCountContainer = CoinCountHeaderContainer.obtain(this);
        defaultAdImage = (GalvalioImageView)findViewById(R.id.iv_ad_default);
        adListContainer = (AdCommercialListContainer)findViewById(R.id.coin_special_area_advertise);
        // Gives the pager a background drawable before any ad images are set.
        adListContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
    }

    public void setData(CoinMissionResultModel.CoinMissionModel data) {
        applyData(data);
    }

    private void applyData(CoinMissionResultModel.CoinMissionModel data) {
        if (data != null) {
            applyCountHeader(data);
        }
    }

    private void applyCountHeader(CoinMissionResultModel.CoinMissionModel data) {
        if (data != null) {
            coinCountContainer.setData(data);
            if (isCoinCountWillAdded) {
                addView(coinCountContainer);
                isCoinCountWillAdded = false;
            }
        }
    }

    public void setAdData(AdCommercialResponseModel response){
        // With no response, no data or an empty impression list, the carousel is hidden and the
        // fallback image is shown instead.
        if(response==null || response.getData()==null || CollectionUtils.isEmpty(response.getData().getImpressionList())){
            adListContainer.setVisibility(View.GONE);
            defaultAdImage.setVisibility(View.VISIBLE);
            defaultAdImage.loadImage("");
        }
        else{
            adListContainer.setVisibility(View.VISIBLE);
            defaultAdImage.setVisibility(View.GONE);
            List<AdCommercialImpressionModel> adCommercialImpressionModels = response.getData().getImpressionList();
            if (!CollectionUtils.isEmpty(adCommercialImpressionModels)) {
                adListContainer.setData(adCommercialImpressionModels);
            }

            // Set on every non-empty response, replacing the previous listener. Each image tap
            // reports the tapped model's position as a string through CoinTrackUtils.
            adListContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel model) {
                    CoinTrackUtils.trackZoneUrn("", String.valueOf(model.getPosition()));
                }
            });
        }


    }

    public CoinCountHeaderContainer getCoinCountContainer() {
        return coinCountContainer;
    }



}
