/*
 * Fills one store row of the brand details list: logo, distance, plaza and store names, rating,
 * coupon icons, and a tap listener for the store page. bindItem casts the generic view and model
 * and delegates to bindView. The brandId given to the constructor is later read by
 * StoreItemClickListener for tracking.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsStoresDataItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsStoresListItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * Description 品牌详情页-门店列表界面Item Controller
 */
public class BrandStoresListItemBinder extends BrandImageBaseController {

    private String sourceId;
    /**
     * This field is package-private so StoreItemClickListener can read it through its owner
     * reference.
     */
    String brandId;

    @Override
    public void bindItem(ViewProvider provider, BaseModel itemDataModel) {
        bindView((BrandDetailsStoresListItemView)provider, (BrandDetailsStoresDataItemModel)itemDataModel);
    }

    public BrandStoresListItemBinder(String sourceId, String brandId) {
        this.sourceId = sourceId;
        this.brandId = brandId;
    }

    public void bindView(BrandDetailsStoresListItemView itemView, BrandDetailsStoresDataItemModel dataItemModel) {

        // A null view or a null model returns before anything is set.
        if (itemView == null || dataItemModel == null) {
            return;
        }
        // Logo
        loadImage(itemView.getBrandLogoView(), dataItemModel.getPicture());

        try {
            // A null or non-numeric distance throws here. Any failure in formatting or in the
            // string lookup lands in the same catch, which hides the label with INVISIBLE so the
            // row keeps its layout space.
            double dis = Double.parseDouble(dataItemModel.getDistance());
            itemView.getGpsDistanceView().setText(ResourceUtils.getString(R.string.brand_distance,
                    new Object[]{ResourceUtils.formatDecimal(1, dis)}));
            itemView.getGpsDistanceView().setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            itemView.getGpsDistanceView().setVisibility(View.INVISIBLE);
        }

        // 店铺所在的商场名字
        itemView.getStoreNameView().setText(dataItemModel.getPlazaName());

        // 用户给的评分
        itemView.getRatingBar().setRating((float) dataItemModel.getRank());

        // 品牌名字
        itemView.getBrandNameView().setText(dataItemModel.getStoreName());

        // Coupon and Queue
        LinearLayout couponContainer = itemView.getCouponContainerView();
        List<String> couponCollection = dataItemModel.getIcon();
        if (!CollectionUtils.isEmpty(couponCollection)) {
            couponContainer.setVisibility(View.VISIBLE);
            // Clears the icons from an earlier bind so that a reused row does not pile them up.
            // The empty branch below only hides the container and leaves old icons in it.
            couponContainer.removeAllViews();

            for (String coupon : couponCollection) {
                couponContainer.addView(itemView.createCouponIcon(coupon));
            }
        } else {
            couponContainer.setVisibility(View.INVISIBLE);
        }

	    String detailsUrl = dataItemModel.getStoreUrl();
        // A new listener replaces the previous one on every bind, carrying this row's URL and
        // model.
        itemView.setOnClickListener(new StoreItemClickListener(this, detailsUrl, dataItemModel));
    }
}
