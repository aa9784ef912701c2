package com.galvalio.o2o.business.specialh5.launcher;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.specialh5.activity.H5MiddleYearCelebrateActivity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.specialh5.SpecialH5;

/**
 * 打开特殊H5活动页
 */
public class SpecialH5Launcher implements SpecialH5 {

    @Override
    public void open(Context ctx) {
        openUrl(ctx, H5Pages.ACTIVITY_615.getUrl());
    }

    @Override
    public void openUrl(Context ctx, String url) {
        if (ctx == null || TextUtils.isEmpty(url)) {
            return;
        }
        H5MiddleYearCelebrateActivity.start(ctx, url);
    }
}
