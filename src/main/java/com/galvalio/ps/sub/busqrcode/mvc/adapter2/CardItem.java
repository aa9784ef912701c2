/*
 * Binds one entry of the switch-card list: the card type name, the small card picture loaded by
 * Glide with a gray placeholder, and a check mark when the entry is the current card.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter2;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel.Data;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeSwitchCardItemView;
import com.mirero.mvc.MvcController;

/**
 * 说明: 切换卡
 */

public class CardItem extends MvcController<BusQrcodeSwitchCardItemView, Data> {

    @Override
    public void bind(BusQrcodeSwitchCardItemView view, Data data) {
        // With no data or no card type data, the view is left untouched.
        if (data != null && data.getCardTypeData() != null) {

            view.getNameText().setText(data.getCardTypeData().getCardTypeName());

            Glide.with(view.getContext())
                    .load(data.getCardTypeData().getCardSmallPicUrl())
                    .placeholder(R.drawable.buscard_qrcode_item_default_gray_icon)
                    .into(view.getIconImage());
            if (data.isCurrentCard()) {
                view.getSwitchImage().setImageResource(R.drawable.icon_busqrcode_filter_select);
            } else {
                // A transparent resource replaces the mark, so a reused view does not keep the
                // check of another card.
                view.getSwitchImage().setImageResource(R.color.transparent);
            }
        }
    }
}
