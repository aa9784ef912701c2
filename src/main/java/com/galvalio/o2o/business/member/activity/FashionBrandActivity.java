package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.FashionBrandFragment;

/**
 * All member cards of one category (the "more" entry of a category in my member cards). The title
 * is the category name.
 */
public class FashionBrandActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, FashionBrandFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra(FashionBrandFragment.EXTRA_CATEGORY_NAME);
    }

    public static void start(Context context, String categoryName) {
        Intent intent = new Intent(context, FashionBrandActivity.class);
        intent.putExtra(FashionBrandFragment.EXTRA_CATEGORY_NAME, categoryName);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
