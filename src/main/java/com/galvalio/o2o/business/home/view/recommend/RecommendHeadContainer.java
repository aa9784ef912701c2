/*
 * Header above the recommend list that combines a wifi/parking section and an advertising section.
 * It finds both children once inflation finishes and then only forwards data: each setter hands
 * its model straight to the matching child. getView returns the container itself so it can be used
 * as a ViewProvider.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RecommendHeadContainer extends LinearLayout implements ViewProvider {

    private RecommendWifiParkingContainer wifiParkingContainer;
    private RecommendAdvertiseView advertiseView;

    public RecommendHeadContainer(Context context) {
        super(context);
    }

    public RecommendHeadContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static RecommendHeadContainer inflate(Context context) {
        // The root of layout_recommend_head_container must be this class, or the cast throws
        // ClassCastException.
        return (RecommendHeadContainer) ViewInflater.inflate(context, R.layout.layout_recommend_head_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children are looked up only here, so on an instance that was never inflated from
        // XML they stay null and the setters below throw NullPointerException.
        wifiParkingContainer = (RecommendWifiParkingContainer) findViewById(R.id.recommend_wifi_parking_container);
        advertiseView = (RecommendAdvertiseView) findViewById(R.id.advertise_container);
    }

    public void setParkingData(RecommendWifiParkingResponseModel model) {
        // Passes the whole response model on unchanged; the wifi/parking container decides how to
        // show it.
        wifiParkingContainer.setData(model);
    }

    public void setAdvertiseData(AdvertiseResponseModel model) {
        advertiseView.setData(model);
    }

    @Override
    public View getView() {
        return this;
    }
}
