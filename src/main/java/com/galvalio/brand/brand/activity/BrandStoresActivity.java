package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandStoresListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * Brand stores nearby, optionally of one category or one brand.
 */
public class BrandStoresActivity extends GalvalioBaseTitleActivity {

    private String title;

    public static void start(Context context) {
        launch(context, null, null, null);
    }

    public static void launch(Context context) {
        launch(context, null, null, null);
    }

    public static void launch(Context context, String categoryId, String brandId, String title) {
        Intent intent = new Intent(context, BrandStoresActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            intent.putExtra("brandId", brandId);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getIntent() == null ? null : getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BrandStoresListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return TextUtils.isEmpty(title) ? getString(R.string.brand_details_stores) : title;
    }
}
