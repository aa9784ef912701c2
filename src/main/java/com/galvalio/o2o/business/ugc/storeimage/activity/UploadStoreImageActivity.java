package com.galvalio.o2o.business.ugc.storeimage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.ugc.storeimage.fragment.UploadStoreImageFragment;

/**
 * Hosts UploadStoreImageFragment, where the user uploads photos of a store (storeId, storeName).
 */
public class UploadStoreImageActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment reads the intent extras as its arguments.
        mFragment = (BaseFragment) Fragment.instantiate(this, UploadStoreImageFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return "\u4e0a\u4f20\u5546\u94fa\u56fe\u7247";
    }

    public static Intent newIntent(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, UploadStoreImageActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        return intent;
    }
}
