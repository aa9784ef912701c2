/*
 * Fills one list row from its model and wires its click. bind sets the logo, name, address and
 * distance, tags the view with the model, rebuilds the tag-icon strip within the width left beside
 * the distance text, and attaches a GoodsuperListItemClickListener. That listener reads and sets
 * clickLocked and posts unlockClickTask. It gets store page URLs through storeUrlOf because
 * buildStoreUrl is private.
 */
package com.galvalio.o2o.business.goodsupermarket.controller;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperListItemModel;
import com.galvalio.o2o.business.goodsupermarket.view.GoodsuperListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

/**
 * 商品超市列表item控制器
 */
public class GoodsuperListItemBinder extends BaseBinder<GoodsuperListItemView, GoodsuperListItemModel> {

    /**
     * 标签图标区域可用的最大宽度
     */
    private float availableWidth;
    /**
     * While true, handleClick drops clicks from every listener holding this binder;
     * unlockClickTask clears it.
     */
    boolean clickLocked = false;

    /**
     * A single shared Runnable, which the listener posts with postDelayed after each lock.
     */
    Runnable unlockClickTask = new Runnable() {
        @Override
        public void run() {
            unlockClick();
        }
    };

    @Override
    public void bind(GoodsuperListItemView view, GoodsuperListItemModel model) {
        if (view == null || model == null) {
            return;
        }

        view.getImageLogo().loadImage(model.getPic(), R.drawable.home_part_image_squredefault);
        if(!TextUtils.isEmpty(model.getName())){
            view.getTxtName().setVisibility(View.VISIBLE);
            view.getTxtName().setText(model.getName());
        }else{
            view.getTxtName().setVisibility(View.GONE);
        }

        // Address uses INVISIBLE rather than GONE, so its space stays reserved, while an empty
        // name or distance collapses.
        if(!TextUtils.isEmpty(model.getAddress())){
            view.getTxtAddress().setVisibility(View.VISIBLE);
            view.getTxtAddress().setText(model.getAddress());
        }else{
            view.getTxtAddress().setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(model.getDistance())){
            view.getTxtDistance().setVisibility(View.VISIBLE);
            view.getTxtDistance().setText(model.getDistance());
        }else{
            view.getTxtDistance().setVisibility(View.GONE);
        }
        // handleClick ignores a view whose tag is not a GoodsuperListItemModel. The icon strip
        // below is given the distance text's measured pixel width, or 0 when there is no distance.
        view.setTag(model);

        //添加tag图标
        addTagIcons(view.getLayoutTypes(), model, TextUtils.isEmpty(model.getDistance()) ? 0
                : view.getTxtDistance().getPaint().measureText(model.getDistance()));

        view.setOnClickListener(new GoodsuperListItemClickListener(this, model));
    }

    /**
     * 计算标签图标区域可用宽度
     */
    private void computeAvailableWidth() {
        // Cached per binder as screen width minus three ui_10_dip, the logo width and
        // default_horizontal_medium_margin, e.g. 1080 - 3×30 - 240 - 45 = 705. A result of 0 or
        // less is recomputed on the next call.
        if (availableWidth <= 0) {
            availableWidth = Utils.getScreenWidth(AppContextHolder.getContext())
                    - AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.ui_10_dip) * 2
                    - AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.image_width_shopping_zone_item_logo)
                    - AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.ui_10_dip)
                    - AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_medium_margin);
        }
    }

    /**
     * 添加tag图标
     */
    private void addTagIcons(ViewGroup layout, GoodsuperListItemModel model, float txtAddressLength) {
        if (model == null) {
            return;
        }

        if (availableWidth <= 0) {
            computeAvailableWidth();
        }

        // Old icons are cleared so a recycled row does not accumulate them. The budget starts at
        // availableWidth less the distance width.
        layout.removeAllViews();
        float width = availableWidth - txtAddressLength;
        // Icons are tried in this order, each spending from one budget. An icon that does not fit
        // is skipped, yet a later, narrower icon can still be placed.
        if (TextUtils.equals(model.getType(), "convStore")) {
            width = addTagIcon(layout, width, R.drawable.icon_lable_conveniencestore);
        } else if (TextUtils.equals(model.getType(), "market")) {
            width = addTagIcon(layout, width, R.drawable.tag_supermaket);
        }

        if (model.isFeifantong()) {
            width = addTagIcon(layout, width, R.drawable.icon_lable_ffantong);
        }
        if (model.getSupportWifi() > 0) {
            width = addTagIcon(layout, width, R.drawable.tag_wifi);
        }
        if (model.getSupportFindCar() > 0) {
            width = addTagIcon(layout, width, R.drawable.tag_stopcar);
        }
        if (model.getSupportSmartQueue() > 0) {
            width = addTagIcon(layout, width, R.drawable.tag_lineup);
        }
    }

    /**
     *
     * @param remainedWidth 当前剩余可用宽度
     * @param tagIcon 图标资源id
     */
    private float addTagIcon(ViewGroup layout, float remainedWidth, int tagIcon) {
        // A non-positive resource id or a missing drawable adds nothing and leaves the budget
        // unchanged.
        if (tagIcon <= 0) {
            return remainedWidth;
        }

        Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), tagIcon);
        if (drawable == null) {
            return remainedWidth;
        }

        float newWidth = drawable.getIntrinsicWidth();
        // The icon needs only its intrinsic width to be added; the right margin is added only when
        // icon plus margin still fit. With 100 left, a 40 icon and an 8 margin, 92 >= 40, so both
        // apply and 52 remains. With 45 left, 37 < 40, so the icon goes in without a margin and 5
        // remains.
        if (remainedWidth >= newWidth) {
            ImageView iv = new ImageView(layout.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageResource(tagIcon);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)newWidth, drawable.getIntrinsicHeight());
            int rightMargin = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.margin_shopping_zone_type_icon);
            if (remainedWidth - rightMargin >= newWidth) {
                remainedWidth -= rightMargin;
                lp.rightMargin = rightMargin;
            }
            iv.setLayoutParams(lp);
            layout.addView(iv);
            remainedWidth -= newWidth;
        }
        return remainedWidth;
    }

    private void unlockClick(){
        clickLocked = false;
    }

    final void lockClick(){
        clickLocked = true;
    }

    // 供点击监听器获取便利店详情页地址
    static String storeUrlOf(GoodsuperListItemBinder binder, int storeId) {
        return binder.buildStoreUrl(storeId);
    }

    /**
     * storeId fills the second %s, so storeId 15 gives the H5 base URL followed by
     * /zzq/h5/convenienceStore/detail.html?storeId=15.
     */
    private String buildStoreUrl(int storeId) {
        return String.format("%s/zzq/h5/convenienceStore/detail.html?storeId=%s", ApiVersionProvider.getH5BaseUrl(), storeId);
    }


}
