package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;

/**
 * Opens the detail page of a recommended food card through the router.
 */
class RecommendFoodClickListener implements View.OnClickListener {

    private final String detailUrl;

    RecommendFoodClickListener(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(detailUrl)) {
            FFanRouter.route(v.getContext(), detailUrl);
        }
    }
}
