/*
 * Opens the refund request screen for an order, passing the order number, product id and
 * shopping-cart flag to RefundCreateDetailFragment as extras. The launcher refuses an empty order
 * number with a toast instead of starting the screen.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.RefundCreateDetailFragment;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 退款申请页
 *
 */
public class RefundCreateDetailActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.refund_request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = null;
        // With no intent, bundle stays null and the fragment is created without arguments.
        if(intent != null) {
            bundle = intent.getExtras();
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, RefundCreateDetailFragment.class.getName(), bundle);
        showContentFragment(contentFragment);
    }

    /**
     * 已选择商品的退款
     * @param context
     * @param orderno
     */
    public static void start(Context context, String orderno, String productId, String isShoppingCart) {

        Intent intent = new Intent(context, RefundCreateDetailActivity.class);
        // All three values are put in as strings, even isShoppingCart, so the fragment must read
        // them as strings.
        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("productId", productId);
        bundle.putString("isShoppingCart", isShoppingCart);
        // A null or empty orderno shows the invalid-data toast and nothing is started. productId
        // and isShoppingCart are not checked.
        if (TextUtils.isEmpty(orderno)) {
            ToastUtils2.show(R.string.order_data_invalide_format);
        } else {
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                // Only non-Activity contexts get NEW_TASK. setFlags on this fresh intent leaves
                // that as the only flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
