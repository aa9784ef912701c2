/*
 * Top advertisement banner showing the first plan of an AdvertiseResponseModel. initViews finds
 * the image, title and label, then sizes the image from the screen width. setData hides the view
 * when there is nothing to show. Otherwise it records an exposure for the first plan, fills the
 * title and image from it, and installs an AdvertiseClickListener holding the whole plan list.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * [广告View]
 */
public class RecommendAdvertiseView extends LinearLayout {

    private GalvalioImageView adImage;

    private TextView titleText;

    private LabelTextView labelView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        adImage = (GalvalioImageView) findViewById(R.id.recommend_ad_pic);
        titleText = (TextView) findViewById(R.id.tv_ad_title);
        labelView = (LabelTextView) findViewById(R.id.ad_label);
        labelView.setLabelColor(getResources().getColor(R.color.recommend_tag_color));

        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) adImage.getLayoutParams();
        // Height is 35% of the screen width minus 30dp. For a 1080px screen where dip2px(30.0F)
        // returns 90, that is (1080 - 90) * 0.35 = 346.5, truncated to 346px.
        imgParams.height = (int) ((ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(30.0F)) * 0.35);
        adImage.setLayoutParams(imgParams);
    }

    public RecommendAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(AdvertiseResponseModel responseModel) {
        // A null response, null data or empty plan list hides the banner. The plans themselves are
        // read from the response, not from getData().
        if (responseModel == null || responseModel.getData() == null || CollectionUtils.isEmpty(responseModel.getPlans())) {
            setVisibility(GONE);
            return;
        }
        final List<AdvertisePlanModel> plans = responseModel.getPlans();
        // Exposure is tracked on every call that reaches this point, so binding the same data
        // again tracks again.
        HomeTrackUtils.trackTopAdExposure(plans.get(0).getSerialName());
        titleText.setText(plans.get(0).getBusinessName());
        adImage.loadImage(plans.get(0).getImage());
        // Each call installs a new listener, replacing the previous one and its plan list.
        setOnClickListener(new AdvertiseClickListener(this, plans));
        setVisibility(VISIBLE);
    }
}
