/*
 * Binds a coupon model (a SuperMarketCampaignDetailItemModel) to a search-list coupon view. It
 * fills the icon, title, store name, subtitle and the received count, and attaches a
 * CouponItemClickListener. The distance line uses the cached location and the model's POI
 * coordinates through CoordinateUtils.distanceKm. It follows the same rules as the campaign item:
 * the line is hidden when there is no usable location, and on a parse error only its text is
 * cleared.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemCouponView;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class SuperMarketCouponItemController extends BaseBinder<SearchListItemCouponView, SuperMarketCampaignDetailItemModel> {

    private SearchListItemCouponView itemView;

    @Override
    public void bind(final SearchListItemCouponView view, final SuperMarketCampaignDetailItemModel model) {
        // There is no null check; a null view or model throws here.
        this.itemView = view;
        this.itemView.getIcon().load(model.getPic());
        this.itemView.getTitleView().setText(model.getTitle());
        this.itemView.getPlazaNameView().setText(model.getStoreName());
        this.itemView.getSubtitleView().setText(model.getSubtitle());
        Resources mResources = this.itemView.getContext().getResources();
        Context mContext = view.getContext();
        // getSaleNum is inserted into brand_coupon_receive as the received count.
        this.itemView.getAlreadyReceiveNumView().setText(ResourceUtils.getString(R.string.brand_coupon_receive, new Object[]{model.getSaleNum()}));
        this.itemView.setOnClickListener(new CouponItemClickListener(this, model));
        double latitude = 0;
        double longitude = 0;
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            longitude = galvalioLocation.getLongitude();
            latitude = galvalioLocation.getLatitude();
        } else {
            this.itemView.getDistanceView().setVisibility(View.GONE);
        }

        // Casting to int truncates. A location such as latitude 0.4 and longitude 0.9 becomes 0
        // and 0 and is treated as missing.
        int lat = (int) latitude;
        int lon = (int) longitude;

        try {
            if (lat == 0 && lon == 0) {
                this.itemView.getDistanceView().setVisibility(View.GONE);
            } else {
                // Null or non-numeric POI coordinates throw here and fall through to the catch.
                double plazaLat = Double.parseDouble(model.getPoiLat());
                double plazaLon = Double.parseDouble(model.getPoiLong());

                double dis = CoordinateUtils.distanceKm(plazaLat, plazaLon, latitude, longitude);
                this.itemView.getDistanceView().setText(ResourceUtils.getString(R.string.plaza_list_distance, new Object[]{ResourceUtils.formatDouble(2, dis)}));
                this.itemView.getDistanceView().setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Only the text is cleared. The view's visibility is left as it was before.
            this.itemView.getDistanceView().setText("");
            e.printStackTrace();
        }
    }


}
