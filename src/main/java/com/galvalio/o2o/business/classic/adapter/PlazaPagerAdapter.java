/*
 * Shows nearby plazas as pager pages built from PlazaItemView. bindView fills in the name and
 * picture and sets a category badge whose background is picked by matching the category name
 * against string resources. It formats the distance and attaches a new click listener that holds
 * this adapter, the item and its position. The listener reads labelContext and builds
 * convenience-store detail URLs through buildDetailUrlFor.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.adapter.base.ViewHolder;
import com.galvalio.o2o.business.classic.model.NearbyPlaza;
import com.galvalio.o2o.business.classic.view.PlazaItemView;
import com.mirero.base.config.AppContextHolder;

public class PlazaPagerAdapter extends BasePagerAdapter<NearbyPlaza> {
	/**
	 * The context given to the constructor. It is used for the category string lookups here and in
	 * the click listener.
	 */
	Context labelContext; 

    // Gives the click listener access to the private url builder
    static String buildDetailUrlFor(PlazaPagerAdapter adapter, String storeId) {
        return adapter.buildDetailUrl(storeId);
    }

    public PlazaPagerAdapter(Context context) {
        super(context);
        labelContext = context;
    }

    @Override
    protected void bindView(int position, final NearbyPlaza nearby, ViewHolder viewHolder, ViewGroup parent){
        PlazaItemView itemView = (PlazaItemView)viewHolder.getRootView();
        itemView.setName(nearby.getName());
        itemView.setIcon(nearby.getPics());
        // The first matching category sets the background. If none matches, the background is left
        // as it was while the badge text is still set.
        if(nearby.getCategoryName().equals(labelContext.getResources().getString(R.string.label_txt_shopping_center))){
        	itemView.getType().setBackgroundResource(R.drawable.icon_center);
        }else if(nearby.getCategoryName().equals(labelContext.getResources().getString(R.string.shopping_zone_tabs_name_supermarket))){
        	itemView.getType().setBackgroundResource(R.drawable.bg_market);
        }else if(nearby.getCategoryName().equals(labelContext.getResources().getString(R.string.shopping_zone_tabs_name_mall))){
        	itemView.getType().setBackgroundResource(R.drawable.bg_department);
        }else if(nearby.getCategoryName().equals(labelContext.getResources().getString(R.string.shopping_zone_tabs_name_appliance))){
        	itemView.getType().setBackgroundResource(R.drawable.bg_appliance);
        }else if(nearby.getCategoryName().equals(labelContext.getResources().getString(R.string.goodsuper_tabs_name_convstore))){
        	itemView.getType().setBackgroundResource(R.drawable.bg_conv);
        }
        itemView.getType().setText(nearby.getCategoryName());

        // The distance is in kilometres: 0.35 shows in metres as 350, and 12.5 shows in
        // kilometres.
        double distance = nearby.getDistance();
        
        if(distance < 1) {
            itemView.setAddress(AppContextHolder.getContext().getResources().getString(R.string.format_distance_meter, distance * 1000));
        } else if(distance <= 999) {
            itemView.setAddress(AppContextHolder.getContext().getResources().getString(R.string.format_distance_kilometer, distance));
        } else if(Math.abs(distance - Double.MAX_VALUE) < 1000) {
            itemView.getAddress().setVisibility(View.GONE);
        } else {
            itemView.setAddress(AppContextHolder.getContext().getResources().getString(R.string.label_txt_large_distance));
        }
        
        // A new listener is created on every bind, so a click always sees the item and position of
        // the latest bind.
        itemView.setOnClickListener(new PlazaPagerAdapter$1(this, nearby, position));

    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        return PlazaItemView.create(parent);
    }
    /**
     * With storeId "123", the result is the base URL followed by
     * "/zzq/h5/convenienceStore/detail.html?storeId=123". The id is inserted as given, without
     * encoding.
     */
    private String buildDetailUrl(String storeId){

        String detailUrl = "%s/zzq/h5/convenienceStore/detail.html?storeId=%s";
        detailUrl = String.format(detailUrl, ApiVersionProvider.getBaseUrl() , storeId);
        return detailUrl;
    }

}
