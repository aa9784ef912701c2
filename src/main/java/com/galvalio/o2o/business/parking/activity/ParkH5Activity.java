package com.galvalio.o2o.business.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.parking.common.fragment.ParkH5Fragment;

/**
 * Hosts a parking H5 page (ParkH5Fragment) for a url and its page flag.
 */
public class ParkH5Activity extends BaseTitleActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_FLAG = "url_flag";

    public static void launch(Context context, String url, String urlFlag) {
        Intent intent = new Intent(context, ParkH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_URL_FLAG, urlFlag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra(EXTRA_URL);
            String urlFlag = getIntent().getStringExtra(EXTRA_URL_FLAG);
            showFragment(ParkH5Fragment.newInstanceWithFlag(url, urlFlag != null ? urlFlag : ""));
        }
    }
}
