/*
 * Binds a sticky header's text from BannerItemModel.getValue; a null model hides the text view,
 * and visibility is set in both branches so a reused header view never keeps an earlier state.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.controller;

import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillStickHeaderView;
import com.mirero.mvc.BaseBinder;

/**
 * Desc: 钱包账单列表 StickHeader数据绑定
 */
public class StickHeaderBinder extends BaseBinder<PocketBillStickHeaderView, BannerItemModel> {

    @Override
    public void bind(PocketBillStickHeaderView pocketBillStickHeaderView, BannerItemModel bannerItemModel) {

        if (bannerItemModel == null) {
            pocketBillStickHeaderView.getHeaderText().setVisibility(View.GONE);
        } else {
            pocketBillStickHeaderView.getHeaderText().setVisibility(View.VISIBLE);
            pocketBillStickHeaderView.getHeaderText().setText(bannerItemModel.getValue());
        }
    }
}
