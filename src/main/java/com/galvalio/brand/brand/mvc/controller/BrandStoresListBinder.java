package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.brand.activity.BrandShopDetailH5Activity;
import com.galvalio.brand.brand.model.BrandStoresListItemModel;
import com.galvalio.brand.brand.mvc.view.BrandStoresListItemView;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 品牌门店列表Item binder: logo, name, score, distance, store and service icons, category labels.
 * A click opens the store page when the store has a URL.
 */
public class BrandStoresListBinder extends BrandImageBaseController<BrandStoresListItemView, BrandStoresListItemModel> {

    @Override
    public void bindItem(BrandStoresListItemView itemView, final BrandStoresListItemModel model) {
        if (itemView == null || model == null) {
            return;
        }
        loadImage(itemView.getLogoView(), model.getLogo());
        itemView.getStoreNameView().setText(model.getName());

        if (!TextUtils.isEmpty(model.getDistance())) {
            itemView.getDistanceView().setVisibility(View.VISIBLE);
            itemView.getDistanceView().setText(model.getDistance());
        } else {
            itemView.getDistanceView().setVisibility(View.GONE);
        }

        if (itemView.getRatingBar() != null) {
            itemView.getRatingBar().setRating(model.getScore());
        }

        addIcons(itemView, itemView.getStoreIconContainer(), model.getStoreIcon());
        addIcons(itemView, itemView.getServiceIconContainer(), model.getServiceIcon());

        List<String> cateNames = model.getCateNameList();
        if (itemView.getLabelContainer() != null) {
            if (!CollectionUtils.isEmpty(cateNames)) {
                itemView.getLabelContainer().setVisibility(View.VISIBLE);
                itemView.getLabelContainer().setText(TextUtils.join(" | ", cateNames));
            } else {
                itemView.getLabelContainer().setVisibility(View.GONE);
            }
        }

        final String url = !TextUtils.isEmpty(model.getStoreURL()) ? model.getStoreURL() : model.getStoreDetailUrl();
        itemView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(url)) {
                    BrandShopDetailH5Activity.launch(view, url, model.getId());
                }
            }
        });
    }

    private void addIcons(BrandStoresListItemView itemView, LinearLayout container, List<String> icons) {
        if (container == null) {
            return;
        }
        // Cleared first so a reused row does not keep icons from its previous store.
        container.removeAllViews();
        if (CollectionUtils.isEmpty(icons)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int size = (int) (15 * itemView.getResources().getDisplayMetrics().density + 0.5f);
        int margin = (int) (5 * itemView.getResources().getDisplayMetrics().density + 0.5f);
        for (String icon : icons) {
            GalvalioImageView iconView = new GalvalioImageView(itemView.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, margin, 0);
            iconView.setLayoutParams(params);
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImage(iconView, icon);
            container.addView(iconView);
        }
    }
}
