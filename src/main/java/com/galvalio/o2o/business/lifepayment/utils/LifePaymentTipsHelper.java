package com.galvalio.o2o.business.lifepayment.utils;

import android.view.View;

import com.galvalio.basecore.commonUI.tips.TipsHolder;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;

/**
 * Covers a view with the life payment "query failed" tip; tapping the tip removes it and retries.
 */
public class LifePaymentTipsHelper {

    public static View show(final View coverView, final GalvalioEmptyView.OnRetryListener listener) {
        if (coverView == null) {
            return null;
        }
        final LifePaymentTipsType type = LifePaymentTipsType.QUERY_FAIL;
        TipsHolder holder = type.createTips(coverView.getContext());
        View tipsView = holder.attachTo(coverView, type.ordinal());
        if (tipsView != null) {
            tipsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide(coverView);
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
        }
        return tipsView;
    }

    public static void hide(View coverView) {
        if (coverView != null) {
            TipsViewHelper.removeTipsView(coverView, LifePaymentTipsType.QUERY_FAIL.ordinal());
        }
    }
}
