/*
 * Lists the kinds of tip that can be attached, each able to build its own TipsHolder. Constants
 * given a layout resource inflate it through the default createTips, and the rest override
 * createTips to wrap a view from a factory. TipsViewHelper uses each constant's ordinal as the
 * tip's view id, so reordering the constants changes those ids.
 */
package com.galvalio.basecore.commonUI.tips;

import android.content.Context;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.widget.CommodityNoMoreTipsView;
import com.galvalio.basecore.commonUI.widget.CommonNoMoreTipsView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.SafariEmptyView;
import com.galvalio.basecore.commonUI.widget.SuperMarketEmptyView;

/**
 * 需要用到的添加tips，请在此枚举添加
 *
 */
public enum TipsType {

    LOADING(R.layout.progress_loading_view),
    LOADING_MORE(R.layout.search_loading_more_view),
    EMPTY() {
        @Override
        public TipsHolder createTips(Context context) {
            return new TipsHolder(GalvalioEmptyView.create(context));
        }
    },
    HOME_EMPTY() {
        @Override
        public TipsHolder createTips(Context context) {
            return new TipsHolder(SafariEmptyView.createEmptyView(context));
        }
    },
    HOME_LOADING(R.layout.home_loading_view),
    HOME_COUPON_LOADING(R.layout.home_coupon_loading),
    HOME_LOADING_MORE(R.layout.home_loading_more_view),
    HOME_FEEDBACK(R.layout.home_list_feedback),
    COMMODITY_NO_MORE() {
        @Override
        public TipsHolder createTips(Context context) {
            return new TipsHolder(CommodityNoMoreTipsView.inflate(context));
        }
    },
    COMMON_NO_MORE_DATA() {
        @Override
        public TipsHolder createTips(Context context) {
            return new TipsHolder(CommonNoMoreTipsView.inflate(context));
        }
    },
    SUPERMARKET_EMPTY() {
        @Override
        public TipsHolder createTips(Context context) {
            return new TipsHolder(SuperMarketEmptyView.create(context));
        }
    },
    CHOICE_LOADING_MORE(R.layout.choice_loading_more_view);

    private TipsType() {
    }

    private TipsType(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Layout inflated by the default createTips; it is 0 for constants built with the no-argument
     * constructor, and every one of those overrides createTips.
     */
    private int layoutRes;

    /**
     * Every constant's holder hides the content while attached, because both TipsHolder
     * constructors used in this enum set hideOriginal to true.
     */
    public TipsHolder createTips(Context context) {
        return new TipsHolder(context, layoutRes);
    }
}
