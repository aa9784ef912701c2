/*
 * Row for one issued card: bindView loads the card background and small icon with Glide, fills in
 * the card type name and supported cities, sets a top-corner badge from the open state and card
 * status, and attaches a CardClickListener that decides what a tap does. All text and images come
 * from getData(), so the data must be set before binding.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeIssuedCardModel;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeViewHolder;

public class CardItemAdapter extends AdapterItem<BusQrcodeIssuedCardModel> {

    @Override
    public int getLayoutId() {
        return R.layout.bus_qrcode_issued_card_list_item;
    }

    @Override
    public void bindView(BusQrcodeViewHolder holder) {
        View cardItemView = holder.findView(R.id.qrcode_card_item);
        //卡面背景
        ImageView cardItemBgImage = holder.findView(R.id.qrcode_card_item_bg_image);
        //卡面icon图标
        ImageView cardItemIconImage = holder.findView(R.id.qrcode_card_item_icon_image);
        //卡面名称
        TextView cardItemNameText = holder.findView(R.id.qrcode_card_item_name_text);
        //城市
        TextView cardItemCitiesText = holder.findView(R.id.qrcode_card_item_support_cities);

        //卡已开通标志(右上角icon)
        ImageView cardItemOpenedIcon = holder.findView(R.id.qrcode_card_item_icon_corner_top);
        //卡已开通标志(右上角标识)
        TextView cardItemOpenedText = holder.findView(R.id.qrcode_card_type_text);

        //卡面背景
        Glide.with(cardItemBgImage.getContext())
         .load(getData().getCardTypeData().getCardExtend1PicUrl())
                .placeholder(R.drawable.bus_card_qr_card_item_bg_shape).into(cardItemBgImage);

        //卡面icon图标
        Glide.with(cardItemIconImage.getContext())
         .load(getData().getCardTypeData().getCardSmallPicUrl())
         .placeholder(R.drawable.buscard_qrcode_item_default_icon)
         .into(cardItemIconImage);

        // Read once and shared by the click listener and the badge below, so both act on the same
        // value.
        final int opened = getData().getOpened();

        // The listener keeps this row and the opened value; a tap on an opened card shows a toast,
        // otherwise it starts the apply flow with this card's type data.
        cardItemView.setOnClickListener(new CardClickListener(this, opened));

        // Only opened == 1 shows the badge; the status then picks colour and text in this order:
        // code 01 yellow normal, 03 gray lost, 04 or 99 gray locked, 05 or 06 gray return, and any
        // status no check matches falls back to yellow normal.
        if (opened == 1) {
            //卡已开通
            String cardStatus = getData().getCardStatus();
            // Both views are made visible here and invisible in the other branch, so each bind
            // sets them whatever state they were left in.
            cardItemOpenedIcon.setVisibility(View.VISIBLE);
            cardItemOpenedText.setVisibility(View.VISIBLE);
            if (BusQrcodeRouter.isCode01(cardStatus)){
                //黄色示例
                cardItemOpenedIcon.setImageResource(R.drawable.qrcode_card_item_icon_corner_top_yellow);
                cardItemOpenedText.setText(R.string.bus_qrcode_card_status_normal_hint);
            }else if (BusQrcodeRouter.isCode03(cardStatus)){
                //灰色示例
                cardItemOpenedIcon.setImageResource(R.drawable.qrcode_card_item_icon_corner_top_gray);
                cardItemOpenedText.setText(R.string.bus_qrcode_card_status_lost_hint);
            }else if (BusQrcodeRouter.isCode04(cardStatus)
                    || BusQrcodeRouter.isCode99(cardStatus)){
                //灰色示例
                cardItemOpenedIcon.setImageResource(R.drawable.qrcode_card_item_icon_corner_top_gray);
                cardItemOpenedText.setText(R.string.bus_qrcode_card_status_locked_hint);
            }else if (BusQrcodeRouter.isCode05(cardStatus)
                    || BusQrcodeRouter.isCode06(cardStatus)){
                //灰色示例
                cardItemOpenedIcon.setImageResource(R.drawable.qrcode_card_item_icon_corner_top_gray);
                cardItemOpenedText.setText(R.string.bus_qrcode_card_status_return_hint);
            }else{
                //黄色示例
                cardItemOpenedIcon.setImageResource(R.drawable.qrcode_card_item_icon_corner_top_yellow);
                cardItemOpenedText.setText(R.string.bus_qrcode_card_status_normal_hint);
            }

        } else {
            //卡未开通
            cardItemOpenedIcon.setVisibility(View.INVISIBLE);
            // INVISIBLE, not GONE, keeps the space the badge takes for unopened cards.
            cardItemOpenedText.setVisibility(View.INVISIBLE);
        }

        //卡面名称
        cardItemNameText.setText(getData().getCardTypeData().getCardTypeName());

        //支持城市
        cardItemCitiesText.setText(getData().getCardTypeData().getSupportCities());
    }
}
