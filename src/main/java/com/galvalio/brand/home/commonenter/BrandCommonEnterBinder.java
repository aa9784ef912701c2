/*
 * Fills the brand home's entry bar from a coupon result. Every entry and divider is hidden first.
 * Then each pay card tagged 203, 207 or 208 shows the pay, member or big-brand entry, with its
 * picture, title and a new click listener.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.home.model.BrandCouponResultModel;
import com.galvalio.brand.home.modelview.BrandCommonEnterContainer;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

public class BrandCommonEnterBinder extends BaseBinder<BrandCommonEnterContainer, BrandCouponResultModel.CouponResultModel> {

    @Override
    public void bind(BrandCommonEnterContainer holder, BrandCouponResultModel.CouponResultModel model) {
        // With no holder, no model or no cards, the holder is left exactly as it was, not cleared.
        if (holder == null || model == null || CollectionUtils.isEmpty(model.getPayCardsList()))
            return;

        // Hiding everything first lets a reused holder drop entries that the new model no longer
        // contains.
        holder.getPay().setVisibility(View.GONE);
        holder.getMember().setVisibility(View.GONE);
        holder.getBigBrand().setVisibility(View.GONE);
        holder.getLeftDivide().setVisibility(View.GONE);
        holder.getRightDivide().setVisibility(View.GONE);

        for (BrandCouponResultModel.CouponResultModel.PayCardsListItemModel item : model.getPayCardsList()) {
            // Cards with any other tag are skipped. A repeated tag fills the same entry again, so
            // the later card wins.
            if ("203".equals(item.getTag())) {
                holder.getPay().setVisibility(View.VISIBLE);
                holder.getPayIcon().loadImage(item.getPic());
                holder.getPayTitle().setText(item.getTitle());
                holder.getPay().setOnClickListener(new BrandCommonEnterPayClickListener(this));
            } else if ("207".equals(item.getTag())) {
                holder.getMember().setVisibility(View.VISIBLE);
                holder.getMemberIcon().loadImage(item.getPic());
                holder.getMemberTitle().setText(item.getTitle());
                holder.getMember().setOnClickListener(new BrandCommonEnterMemberClickListener(this));
            } else if ("208".equals(item.getTag())) {
                holder.getBigBrand().setVisibility(View.VISIBLE);
                holder.getBigBrandIcon().loadImage(item.getPic());
                holder.getBigBrandTitle().setText(item.getTitle());
                holder.getBigBrand().setOnClickListener(new BrandCommonEnterBigBrandClickListener(this));
            }
        }

        // The dividers follow the list size, not the number of entries shown. Two cards show only
        // the right divider, three or more show both, and one shows none.
        if(model.getPayCardsList().size()>=3){
            holder.getLeftDivide().setVisibility(View.VISIBLE);
            holder.getRightDivide().setVisibility(View.VISIBLE);
        }else if(model.getPayCardsList().size()==2){
            holder.getRightDivide().setVisibility(View.VISIBLE);
        }
    }
}
