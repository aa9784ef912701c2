/*
 * Click listener for the balance screen's recharge button. It holds the fragment and the card data
 * it was built with. On click it opens recharge through BusQrcodeRouter, passing that card's type
 * and card number.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;

class BusQrcodeBalanceInquiryFragment$1 implements View.OnClickListener {
    final BusQrcodeBalanceInquiryFragment fragment;
    final BusQrcodeCardInfoModel.Data cardInfo;
    
    BusQrcodeBalanceInquiryFragment$1(BusQrcodeBalanceInquiryFragment f, BusQrcodeCardInfoModel.Data data) {
        this.fragment = f;
        this.cardInfo = data;
    }
    
    @Override
    public void onClick(View v) {
        BusQrcodeRouter.launchRecharge(fragment.getContext(), cardInfo.getCardType(), cardInfo.getCardNo());
    }

    /**
     * The click body as BusQrcodeBalanceInquiryClickClosure runs it.
     */
    static final void recharge(BusQrcodeBalanceInquiryFragment$1 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Makes the same call as onClick, but reads the fragment and card through the passed
        // listener instead of this. The view and the join point are not used.
        BusQrcodeRouter.launchRecharge(listener.fragment.getContext(), listener.cardInfo.getCardType(),
                listener.cardInfo.getCardNo());
    }
}
