package com.galvalio.o2o.business.ugc.mytip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment;

/**
 * Hosts UploadTipFragment, where the user writes a tip for a store (storeId, storeName).
 */
public class UploadTipsActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment reads the intent extras as its arguments.
        mFragment = (BaseFragment) Fragment.instantiate(this, UploadTipFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return "\u4e0a\u4f20\u8d34\u58eb";
    }

    public static Intent newIntent(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, UploadTipsActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        return intent;
    }
}
