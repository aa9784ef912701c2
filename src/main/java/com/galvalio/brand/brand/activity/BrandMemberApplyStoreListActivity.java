package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.brand.fragment.BrandMemberApplyStoreListFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * The stores of the current city where a brand's member card applies.
 */
public class BrandMemberApplyStoreListActivity extends GalvalioBaseTitleActivity {

    public static void launch(Context context, String brandId) {
        Intent intent = new Intent(context, BrandMemberApplyStoreListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("brandId", brandId);
        intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BrandMemberApplyStoreListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }
}
