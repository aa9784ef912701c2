package com.galvalio.o2o.business.member.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.galvalio.o2o.h5.H5Activity;

/**
 * H5 page of the member module that plays video, so the window is hardware accelerated.
 */
public class MemberCardVideoH5Activity extends H5Activity {

    public static void start(Context context, String url) {
        launch(context, MemberCardVideoH5Activity.class, 0, url, false, "", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
    }
}
