/*
 * Shows the live QR code for a card by driving a BusQrcodePresenter. updateView picks the
 * presenter on first use or when the card id changes, feeds it either the card number (offline) or
 * the item list, then starts it. onResume, onPause and onDestroy forward to the same presenter, so
 * updateView must run before any of them, or they hit a null presenter.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.mvp.View.BusQrcodeShowView;
import com.galvalio.ps.sub.busqrcode.mvp.presenter.BusQrcodeCardListPresenter;
import com.galvalio.ps.sub.busqrcode.mvp.presenter.BusQrcodePresenter;
import com.galvalio.ps.sub.busqrcode.mvp.presenter.CachedQrcodePresenter;

public class QrcodeNormalViewProvider extends BaseICardStatusViewProviderImpl {
    private BusQrcodePresenter mBusQrcodeShowPresenter;
    private boolean mIsRequestQrcodeBySDK = false;
    private String mCardId;

    public QrcodeNormalViewProvider(ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        LayoutInflater inflater = LayoutInflater.from(getICardStatusViewProviderParam().getContext());
        // The inflated root must be a BusQrcodeShowView, or this cast throws ClassCastException.
        return (BusQrcodeShowView) inflater.inflate(R.layout.fragment_qrcode_layout, null);
    }

    @Override
    public void updateView(View v) {
        String cardId = getICardStatusViewProviderParam().getCardData().getCardTypeData().getCardId();
        // Re-create the presenter when the shown card changes
        if (TextUtils.isEmpty(mCardId) || !mCardId.equals(cardId)) {
            initPresenter();
            mCardId = cardId;
        }
        if (mIsRequestQrcodeBySDK) {
            mBusQrcodeShowPresenter.showCode(getICardStatusViewProviderParam().getCardNo());
        } else {
            mBusQrcodeShowPresenter.replaceItems(getICardStatusViewProviderParam().getItems());
        }
        mBusQrcodeShowPresenter.onStart();
    }

    private void initPresenter() {
        // The offline flag is read only here, so a later change takes effect only at the next card
        // switch.
        mIsRequestQrcodeBySDK = getICardStatusViewProviderParam().isOffline();
        if (mIsRequestQrcodeBySDK) {
            mBusQrcodeShowPresenter = new CachedQrcodePresenter(getICardStatusViewProviderParam());
        } else {
            mBusQrcodeShowPresenter = new BusQrcodeCardListPresenter(getICardStatusViewProviderParam());
        }
        ((BusQrcodeShowView) getCardStatusView()).setPresenter(mBusQrcodeShowPresenter);
        mBusQrcodeShowPresenter.attachView((BusQrcodeShowView) getCardStatusView());
    }

    @Override
    public void onResume() {
        mBusQrcodeShowPresenter.onStart();
    }

    @Override
    public void onPause() {
        mBusQrcodeShowPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy only pauses the presenter. The presenter is neither released nor nulled.
        mBusQrcodeShowPresenter.onPause();
    }

}
