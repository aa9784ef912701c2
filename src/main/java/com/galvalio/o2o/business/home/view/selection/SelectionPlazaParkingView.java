/*
 * Shows the recommended plaza card, with optional parking details and an optional more-plazas
 * link, all driven by setData. onFinishInflate binds the child views, so setData must be called
 * after inflation. Each setData call hides the whole card when the data or the plaza info is
 * missing. Otherwise it fills the image and text, installs new SelectionPlazaParkingView$1 and $2
 * listeners bound to that plaza, sends exposure tracking, and shows or hides the parking and more
 * sections.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.ViewProvider;

/**
 * @Description: 广场及停车信息显示View
 */
public class SelectionPlazaParkingView extends LinearLayout implements ViewProvider {

    private GalvalioImageView plazaImage;
    private RelativeLayout plazaLayout;
    private LinearLayout plazaInfoLayout;
    private LinearLayout parkingLayout;
    private TextView plazaName;
    private TextView plazaAddress;
    private TextView remainSpace;
    private TextView parkingDistance;
    private RelativeLayout morePlazaLayout;

    public SelectionPlazaParkingView(Context context) {
        super(context);
    }

    public SelectionPlazaParkingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectionPlazaParkingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        plazaImage = (GalvalioImageView) findViewById(R.id.iv_plaza);
        plazaLayout = (RelativeLayout) findViewById(R.id.rl_plaza);
        plazaInfoLayout = (LinearLayout) findViewById(R.id.ll_plaza);
        parkingLayout = (LinearLayout) findViewById(R.id.ll_parking);
        plazaName = (TextView) findViewById(R.id.tv_plaza_name);
        plazaAddress = (TextView) findViewById(R.id.tv_plaza_address);
        remainSpace = (TextView) findViewById(R.id.tv_remain_space);
        parkingDistance = (TextView) findViewById(R.id.tv_parking_distance);
        morePlazaLayout = (RelativeLayout) findViewById(R.id.rl_more_plaza);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setData(RecommendWifiParkingResponseModel model) {
        // A null model or null data hides the whole card and leaves the child views as they were.
        if (model == null || model.getData() == null) {
            setVisibility(View.GONE);
        } else {
            RecommendWifiParkingResponseModel.RecommendWifiParkingModel data = model.getData();
            final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo = data.getPlazaInfo();
            RecommendWifiParkingResponseModel.RecommendWifiParkingModel.ParkInfoBean parkInfo = data.getParkInfo();

            // Parking info alone is not enough: without plaza info the card stays hidden even when
            // parkInfo is present.
            if (plazaInfo == null) {
                setVisibility(View.GONE);
            } else {
                // Exposure tracking is sent on every setData call that carries a plaza, so binding
                // the same data twice reports it twice.
                HomeSelectionTrackUtils.trackPlazaAreaShow("1");
                setVisibility(View.VISIBLE);
                //发现广场集合
                HomeTrackUtils.trackDiscoverPlazaExposure(plazaInfo.getPlazaId());
                plazaImage.loadImage(model.getData().getPlazaInfo().getPic());
                plazaName.setText(plazaInfo.getPlazaName());
                plazaAddress.setText(plazaInfo.getPlazaAddress());

                // Replaces any earlier card listener, which held the previous plaza bean.
                setOnClickListener(new SelectionPlazaParkingView$1(this, plazaInfo));

                // Only the exact string "0" hides the link. A null flag or any other value shows
                // it, sends the exposure event and attaches a new $2 listener; for example, a flag
                // of "2" shows the link.
                if ("0".equals(plazaInfo.getMorePlazaFlag())) { //0：没有
                    morePlazaLayout.setVisibility(View.GONE);
                } else {//有
                    //查看更多广场出现时埋点上报
                    HomeTrackUtils.trackDiscoverPlazaMoreExposure(plazaInfo.getPlazaId());
                    morePlazaLayout.setVisibility(View.VISIBLE);
                    morePlazaLayout.setOnClickListener(new SelectionPlazaParkingView$2(this, plazaInfo));
                }

                if (parkInfo != null) {
                    parkingLayout.setVisibility(View.VISIBLE);
                    int code = parkInfo.getAvailableParkingPlaceCode();
                    String availableParkingPlaceDesc = "";
                    // Codes 1, 2 and 0 map to their own labels, and every other value, negatives
                    // included, falls to the last branch; for example, code 5 gives "剩余车位：充足".
                    if (code == 1) {
                        availableParkingPlaceDesc = "紧张";
                    } else if (code == 2) {
                        availableParkingPlaceDesc = "正常";
                    } else if (code == 0){
                        availableParkingPlaceDesc = "未知";
                    } else {
                        availableParkingPlaceDesc = "充足";
                    }
                    remainSpace.setText(String.format("剩余车位：%s", availableParkingPlaceDesc));
                    // The distance string is shown exactly as provided; no unit or formatting is
                    // added here.
                    parkingDistance.setText(parkInfo.getUserDistance());
                } else {
                    // Hiding the section leaves remainSpace and parkingDistance holding whatever
                    // text an earlier call set.
                    parkingLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
