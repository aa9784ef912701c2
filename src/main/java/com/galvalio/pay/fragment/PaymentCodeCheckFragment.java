/*
 * Hosts the payment-code check. Once the layout is inflated, it puts a blocking loading overlay on
 * the window decor view and starts a PaymentCodeChecker bound to this fragment. Pressing back on
 * the overlay cancels the checker and finishes the activity. Activity results are offered to the
 * checker first. The activity is finished whenever the checker is absent or declines the result.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.pay.R;
import com.galvalio.pay.controller.PaymentCodeChecker;

/**
 * 快易花支付码校验页面
 * 
 */
public class PaymentCodeCheckFragment extends AsyncLoadFragment implements PaymentCodeChecker.ResultListener {

    private PaymentCodeChecker paymentCodeChecker;

    private GalvalioLoadingView loadingView;
    /**
     * Set on the first call so the overlay is attached and configured at most once for each
     * fragment instance.
     */
    private boolean loadingViewShown;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_entry;
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setupLoadingView();
        // The fragment is passed both as host and as result listener. The overlay is created
        // first, so its back handler is in place while the check runs.
        paymentCodeChecker = new PaymentCodeChecker(this, this);
        paymentCodeChecker.start();
    }

    private void setupLoadingView() {
        if (!loadingViewShown) {
            loadingViewShown = true;
            // Reuses a GalvalioLoadingView if it is already the top child of the decor view, so two
            // overlays are not stacked. The flag makes the setup run only once per fragment
            // instance.
            ViewGroup content = (ViewGroup) getActivity().getWindow().getDecorView();
            int childCount = content.getChildCount();
            if (childCount > 0 && content.getChildAt(childCount - 1) instanceof GalvalioLoadingView)
                loadingView = (GalvalioLoadingView) content.getChildAt(childCount - 1);

            if (loadingView == null)
                loadingView = GalvalioLoadingView.create((ViewGroup) getActivity().getWindow().getDecorView());

            // Clears any touch listener left on a reused overlay.
            loadingView.setOnTouchListener(null);
            loadingView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean result = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (paymentCodeChecker != null)
                            paymentCodeChecker.cancel();
                        getActivity().finish();
                        result = true;
                    }
                    return result;
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result the checker does not claim, or any result before the checker exists, ends the
        // activity.
        if (paymentCodeChecker == null || !paymentCodeChecker.handleActivityResult(requestCode, resultCode, data))
            getActivity().finish();
    }

}
