package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandRcmdListItemModel;
import com.galvalio.o2o.business.safari.mvc.view.BrandRcmdListItemView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * Binds one recommended topic row: banner, and the topic name split at "|" into main and sub
 * title. A tap opens the topic page; in display mode 1 (the topic list tabs) the row's own detail
 * url is opened when it has one.
 */
public class BrandRcmdListItemBinder extends BaseItemController<BrandRcmdListItemView, BrandRcmdListItemModel> {

    private int displayMode = -1;

    public BrandRcmdListItemBinder() {
    }

    public BrandRcmdListItemBinder(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void bind(BrandRcmdListItemView itemView, final BrandRcmdListItemModel itemModel) {
        if (itemView == null || itemModel == null) {
            return;
        }
        itemView.getBrandBanner().loadImage(itemModel.getBackgroud(), R.drawable.brand_default_img_black_16_7);
        String topicName = itemModel.getTopicName() == null ? "" : itemModel.getTopicName();
        String[] names = topicName.split("\\|");
        itemView.getMainTitleView().setText(names.length > 0 ? names[0] : "");
        itemView.getSubTitleView().setText(names.length > 1 ? names[1] : "");
        itemView.getListItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = displayMode == 1 && !TextUtils.isEmpty(itemModel.getDetailUrl())
                        ? itemModel.getDetailUrl() : H5Pages.BRAND_TOPIC.getUrl(itemModel.getId());
                H5Service.getH5Service().createWebClient(v.getContext()).setUrl(url).open();
            }
        });
    }
}
