/*
 * Fills a store row view from a StoreList: image, name, address, phone, distance and store icons.
 * Tapping the phone goes to a CallClickListener and tapping the row goes to a DetailClickListener,
 * and both hold this controller and the row.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.entity.StoreList;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

public class GoodsStoreItemViewController extends BaseBinder<GoodsStoreItemView, StoreList> {

    @Override
    public void bindView(GoodsStoreItemView view, StoreList list) {
        // A null row leaves the view unchanged.
        if(null == list){
            return;
        }
        view.getImageView().loadImage(list.getGoodImageUrl(), R.drawable.home_image_default);
        view.getName().setText(list.getPlazaStoreName());
        view.getAddress().setText(list.getStoreAddress());
        view.getTel().setText(list.getPhone());
        view.getTel().setOnClickListener(new CallClickListener(this,list));
        // The distance text and its divider are shown or hidden together.
        if(!TextUtils.isEmpty(list.getDistance())){
            view.getLocation().setText(list.getDistance());
            view.getLocation().setVisibility(View.VISIBLE);
            view.getDivide().setVisibility(View.VISIBLE);
        }else{
            view.getLocation().setVisibility(View.GONE);
            view.getDivide().setVisibility(View.GONE);
        }
        view.setOnClickListener(new DetailClickListener(this,list));
        
        if (!CollectionUtils.isEmpty(list.getStoreIcon())) {
            for (int i = 0; i < list.getStoreIcon().size(); i++) {
                // Icons beyond the view's slots are skipped; slots without a matching icon in the
                // list are not cleared here.
                if (null == view.getIcon(i)) {
                    continue;
                }
                view.getIcon(i).loadImage(list.getStoreIcon().get(i), R.drawable.home_icon_time_small);
            }
        }        
    }

}
