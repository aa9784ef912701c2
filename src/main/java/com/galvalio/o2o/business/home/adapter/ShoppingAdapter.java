/*
 * Binds a mixed feed of EssenceItem entries in a RecyclerView, where each card holds both a
 * product layout and an article layout. onCreateViewHolder inflates an EssenceItemView into an
 * EssenceItemHolder. bind casts the item and passes it to bindItem, which hides both layouts, then
 * shows and fills the one matching the item's type. Each bind also records impression events
 * through StatHelper: one for every non-null item and one more for products or articles.
 */
package com.galvalio.o2o.business.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.holder.EssenceItemHolder;
import com.galvalio.o2o.business.home.model.EssenceItem;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.EssenceItemView;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * Description
 * 逛一逛的适配器
 */

public class ShoppingAdapter extends BaseRecyclerAdapter {

    public ShoppingAdapter(List list) {
        super(list);
    }

    @Override
    public ItemViewHolder<EssenceItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        EssenceItemView view = EssenceItemView.inflate(parent);
        return new EssenceItemHolder(view);
    }

    public void bindItem(ItemViewHolder<EssenceItemView> holder, EssenceItem model) {

        EssenceItemView view = holder.view;
        // The model is stored as the view's tag before the null check, so a null model also
        // replaces any earlier tag with null.
        holder.view.setTag(model);
        // Both layouts start hidden so a recycled view never shows the previous item's layout. A
        // null model, or a type other than 1 or 2, leaves the card empty.
        view.productLayout.setVisibility(View.GONE);
        view.articleLayout.setVisibility(View.GONE);
        if (model != null) {

            // Tracking failures are caught and printed so they cannot stop the card from binding.
            try {
                HomeTrackUtils.recordCommonEventIds();
                StatHelper.trackLegacy(AppContextHolder.get(), "APP_PUB_HOMEPAGEPROMOTION_FEEDS_SW");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (model.getType() == 1) {//商品
                view.productLayout.setVisibility(View.VISIBLE);

                // With a promotion price, that price is shown in sbLayout and the sale price is
                // hidden. Without one, the product min price is shown as the sale price instead.
                // For example, a promotion price of "9.9" shows only sbLayout, with the price
                // formatted by new_shopping_price.
                if (!TextUtils.isEmpty(model.getProductPromotionMinPrice())) {
                    String storeMinPrice = ResourceUtils.getString(R.string.new_shopping_price, new Object[]{model.getProductPromotionMinPrice()});
                    view.productPrice.setText(storeMinPrice);
                    view.salePrice.setVisibility(View.GONE);
                    view.sbLayout.setVisibility(View.VISIBLE);
                } else {
                    String clPrice = ResourceUtils.getString(R.string.new_shopping_price, new Object[]{model.getProductMinPrice()});
                    view.salePrice.setText(clPrice);
                    view.salePrice.setVisibility(View.VISIBLE);
                    view.sbLayout.setVisibility(View.GONE);
                }

                // The original price is set in both branches, using the same new_shopping_price
                // format.
                String clOriPrice = ResourceUtils.getString(R.string.new_shopping_price, new Object[]{model.getOriPrice()});
                view.originalPrice.setText(clOriPrice);
                view.productImage.loadImage(model.getProductImg());
                view.productTitle.setText(model.getProductTitle());
                List<EssenceItem.Tag> promotionInfo = model.getPromotionType();
                // Only the first promotion's title is shown. An empty list hides the tag but keeps
                // its space.
                if (!CollectionUtils.isEmpty(promotionInfo)) {
                    view.tagView.setVisibility(View.VISIBLE);
                    view.tagView.setText(promotionInfo.get(0).title);
                }else{
                    view.tagView.setVisibility(View.INVISIBLE);
                }

                //商品曝光埋点
                try {
                    HomeTrackUtils.recordCommonEventIds();
                    StatHelper.trackLegacy(AppContextHolder.get(), "APP_PUB_HOMEPAGEPROMOTION_FEEDS_PRODUCT_SW");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (model.getType() == 2) {
                //文章
                view.articleLayout.setVisibility(View.VISIBLE);
                view.articleImage.loadImage(model.getArticleImg());
                view.articleTitle.setText(model.getArticleTitle());
                // A count of 0 or less hides both the eye icon and the number. A count of 120
                // shows the text "120".
                if (model.getBrowse() > 0){
                    view.eyesIcon.setVisibility(View.VISIBLE);
                    view.involveNum.setVisibility(View.VISIBLE);
                    view.involveNum.setText(model.getBrowse() + "");
                } else {
                    view.eyesIcon.setVisibility(View.GONE);
                    view.involveNum.setVisibility(View.GONE);
                }


                try {
                    HomeTrackUtils.recordCommonEventIds();
                    StatHelper.trackLegacy(AppContextHolder.get(), "APP_PUB_HOMEPAGEPROMOTION_FEEDS_KOL_SW");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void bind(ItemViewHolder holder, Object item) {

        // Items must be EssenceItem instances; anything else fails the cast.
        bindItem(holder,(EssenceItem) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This delegates to createItemViewHolder, so the holder is always an EssenceItemHolder
        // around an EssenceItemView.
        return  createItemViewHolder(parent,viewType);
    }


}
