/*
 * Fills a campaign list row from a CampaignDetailItemModel and wires its click. bind sets the
 * picture and texts, writes the activity period through formatDate and reports an item-show event.
 * It then attaches a listener that records the product id and stats before opening the campaign H5
 * page through H5Service, and finally shows the distance from the device's last location.
 * formatDate is a static helper that turns a dash-separated year-month-day string into the
 * campaign_date text.
 */
package com.galvalio.o2o.business.campaign.controller;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.util.CampaignStats;
import com.galvalio.o2o.business.campaign.view.CampaignDetailItemView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.location.map.manager.LocationManager2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.galvalio.campaign.R;
import com.wbtech.ums.model.EventLogIds;

import java.util.Calendar;

public class CampaignDetailItemBinder extends BaseBinder<CampaignDetailItemView, CampaignDetailItemModel> {

    private CampaignDetailItemView itemView;

    @Override
    public void bind(CampaignDetailItemView view, CampaignDetailItemModel model) {
        itemView = view;
        itemView.getImage().setNeedAnim(false);
        itemView.getImage().loadImage(model.getPic());
        itemView.getTitle().setText(model.getTitle());
        itemView.getSubtitle().setText(model.getSubtitle());
        itemView.getDescript().setText(model.getDescription());
        itemView.getPlaza().setText(model.getPlazaName());

        Resources res = view.getContext().getResources();
        Context ctx = view.getContext();

        //活动时间显示
        String starttime = model.getStartDate();
        String endtime = model.getEndDate();

        // TextUtils.equals is true for equal strings and for two nulls, so a one-day campaign, or
        // one with neither date, uses the one-day label with only the start date.
        if(TextUtils.equals(starttime, endtime)){//只有一天
            // Either branch writes into the same view that received the description above,
            // replacing it.
            itemView.getDescript().setText(ctx.getString(R.string.label_txt_activity_one_day, formatDate(starttime)));
        }else {
            itemView.getDescript().setText(ctx.getString(R.string.label_txt_activity_duration,
                    formatDate(starttime), formatDate(endtime)));
        }
        CampaignStats.onCampaignItemShow(model.getId(), String.valueOf(model.getIndex()));

        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The product id is put on the shared EventLogIds instance before trackLegacy
                // fires the LEHUO_ACTIVITY_DETAIL event.
                EventLogIds.getInstance().setProduct_id(model.getId());
                StatHelper.trackLegacy(AppContextHolder.getContext(), "LEHUO_ACTIVITY_DETAIL");

                CampaignStats.onItemClick(model.getId(), String.valueOf(model.getIndex()));

                // The page opens in ShadowH5Activity with the source tag ACTIVITIES_LIST_SW and a
                // URL built from the campaign id; start() launches it after all setters have been
                // applied.
                H5Service.getInstance().with(v.getContext())
                        .setActivityClass(ShadowH5Activity.class)
                        .setFrom("ACTIVITIES_LIST_SW")
                        .setUrl(H5Pages.CAMPAIGN.getUrl(model.getId()))
                        .start();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // With no location the distance view is hidden and bind returns early.
        GalvalioLocation location = LocationManager2.getInstance().getLocation();
        double cLat, cLon;
        if (location != null) {
            // cLat receives the longitude and cLon the latitude; getDistance below gets cLon
            // before cLat, so the device position goes in as latitude then longitude.
            cLat = location.getLongitude();
            cLon = location.getLatitude();
        }else{
            itemView.getDistance().setVisibility(View.GONE);
            return;
        }


        try {
            // The int casts truncate toward zero, so a position with both values strictly between
            // -1 and 1, e.g. 0.4 and -0.7, counts as unset and the distance is hidden.
            if(((int)cLat) == 0 && ((int)cLon) == 0){
                itemView.getDistance().setVisibility(View.GONE);
            }
            else {
                // A null or non-numeric POI coordinate makes parseDouble throw, which lands in the
                // catch.
                double dis = CoordinateUtils.getDistance(Double.parseDouble(model.getPoiLat()), Double.parseDouble(model.getPoiLong()), cLon, cLat);
                itemView.getDistance().setText(ResourceUtils.getString(R.string.plaza_list_distance, ResourceUtils.formatDouble(2, dis)));
                itemView.getDistance().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            itemView.getDistance().setText("");
            e.printStackTrace();
        }


    }

    /**
     * Returns "" for null or empty input, the campaign_date text for exactly three dash-separated
     * parts, and the input unchanged otherwise, e.g. a two-part string. A part that is not an
     * integer makes Integer.valueOf throw NumberFormatException, which neither this method nor
     * bind catches.
     */
    private static String formatDate(String time){
        if(TextUtils.isEmpty(time)){
            time = "";
            return time;
        }else{
            Calendar calendar = Calendar.getInstance();
            String[] eventTime = time.split("-");
            if(eventTime!= null && eventTime.length==3) {
                // Calendar months are zero-based, hence the minus one on the month part.
                calendar.set(Integer.valueOf(eventTime[0]), Integer.valueOf(eventTime[1]) - 1, Integer.valueOf(eventTime[2]));
                // The parts are passed as integers, so leading zeros in the input are dropped,
                // e.g. parts "07" and "03" become 7 and 3.
                time = String.format(ResourceUtils.getString(R.string.campaign_date), Integer.valueOf(eventTime[0]), Integer.valueOf(eventTime[1]), Integer.valueOf(eventTime[2]));
                return time;
            }else{
                return time;
            }

        }
    }
}
