package com.galvalio.ps.sub.onlinerecharge.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.mvc.view.OnlineShCardItemView;
import com.mirero.mvc.BaseBinder;

/**
 * Binds one bound online card: its picture, type name, number and memo name. A tap hands the card
 * to the ShCardSelectListener.
 */
public class OnlineShCardController extends BaseBinder<OnlineShCardItemView, OnlineRechargeCardTypeInfo> {

    public interface ShCardSelectListener {
        void onCardSelected(OnlineRechargeCardTypeInfo cardTypeInfo);
    }

    private final ShCardSelectListener listener;

    public OnlineShCardController(ShCardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(OnlineShCardItemView view, final OnlineRechargeCardTypeInfo model) {
        if (model == null) {
            return;
        }
        Glide.with(view.getContext())
                .load(model.getCardSmallPicUrl())
                .placeholder(R.drawable.online_card_background_default)
                .error(R.drawable.online_card_background_default)
                .dontAnimate()
                .into(view.getCategoryCardImg());
        view.getCardName().setText(model.getCardTypeName());
        view.getCardNo().setText(model.getCardNo());
        // The memo line shows only when the user named the card.
        if (TextUtils.isEmpty(model.getMemoName())) {
            view.getmMemoName().setVisibility(View.GONE);
        } else {
            view.getmMemoName().setVisibility(View.VISIBLE);
            view.getmMemoName().setText(model.getMemoName());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardSelected(model);
                }
            }
        });
    }
}
