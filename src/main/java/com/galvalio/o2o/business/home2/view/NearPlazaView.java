/*
 * Home-screen card that shows one recommended nearby plaza, with its name and address and an
 * optional "more plazas" row. Child views are looked up in onFinishInflate, so the view must be
 * inflated from an XML layout before setData is called. setData hides the whole card when the
 * response, its data or its plaza info is missing. Otherwise it shows the card, sends exposure
 * tracking and attaches fresh NearPlazaView$1 and NearPlazaView$2 click listeners bound to the
 * current plaza.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.mirero.mvc.ViewProvider;

public class NearPlazaView extends LinearLayout implements ViewProvider {

    private RelativeLayout plazaLayout;
    private TextView plazaNameView;
    private TextView plazaAddressView;
    private RelativeLayout morePlazaLayout;
    private View divider;
    private boolean loaded = false;

    public NearPlazaView(Context context) {
        super(context);
    }

    public NearPlazaView(Context context, AttributeSet attrs) {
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

    /**
     * These lookups assume the inflated layout contains the ids; if the single-Context constructor
     * is used without inflation, the fields stay null.
     */
    private void initViews() {
        plazaNameView = (TextView)findViewById(R.id.tv_plaza_name);
        plazaAddressView = (TextView)findViewById(R.id.tv_plaza_address);
        morePlazaLayout = (RelativeLayout)findViewById(R.id.rl_more_plaza);
        plazaLayout = (RelativeLayout)findViewById(R.id.rl_plaza);
        divider = findViewById(R.id.view_divider);
    }

    public void setData(RecommendWifiParkingResponseModel model) {
        if(model!=null&&model.getData()!=null){
            // Sent whenever data is present and before the plaza-info check, so it fires even when
            // the card is then hidden.
            HomeStatTracker.trackHomeShoppingRecomPlazaSwitch();
            final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo = model.getData().getPlazaInfo();
            if(plazaInfo == null){
                setVisibility(View.GONE);
                return;
            }
            //曝光
            HomeSelectionTrackUtils.trackPlazaAreaShow("1");
            setVisibility(View.VISIBLE);
            HomeTrackUtils.trackDiscoverPlazaExposure(plazaInfo.getPlazaId());
            plazaNameView.setText(plazaInfo.getPlazaName());
            plazaAddressView.setText(plazaInfo.getPlazaAddress());
            // A new listener is set on every call, so clicks always use the latest plazaInfo.
            plazaLayout.setOnClickListener(new NearPlazaView$1(this, plazaInfo));
            // Only the exact string "0" hides the row; any other value, including null, shows it
            // and sends its exposure event. Putting the literal first avoids dereferencing a null
            // flag.
            if("0".equals(plazaInfo.getMorePlazaFlag())){
                morePlazaLayout.setVisibility(View.GONE);
            }else{
                HomeTrackUtils.trackDiscoverPlazaMoreExposure(plazaInfo.getPlazaId());
                morePlazaLayout.setVisibility(View.VISIBLE);
                morePlazaLayout.setOnClickListener(new NearPlazaView$2(this));
            }
        }else{
            setVisibility(View.GONE);
        }


    }
}
