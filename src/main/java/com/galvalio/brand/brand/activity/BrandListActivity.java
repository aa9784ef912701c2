package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * 品牌列表, optionally of the given categories.
 */
public class BrandListActivity extends GalvalioBaseTitleActivity {

    public static void launch(Context context) {
        launch(context, null);
    }

    public static void launch(Context context, String categoryId) {
        Intent intent = new Intent(context, BrandListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BrandListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.brand_list);
    }
}
