/*
 * Binds a campaign detail model to its item view. It fills the image, title, subtitle, store name
 * and a one-day or date-range line, and attaches a CampaignItemClickListener that opens the
 * campaign page. formatDate reformats the start and end dates. The distance line uses the cached
 * location and the model's POI coordinates through CoordinateUtils.distanceKm. The bound view is
 * kept in itemView, so the controller refers to the view it last bound.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.CampaignDetailItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

import java.util.Calendar;

public class SuperMarketCampaignItemController extends BaseBinder<CampaignDetailItemView, SuperMarketCampaignDetailItemModel> {

    private CampaignDetailItemView itemView;

    /**
     * Empty or null input gives "". A string that does not split on "-" into exactly three parts
     * is returned unchanged. Otherwise each part is parsed with Integer.valueOf, so leading zeros
     * are lost ("07" becomes 7). A part that is not a number throws NumberFormatException, which
     * bind does not catch.
     */
    private static String formatDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        String[] date = dateStr.split("-");
        if (date == null || date.length != 3) {
            return dateStr;
        }
        cal.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
        // The three numbers go to the campaign_date format in the order they appear in the input
        // string.
        dateStr = String.format(ResourceUtils.getString(R.string.campaign_date), Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]));
        return dateStr;
    }

    @Override
    public void bind(final CampaignDetailItemView view, final SuperMarketCampaignDetailItemModel model) {
        // There is no null check here; a null view or model throws on the next lines.
        this.itemView = view;
        this.itemView.getImage().load(model.getPic());
        this.itemView.getTitle().setText(model.getTitle());
        this.itemView.getSubtitle().setText(model.getSubtitle());
        this.itemView.getDescript().setText(model.getDescription());
        this.itemView.getPlaza().setText(model.getStoreName());
        Resources mResources = this.itemView.getContext().getResources();
        Context mContext = view.getContext();
        String strStart = model.getStartDate();
        String strEnd = model.getEndDate();
        // TextUtils.equals treats two nulls as equal, so missing start and end dates take the
        // one-day branch with an empty formatted date.
        if (TextUtils.equals(strStart, strEnd)) {
            this.itemView.getDescript().setText(mContext.getString(R.string.label_txt_activity_one_day, formatDate(strStart)));
        } else {
            this.itemView.getDescript().setText(mContext.getString(R.string.label_txt_activity_duration, formatDate(strStart), formatDate(strEnd)));
        }
        this.itemView.setOnClickListener(new CampaignItemClickListener(this, model));
        double latitude = 0;
        double longitude = 0;
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            longitude = galvalioLocation.getLongitude();
            latitude = galvalioLocation.getLatitude();
        } else {
            this.itemView.getDistance().setVisibility(View.GONE);
        }

        // Truncating to int means any location within one degree of zero on both axes counts as
        // missing. For example, latitude 0.5 and longitude 0.7 give 0 and 0, and the distance is
        // hidden.
        int lat = (int) latitude;
        int lon = (int) longitude;

        try {
            if (lat == 0 && lon == 0) {
                this.itemView.getDistance().setVisibility(View.GONE);
            } else {
                // A null or non-numeric POI string makes parseDouble throw. The catch below
                // handles that.
                double plazaLat = Double.parseDouble(model.getPoiLat());
                double plazaLon = Double.parseDouble(model.getPoiLong());

                double dis = CoordinateUtils.distanceKm(plazaLat, plazaLon, latitude, longitude);
                // distanceKm takes the plaza point first, then the user's point.
                this.itemView.getDistance().setText(ResourceUtils.getString(R.string.plaza_list_distance, new Object[]{ResourceUtils.formatDouble(2, dis)}));
                this.itemView.getDistance().setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Only the text is cleared. Visibility stays as an earlier bind left it.
            this.itemView.getDistance().setText("");
            e.printStackTrace();
        }
    }


}
