/*
 * Shows parking availability and distance for one parking entry. onFinishInflate caches the two
 * text views, and setData copies the available-space and distance strings from a ParkInfoBean into
 * them, so setData must come after inflation.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.mirero.mvc.ViewProvider;

public class RecommendParkingContainer extends LinearLayout implements ViewProvider{

    private TextView spaceText;
    private TextView distanceText;
    public RecommendParkingContainer(Context context) {
        super(context);
    }

    public RecommendParkingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    private void initViews(){
        spaceText = (TextView) findViewById(R.id.tv_parking_space);
        distanceText = (TextView) findViewById(R.id.tv_parking_distance);
    }

    /**
     * Copies both strings as given, with no formatting; a null bean throws NullPointerException.
     */
    public void setData(RecommendWifiParkingResponseModel.RecommendWifiParkingModel.ParkInfoBean data){
        spaceText.setText(data.getAvailableParkingPlaceStr());
        distanceText.setText(data.getUserDistance());
    }
}
