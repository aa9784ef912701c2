/*
 * Binds one StoreListItemModel to a HappyBuyStoreItemView: logo, name, address and an optional
 * distance. It then attaches a click listener that holds the model.
 */
package com.galvalio.o2o.business.coupon.mvc.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.model.StoreListItemModel;
import com.galvalio.o2o.business.coupon.mvc.view.HappyBuyStoreItemView;
import com.mirero.mvc.BaseBinder;

public class HappyBuyStoreItemAdapter extends BaseBinder<HappyBuyStoreItemView, StoreListItemModel>{

    @Override
    public void bind(HappyBuyStoreItemView view, StoreListItemModel model) {
        // If either argument is null the view is left untouched, including any click listener from
        // an earlier bind.
        if (view == null || model == null) {
            return;
        }
        
        // An empty or null logo falls back to the small default photo; otherwise an image from an
        // earlier bind of the same view would stay.
        if (!TextUtils.isEmpty(model.getStoreLogo())) {
            ImageUtils.displayImage(view.getIvIcon(), model.getStoreLogo());
        } else {
            view.getIvIcon().setImageResource(R.drawable.default_photo_small);
        }
        
        view.getTvTitle().setText(model.getStoreName());
        view.getTvAddress().setText(model.getStoreAddress());

        if (TextUtils.isEmpty(model.getStoreRange())) {
            // INVISIBLE rather than GONE keeps the distance block's space, so the row layout does
            // not shift when there is no range.
            view.getLlDistance().setVisibility(View.INVISIBLE);
        } else {
            view.getLlDistance().setVisibility(View.VISIBLE);
            view.getTvDistance().setText(model.getStoreRange());
        }
       
        // A new listener is set on every bind, so a click always uses the model bound last.
        view.setOnClickListener(new HappyBuyStoreItemClickListener(HappyBuyStoreItemAdapter.this, model));
    }

}
