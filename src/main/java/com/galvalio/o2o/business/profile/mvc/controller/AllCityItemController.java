/*
 * Binds one city entry: it shows the city name and forwards taps to a listener that the host
 * supplies.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;
import com.mirero.mvc.BaseBinder;

/**
 * @description 城市子项内容Controller
 */
public class AllCityItemController extends BaseBinder<CityItemView, CityItemModel> {
    
    OnClickListener clickListener;

    @Override
    public void bind(final CityItemView view, final CityItemModel model) {
        // A null view or model leaves the row untouched and installs no click handler.
        if (view == null || model == null) {
            return;
        }
        view.setText(model.getCityName());
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cities with a null or empty id are ignored. The listener is read when the tap
                // happens, so setClickListener may be called after bind, and it receives the
                // CityItemView rather than the inner clicked view.
                if (!TextUtils.isEmpty(model.getCityId()) && clickListener != null)
                    clickListener.onClick(view);
            }
        });
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
