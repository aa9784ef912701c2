package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandMemberRightsFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * The member rights of a brand's card.
 */
public class BrandMemberRightsActivity extends GalvalioBaseTitleActivity {

    public static void launch(Context context, String brandId) {
        Intent intent = new Intent(context, BrandMemberRightsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentFragment = (BaseFragment) Fragment.instantiate(this, BrandMemberRightsFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        setContentFragment(mContentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.member_rights);
    }
}
