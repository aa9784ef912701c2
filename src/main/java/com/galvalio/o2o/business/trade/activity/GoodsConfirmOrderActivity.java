/*
 * Hosts GoodsConfirmOrderFragment, which confirms an order for the cart goods passed as a CartData
 * extra. The page is opened either with a plain start or for a result. Back presses go to
 * TradeBackHandler instead of closing the page directly.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.GoodsConfirmOrderFragment;
import com.galvalio.o2o.business.trade.helper.TradeBackHandler;
import com.galvalio.o2o.business.trade.model.CartData;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 确认订单界面
 *
 */

public class GoodsConfirmOrderActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context, CartData cartData) {
        Intent intent = new Intent(context, GoodsConfirmOrderActivity.class);
        // GoodsConfirmOrderFragment reads the goods under this key.
        intent.putExtra("goods_info", cartData);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No NEW_TASK flag is added here. The caller is always an Activity, and it receives the result
     * under requestCode.
     */
    public static void startForResult(Activity activity, CartData cartData, int requestCode) {
        Intent intent = new Intent(activity, GoodsConfirmOrderActivity.class);
        intent.putExtra("goods_info", cartData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = new GoodsConfirmOrderFragment();
        // All extras, including goods_info, are handed to the fragment as it is attached.
        attachContentFragment(contentFragment, getIntent().getExtras(),  false);
    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.confirm_order);
    }

    /**
     * super.onBackPressed is not called, so whether the page closes is up to
     * TradeBackHandler.
     */
    @Override
    public void onBackPressed() {
        TradeBackHandler.getInstance().handleBackPressed(this);
    }
}
