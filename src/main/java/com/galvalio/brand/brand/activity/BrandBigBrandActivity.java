package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BigBrandHomeFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * 大牌: popular brands, categories and the newest big brands.
 */
public class BrandBigBrandActivity extends GalvalioBaseTitleActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, BrandBigBrandActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BigBrandHomeFragment.class.getName(), null);
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.brand_home_big_brand_title);
    }
}
