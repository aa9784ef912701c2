package com.galvalio.ps.sub.onlinerecharge.mvc.controller;

import android.view.View;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.mvc.view.OnlineCardTypeItemView;
import com.mirero.mvc.BaseBinder;

/**
 * Binds one card type by its picture. A tap hands the type to the CardSelectListener.
 */
public class OnlineCardTypeController extends BaseBinder<OnlineCardTypeItemView, OnlineRechargeCardTypeInfo> {

    public interface CardSelectListener {
        void onCardSelected(OnlineRechargeCardTypeInfo cardType);
    }

    private final CardSelectListener listener;

    public OnlineCardTypeController(CardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(OnlineCardTypeItemView view, final OnlineRechargeCardTypeInfo model) {
        if (model == null) {
            return;
        }
        Glide.with(view.getContext())
                .load(model.getCardBigPicUrl())
                .placeholder(R.drawable.online_card_background_default)
                .error(R.drawable.online_card_background_default)
                .dontAnimate()
                .into(view.getmCardTypeImg());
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
