/*
 * Shows a cinema's address row with a phone icon, or hides the whole container when no address is
 * available. The child views are looked up once in onFinishInflate, so the container must be
 * inflated from a layout holding those ids before setData is called. setData fills in the address
 * and wires two click handlers that both use the CinemaInfoData captured at that call. The address
 * row logs through MovieUtils and opens BDNavigationActivity, and the phone icon logs and dials
 * through PhoneUtils.
 */
package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.CinemaInfoModel;
import com.galvalio.o2o.business.movie.utils.MovieUtils;
import com.galvalio.o2o.framework.util.PhoneUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewProvider;

public class MovieHomeCommonInfoContainer extends LinearLayout implements ViewProvider {
    private LinearLayout addressLayout;
    private TextView addressText;
    private ImageView phoneImage;

    public MovieHomeCommonInfoContainer(Context context) {
        super(context);
    }

    public MovieHomeCommonInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addressLayout = (LinearLayout) findViewById(R.id.ll_movie_home_address);
        addressText = (TextView) findViewById(R.id.tv_address_movie_home_address);
        phoneImage = (ImageView) findViewById(R.id.iv_movie_home_tell);
    }

    public void setData(CinemaInfoModel model) {
        // A null model, null data, or a null or empty address each hide the whole container. A
        // phone number alone is not enough to show it.
        if (model == null || model.getData() == null || TextUtils.isEmpty(model.getData().getAddress())) {
            setVisibility(View.GONE);
            return;
        }
        final CinemaInfoModel.CinemaInfoData cinemaInfo = model.getData();
        setVisibility(View.VISIBLE);
        addressText.setText(cinemaInfo.getAddress());
        // Each call replaces the previous listeners, so clicks act on the cinema from the most
        // recent setData call.
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                MovieUtils.onAddressClicked(cinemaInfo);
                navigateToCinema(cinemaInfo);
            }
        });
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                MovieUtils.onPhoneClicked(cinemaInfo);
                callPhone(cinemaInfo.getPhone());
            }
        });
    }

    private void navigateToCinema(CinemaInfoModel.CinemaInfoData cinemaInfo) {
        Bundle mapIntentExtras = new Bundle();
    	mapIntentExtras.putDouble("latitude", cinemaInfo.getLongitude());
    	mapIntentExtras.putDouble("longitude", cinemaInfo.getLatitude());
    	// Launches navigation with the cinema's latitude and longitude, passed in that order.
    	BDNavigationActivity.start(getContext(), cinemaInfo.getLatitude(), cinemaInfo.getLongitude());
    }
    
    private void callPhone(String phone) {
        PhoneUtils.dial(getContext(), phone);
    }

    @Override
    public View getView() {
        return this;
    }
}
