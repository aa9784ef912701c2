package com.galvalio.brand.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.brand.R;
import com.galvalio.brand.food.fragment.FoodFlashBuyTabFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * 限时抢购. The business type (FoodConfig) and, when given, the brand or store travel as extras
 * to FoodFlashBuyTabFragment.
 */
public class FoodFlashBuyActivity extends GalvalioBaseTitleActivity {

    public static final String EXTRA_BIZ_TYPE = "bizType";
    public static final String EXTRA_BRAND_ID = "brand_id";
    public static final String EXTRA_STORE_ID = "store_id";

    public static void start(Context context, int bizType) {
        launch(context, bizType, null);
    }

    public static void launch(Context context, int bizType) {
        launch(context, bizType, null);
    }

    /** Flash sales of one brand; a null brand id lists them all. */
    public static void launch(Context context, int bizType, String brandId) {
        Intent intent = new Intent(context, FoodFlashBuyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_BIZ_TYPE, bizType);
        if (!TextUtils.isEmpty(brandId)) {
            intent.putExtra(EXTRA_BRAND_ID, brandId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        setContentFragment(Fragment.instantiate(this, FoodFlashBuyTabFragment.class.getName(), bundle));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.band_flash_sales_title);
    }
}
