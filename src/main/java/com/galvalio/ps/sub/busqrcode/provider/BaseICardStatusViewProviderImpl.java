package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base of the views shown for a code card status. The view is created once by initView and
 * brought up to date by updateView on every getView call; the lifecycle hooks are passed on by
 * the code page.
 */
public abstract class BaseICardStatusViewProviderImpl {

    private final ICardStatusViewProviderParam param;
    private View cardStatusView;

    public BaseICardStatusViewProviderImpl(@NonNull ICardStatusViewProviderParam param) {
        this.param = param;
    }

    public ICardStatusViewProviderParam getICardStatusViewProviderParam() {
        return param;
    }

    /**
     * Creates the status view.
     */
    public abstract View initView();

    /**
     * Fills the status view with the current card data.
     */
    public abstract void updateView(View v);

    /**
     * The status view, created on first use.
     */
    public View getCardStatusView() {
        if (cardStatusView == null) {
            cardStatusView = initView();
        }
        return cardStatusView;
    }

    /**
     * The status view, updated for the current card data.
     */
    public View getView() {
        View view = getCardStatusView();
        if (view != null) {
            updateView(view);
        }
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
