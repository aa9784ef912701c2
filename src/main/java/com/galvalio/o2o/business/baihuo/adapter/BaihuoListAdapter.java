/*
 * Fills each row of a plaza list from one list entity. createView supplies a BaihuoItemView, and
 * bindView copies the picture, name and address into it. bindView also registers the row for
 * location updates and attaches a listener that opens the detail screen.
 */
package com.galvalio.o2o.business.baihuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.o2o.business.baihuo.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.baihuo.adapter.base.BaseViewHolder;
import com.galvalio.o2o.business.baihuo.model.BaihuoListResponseModel;
import com.galvalio.o2o.business.baihuo.view.BaihuoItemView;

/**
 * 百货列表适配器
 */
public class BaihuoListAdapter extends BaseListAdapter<BaihuoListResponseModel.BaihuoItemEntity> {

    public BaihuoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup container) {
        return BaihuoItemView.create(container);
    }

    @Override
    protected void bindView(int position, BaihuoListResponseModel.BaihuoItemEntity data, BaseViewHolder holder, ViewGroup container) {
        // The holder's root is the view returned by createView, so this cast holds.
        BaihuoItemView itemView = (BaihuoItemView) holder.getRootView();
        itemView.getImageView().loadImage(data.getPlazaPic());
        itemView.getTitle().setText(data.getPlazaName());
        itemView.getAddress().setText(data.getAddress());
        itemView.setModel(data);
        // Every bind adds this row's location callback to the shared location manager.
        LocationManager2.getInstance().addGpsListener(itemView.getLocationCallback());
        // A new listener is made on every bind, so a reused row always opens the entity it
        // currently shows.
        itemView.setOnClickListener(new BaihuoListItemClickListener(this, data));
    }

}
