/*
 * Shows a commodity list filtered by merchant, store, brand, city and plaza. start writes each
 * non-empty id into the intent extras under a fixed key, records a stat and starts the activity.
 * onCreate gives those extras to CommodityListHolderFragment as its arguments, and getPageTitle
 * reads the brand name back from them. start and getPageTitle share the "brandName" key, so
 * renaming it on one side alone breaks the title.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.shopping.fragment.CommodityListHolderFragment;
import com.galvalio.o2o.business.shopping.stat.ShoppingStatHelper;

/**
 * 商品列表页面
 */
public class CommodityListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, CommodityListHolderFragment.class.getName(),
                getIntent().getExtras());
        contentFragment.setArguments(getIntent().getExtras());
        setContentFragment(contentFragment);
    }

    @Override
    protected String getPageTitle() {
        // getExtras is null when no extras were set, so the title must not assume a bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String brandName = bundle.getString("brandName");
            // A missing or empty brand name falls back to the generic label; for example,
            // brandName "" shows the all-commodities title.
            if (!TextUtils.isEmpty(brandName)) {
                return brandName;
            }
        }
        return getString(R.string.label_text_all_commodity);
    }

    public static void start(Context context, String merchantId, String storeId, String brandId, String brandName,
            String cityId, String plazaId, boolean isShowStoreInfo) {
        Intent intent = new Intent(context, CommodityListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // Null or empty ids are left out, so a reader finds a missing key instead of an empty
        // string.
        if (!TextUtils.isEmpty(merchantId)) {
            bundle.putString("merchantId", merchantId);
        }
        if (!TextUtils.isEmpty(storeId)) {
            bundle.putString("storeId", storeId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            bundle.putString("brandId", brandId);
        }
        if (!TextUtils.isEmpty(brandName)) {
            bundle.putString("brandName", brandName);
        }
        // City and plaza ids go under "brandCityId" and "brandPlazaId", while the other ids keep
        // their parameter names as keys.
        if (!TextUtils.isEmpty(cityId)) {
            bundle.putString("brandCityId", cityId);
        }
        if (!TextUtils.isEmpty(plazaId)) {
            bundle.putString("brandPlazaId", plazaId);
        }
        // Always written, so this flag is present even when every id was empty.
        bundle.putBoolean("isShowStoreInfo", isShowStoreInfo);
        intent.putExtras(bundle);
        // The stat uses the raw arguments, including empty ones, with an empty string as its last
        // value, and is recorded before the activity starts.
        ShoppingStatHelper.trackCommodityList(cityId, plazaId, merchantId, storeId, "");
        context.startActivity(intent);
    }

    public static void launch(Context context, String merchantId, String storeId, String brandId, String brandName,
            String cityId, String plazaId, boolean isShowStoreInfo) {
        start(context, merchantId, storeId, brandId, brandName, cityId, plazaId, isShowStoreInfo);
    }
}
