package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandFlashSaleTabFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 秒杀专场: all current flash sales, one tab per promotion, not limited to a brand or store.
 */
public class BrandFlashSalePrefectureActivity extends GalvalioBaseAsyncActivity {

    public static void launch(View view) {
        launch(view.getContext());
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BrandFlashSalePrefectureActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment((BaseFragment) Fragment.instantiate(this, BrandFlashSaleTabFragment.class.getName(), null));
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.brand_flash_sale_title);
    }
}
