/*
 * Shows the list of orders not yet picked up, titled from the my_order_unpick string resource.
 * onCreate creates an UnPickOrderListFragment, gives it the launching intent's extras as arguments
 * and places it with replaceFragment.
 */
package com.galvalio.o2o.business.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.order.fragment.UnPickOrderListFragment;

/**
 * 未提货订单列表
 * 
 *
 */
public class UnpickOrderListActivity extends GalvalioBaseTitleActivity {
    
    public static void start(Context context) {
        Intent orderList = new Intent(context, UnpickOrderListActivity.class);
        // The flag is needed when the caller is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            orderList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(orderList);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.my_order_unpick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        unpickOrderListFragment = (UnPickOrderListFragment) UnPickOrderListFragment.instantiate(UnpickOrderListActivity.this,
                UnPickOrderListFragment.class.getName(), null);
        // start adds no extras, so a launch through it leaves this null and the fragment gets no
        // arguments.
        Bundle date = getIntent().getExtras();
        unpickOrderListFragment.setArguments(date);
        replaceFragment(unpickOrderListFragment);
    }
    
    public UnPickOrderListFragment unpickOrderListFragment;

}
