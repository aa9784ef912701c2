package com.galvalio.o2o.business.illegalpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.illegalpay.fragment.IllegalConfirmOrderFragment;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderModel;
import com.galvalio.o2o.business.illegalpay.model.IllegalOrdersResultModel;

/**
 * The fines of an order and their total, before the order goes to the cashier.
 */
public class IllegalConfirmOrderActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context, CreateOrderModel order, IllegalOrdersResultModel.IllegalOrdersDataModel ordersData) {
        Bundle extras = new Bundle();
        extras.putSerializable("createorder_model", order);
        extras.putSerializable("illegalorders_model", ordersData);
        open(context, IllegalConfirmOrderActivity.class, extras);
    }

    public static void launch(Context context, CreateOrderModel order, IllegalOrdersResultModel.IllegalOrdersDataModel ordersData) {
        start(context, order, ordersData);
    }

    static void open(Context context, Class<?> page, Bundle extras) {
        Intent intent = new Intent(context, page);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras become the fragment's arguments unchanged.
        contentFragment = (BaseFragment) Fragment.instantiate(this, IllegalConfirmOrderFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }
}
