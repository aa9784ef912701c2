/*
 * Fills a coupon list row from a CampaignDetailItemModel: picture, title, plaza name, subtitle, a
 * buy-or-receive count label and a distance from the device's last known location. Each bind also
 * reports an item-show event through CampaignStats and sets a click listener that opens the coupon
 * H5 page and reports the click. The distance step runs last and may return early, so all other
 * fields are set before it.
 */
package com.galvalio.o2o.business.campaign.controller;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.util.CampaignStats;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemCouponView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.location.map.manager.LocationManager2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.campaign.R;

public class CampaignCouponBinder extends BaseBinder<SearchListItemCouponView, CampaignDetailItemModel> {

    /**
     * Holds the view from the latest bind call; each bind overwrites it.
     */
    private SearchListItemCouponView itemView;

    @Override
    public void bind(SearchListItemCouponView view, CampaignDetailItemModel model) {
        itemView = view;
        itemView.getIcon().setNeedAnim(false);
        itemView.getIcon().loadImage(model.getPic());
        itemView.getTitleView().setText(model.getTitle());
        itemView.getPlazaNameView().setText(model.getPlazaName());
        itemView.getSubtitleView().setText(model.getSubtitle());

        Resources res = view.getContext().getResources();
        Context ctx = view.getContext();

        // Coupons priced above zero get the buy label and all others the receive label, and both
        // format the same sale count, e.g. price 5 and saleNum 30 use brand_coupon_buy with 30.
        if( model.getPrice() > 0){ //金额大于0，显示购买
            itemView.getAlreadyReceiveNumView().setText(ResourceUtils.getString(R.string.brand_coupon_buy, model.getSaleNum()));
        }else{
            itemView.getAlreadyReceiveNumView().setText(ResourceUtils.getString(R.string.brand_coupon_receive, model.getSaleNum()));
        }

        // The show event is sent on every bind, so a row that is bound again reports again.
        CampaignStats.onCouponItemShow(model.getId(), String.valueOf(model.getIndex()));

        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The coupon id and plaza id are joined into one argument, e.g. id 12 and plazaId
                // 7 give "12&plazaId=7", which getUrl turns into the page address.
                ShadowH5Activity.launch(v, H5Pages.COUPON.getUrl(model.getId()+"&"+"plazaId="+model.getPlazaId()));

                CampaignStats.onItemClick(model.getId(), String.valueOf(model.getIndex()));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        GalvalioLocation location = LocationManager2.getInstance().getLocation();
        double cLat, cLon;
        // With no location the distance view is hidden and bind returns here.
        if (location != null) {
            // cLat receives the longitude and cLon the latitude; the getDistance call below passes
            // cLon before cLat, so the device position goes in as latitude then longitude.
            cLat = location.getLongitude();
            cLon = location.getLatitude();
        }else{
            itemView.getDistanceView().setVisibility(View.GONE);
            return;
        }

        try {
            // The int casts truncate toward zero, so any position with both values strictly
            // between -1 and 1, e.g. 0.4 and -0.7, is treated as unset and the distance is hidden.
            if(((int)cLat) == 0 && ((int)cLon) == 0){
                itemView.getDistanceView().setVisibility(View.GONE);
            }
            else {
                // A null or non-numeric POI coordinate makes parseDouble throw, which lands in the
                // catch.
                double dis = CoordinateUtils.getDistance(Double.parseDouble(model.getPoiLat()), Double.parseDouble(model.getPoiLong()), cLon, cLat);
                itemView.getDistanceView().setText(ResourceUtils.getString(R.string.plaza_list_distance, ResourceUtils.formatDouble(2, dis)));
                itemView.getDistanceView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Only the text is cleared here; the view's visibility is not changed.
            itemView.getDistanceView().setText("");
            e.printStackTrace();
        }

    }

}
