package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.brand.fragment.BigBrandItemFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * The big brands and products of one category; the fragment reads the category id as
 * "extra_data" and the title as "extra_title".
 */
public class BigBrandItemActivity extends GalvalioBaseTitleActivity {

    private String title;

    public static void start(Context context, String title, String categoryId) {
        Intent intent = new Intent(context, BigBrandItemActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_data", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getIntent() == null ? null : getIntent().getStringExtra("extra_title");
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BigBrandItemFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return TextUtils.isEmpty(title) ? "" : title;
    }
}
