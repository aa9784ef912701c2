package com.galvalio.o2o.business.lifepayment.utils;

import android.content.Context;

import com.galvalio.basecore.commonUI.tips.TipsHolder;
import com.galvalio.o2o.R;

public enum LifePaymentTipsType {

    /**
     * Each constant carries the layout that createTips inflates into a TipsHolder.
     */
    LOADING(R.layout.progress_loading_view),
    QUERY_FAIL(R.layout.life_payment_query_fail);

    private int layoutRes;

    /**
     * A constant built through this constructor would keep layoutRes at 0.
     */
    private LifePaymentTipsType() {
    }

    private LifePaymentTipsType(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * 创建相应的提示
     * 
     * @see TipsHolder
     */
    public TipsHolder createTips(Context context) {
        // A new TipsHolder is created on every call; nothing is cached.
        return new TipsHolder(context, layoutRes);
    }
}
