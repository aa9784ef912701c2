package com.galvalio.o2o.h5;

import android.content.Context;

import com.galvalio.o2o.business.classic.activity.ClassicActivity;

/**
 * 闪屏广告H5页：由启动页点击闪屏打开，启动页随即关闭，离开本页时进入首页
 */
public class FlashScreenH5Activity extends H5Activity {

    public static void start(Context context, String url) {
        launch(context, FlashScreenH5Activity.class, 0, url, false, "", null);
    }

    @Override
    public void finish() {
        // The launcher has already finished, so the main screen is opened on leaving this page.
        ClassicActivity.start(this);
        super.finish();
    }
}
