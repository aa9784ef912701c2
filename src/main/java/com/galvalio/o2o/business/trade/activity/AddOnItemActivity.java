package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.AddOnItemFragment;

/**
 * Goods that can be added to reach a promotion ("add-on items"). Hosts AddOnItemFragment, which
 * reads the extras below as its arguments.
 */
public class AddOnItemActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context, int promotionId, String goodsId, String storeId, int isAcross,
                              int source, String title, String promotionTips, String promotionTag) {
        Intent intent = new Intent(context, AddOnItemActivity.class);
        intent.putExtra("promotionId", promotionId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("isAcross", isAcross);
        intent.putExtra("source", source);
        intent.putExtra("promotionTag", promotionTag);
        intent.putExtra("title", title);
        intent.putExtra("promotionTips", promotionTips);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = (BaseFragment) Fragment.instantiate(this, AddOnItemFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }
}
