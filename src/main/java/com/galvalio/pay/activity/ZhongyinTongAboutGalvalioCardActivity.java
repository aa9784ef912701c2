/*
 * Hosts ZhongyinTongDescFragment under a fixed title and passes it the launch extras; start opens
 * it from any context, adding no extras.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongDescFragment;

/**
 * Static page that describes the Galvalio card.
 */
public class ZhongyinTongAboutGalvalioCardActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.zyt_about_galvalio_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // The fragment is kept in the inherited contentFragment field before it is set as the
        // content.
        this.contentFragment = (BaseFragment) Fragment.instantiate(this,
                ZhongyinTongDescFragment.class.getName(), getIntent().getExtras());
        setContentFragment(this.contentFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZhongyinTongAboutGalvalioCardActivity.class);
        // A context that is not an activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
