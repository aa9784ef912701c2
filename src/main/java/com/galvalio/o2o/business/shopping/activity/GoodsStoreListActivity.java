/*
 * Shows a store list in one of two modes, chosen by the "isshowgoodsdetail" extra. start opens
 * list mode with merchant, sn, brand, plaza and city ids, while startGoodsDetail and launch open
 * detail mode with a goods sn, plaza and city. Each entry point records its own stat before
 * starting. getPageTitle reads the mode into showGoodsDetail and picks the matching title, and
 * onCreate creates GoodsStoreListFragment with no arguments.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.shopping.fragment.GoodsStoreListFragment;
import com.galvalio.o2o.business.shopping.stat.ShoppingStatHelper;
import com.mirero.base.utils.ResourceUtils;

public class GoodsStoreListActivity extends GalvalioBaseAsyncActivity {

    /**
     * Assigned only inside getPageTitle, so it reads false until that method has run.
     */
    private boolean showGoodsDetail = false;

    @Override
    protected String getPageTitle() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as list mode.
            showGoodsDetail = intent.getBooleanExtra("isshowgoodsdetail", false);
        }
        return showGoodsDetail ? ResourceUtils.getString(R.string.goods_store_detail_title) : ResourceUtils
                .getString(R.string.goods_store_list_title);
    }

    public static void start(Context context, String merchantId, String sn, String brandId, String plazaId, String cityId) {
        Intent intent = new Intent(context, GoodsStoreListActivity.class);
        // List mode keeps the sn under "sn" and the brand under "brandid", while detail mode
        // stores its sn under "goodsid"; null values are stored as given.
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("sn", sn);
        intent.putExtra("isshowgoodsdetail", false);
        intent.putExtra("brandid", brandId);
        intent.putExtra("plazaId", plazaId);
        intent.putExtra("cityId", cityId);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The stat call passes null as its last value.
        ShoppingStatHelper.trackGoodsStoreList(cityId, plazaId, merchantId, brandId, null);
        context.startActivity(intent);
    }

    public static void startGoodsDetail(Context context, String sn, String plazaId, String cityId) {
        Intent intent = new Intent(context, GoodsStoreListActivity.class);
        intent.putExtra("isshowgoodsdetail", true);
        intent.putExtra("goodsid", sn);
        intent.putExtra("plazaId", plazaId);
        intent.putExtra("cityId", cityId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ShoppingStatHelper.trackGoodsStoreDetail(cityId, plazaId, sn);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments are given; the fragment gets none from this activity.
        GoodsStoreListFragment fragment = (GoodsStoreListFragment) Fragment.instantiate(this,
                GoodsStoreListFragment.class.getName());
        setContentFragment(fragment);
    }

    /**
     * Detail mode, the same as startGoodsDetail.
     */
    public static void launch(Context context, String sn, String plazaId, String cityId) {
        startGoodsDetail(context, sn, plazaId, cityId);
    }
}
