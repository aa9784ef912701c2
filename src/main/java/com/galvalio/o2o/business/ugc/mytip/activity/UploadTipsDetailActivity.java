package com.galvalio.o2o.business.ugc.mytip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipDetailFragment;
import com.galvalio.o2o.business.ugc.mytip.model.TipsDetailModel;

/**
 * Hosts UploadTipDetailFragment. The edited detail goes back under "TipsDetail" with RESULT_OK.
 */
public class UploadTipsDetailActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment reads the intent extras as its arguments.
        mFragment = (BaseFragment) Fragment.instantiate(this, UploadTipDetailFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return "\u7f16\u8f91\u8d34\u58eb\u8be6\u60c5";
    }

    /**
     * tipsDetail is null on the first open; otherwise the earlier edits are shown again.
     */
    public static Intent buildIntent(Context context, String storeId, String storeName, TipsDetailModel tipsDetail) {
        Intent intent = new Intent(context, UploadTipsDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        if (tipsDetail != null) {
            intent.putExtra("model", tipsDetail);
        }
        return intent;
    }
}
