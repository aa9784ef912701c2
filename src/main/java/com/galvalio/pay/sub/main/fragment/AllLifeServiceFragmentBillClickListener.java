/*
 * Handles taps on the header's right icon: records the fft_zhangdan analytics event, then opens
 * the bank card trade record screen from the fragment's activity.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;

class AllLifeServiceFragmentBillClickListener implements View.OnClickListener
{
    final AllLifeServiceFragment fragment;

    AllLifeServiceFragmentBillClickListener(final AllLifeServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        com.dalvonor.kuaiqian.framework.analytics.StatService.onEvent("fft_zhangdan");
        MyBankCardTradeRecordActivity.launch(this.fragment.getActivity());
    }
}
