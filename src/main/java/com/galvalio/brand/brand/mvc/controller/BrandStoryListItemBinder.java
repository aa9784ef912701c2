/*
 * Fills one brand-story row with image, start time and title, and sets a tap listener that opens
 * the story. bindItem casts the generic arguments and delegates to bindView.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;

import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsNewsListItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.DateFormatUtils;

/**
 * 品牌详情页-品牌故事列表Item
 */

public class BrandStoryListItemBinder extends BrandImageBaseController {

    @Override
    public void bindItem(ViewProvider provider, BaseModel itemDataModel) {
        bindView((BrandDetailsNewsListItemView)provider, (BrandStoryListItemModel)itemDataModel);
    }

    public void bindView(BrandDetailsNewsListItemView itemView, BrandStoryListItemModel itemModel) {

        // A null model skips the whole bind. itemView is not checked, so it must be non-null
        // whenever the model is.
        if(itemModel != null){

            loadImage(itemView.getBrandImage(), itemModel.getImg());

            String startDate = itemModel.getStartTime();
            if (!TextUtils.isEmpty(startDate)) {
                // startTime is taken as seconds and multiplied by 1000, with 0 as the fallback
                // given to toLongOrDefault. If it falls on today's formatted day, the label shows
                // formatTime; otherwise it shows formatDate.
                if (TextUtils.equals(DateFormatUtils.formatDay(System.currentTimeMillis()),
                        DateFormatUtils.formatDay(PriceFormatUtils.toLongOrDefault(startDate, 0L) * 1000L))) {
                    itemView.getBrandStartDateView().setText(
                            DateFormatUtils.formatTime(PriceFormatUtils.toLongOrDefault(startDate, 0L) * 1000L));
                } else {
                    itemView.getBrandStartDateView().setText(
                            DateFormatUtils.formatDate(PriceFormatUtils.toLongOrDefault(startDate, 0L) * 1000L));
                }
            } else {
                // Clears any text left by a previous bind.
                itemView.getBrandStartDateView().setText("");
            }

            itemView.getBrandTitleView().setText(itemModel.getTitle());

            itemView.getView().setOnClickListener(new StoryItemClickListener(this, itemModel));


        }
    }
}
