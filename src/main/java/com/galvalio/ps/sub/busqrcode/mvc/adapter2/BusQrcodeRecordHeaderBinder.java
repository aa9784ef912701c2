/*
 * Fills a transaction-record section header from a BannerItemModel and shows its value as the
 * header text.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter2;

import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeRecordStickHeaderView;
import com.mirero.mvc.MvcController;

/**
 * 说明: 交易记录SectionHeader
 */

public class BusQrcodeRecordHeaderBinder extends MvcController<BusQrcodeRecordStickHeaderView, BannerItemModel> {

    @Override
    public void bind(BusQrcodeRecordStickHeaderView view, BannerItemModel data) {
        if (null == data) {
            view.getHeaderText().setVisibility(View.GONE);
        } else {
            view.getHeaderText().setText(data.getValue());
            // Visibility is set back to VISIBLE on each bind, since the same view may have been
            // hidden by an earlier null bind.
            view.getHeaderText().setVisibility(View.VISIBLE);
        }
    }
}
