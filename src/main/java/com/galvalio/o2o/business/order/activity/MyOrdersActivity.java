/*
 * Opens the full order list screen, or a filtered one when launched with extras. start launches it
 * with no extras, while startWithStatus packs a ShowStatus ordinal plus order type and order
 * status strings into the intent. When extras are present, onCreate sets the title through
 * updateTitle. Without extras, it installs an OrderTitleView whose selection drives
 * OrderListFragment.filterOrders. In both cases the intent's extras bundle becomes the fragment's
 * arguments before replaceFragment places it.
 */
package com.galvalio.o2o.business.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.order.fragment.OrderListFragment;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.order.view.OrderTitleView;
import com.mirero.base.utils.ResourceUtils;

/**
 * 全部订单Activity
 * 
 */
public class MyOrdersActivity extends GalvalioBaseTitleActivity {
    
    private OrderTitleView titleView;
    
    public static void start(Context context) {
        Intent orderList = new Intent(context, MyOrdersActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context; an Activity caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            orderList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(orderList);
    }
    
    public static void startWithStatus(Context context , OrderUtils.ShowStatus status , String orderType, String orderStatus){
        Intent orderList = new Intent(context, MyOrdersActivity.class);
        if (!(context instanceof Activity)) {
            orderList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // The status is stored as its enum ordinal and compared back by ordinal in updateTitle, so
        // both sides depend on the declaration order of ShowStatus; a null status throws here.
        bundle.putInt(OrderUtils.showStatusKey, status.ordinal());   
        bundle.putString("orderType", orderType);
        bundle.putString("orderStatus", orderStatus);
        orderList.putExtras(bundle);
        context.startActivity(orderList);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Only the launch without extras gets the selectable title view.
            if (bundle != null) {
                updateTitle(bundle.getInt(OrderUtils.showStatusKey));
            } else {
             // 添加订单选项
                setupTitleView();
            }
        }
        
        // setupTitleView runs before this assignment, which works because its listener reads
        // orderListFragment only when a type is selected, and by then the field is set.
        orderListFragment = (OrderListFragment) OrderListFragment.instantiate(MyOrdersActivity.this,
                OrderListFragment.class.getName(), null);
        Bundle date = getIntent().getExtras();
        orderListFragment.setArguments(date);
        replaceFragment(orderListFragment);
    }

    /**
     * @descrb 添加头部Title
     *
     * */
    private void setupTitleView(){
        titleView = OrderTitleView.inflate(this);
        titleView.setOnSelectTypeListener(new OrderTitleView.OnSelectTypeListener() {
            
            @Override
            public void onTypeSelected(String orderStatus, String orderType) {
                orderListFragment.filterOrders(orderStatus, orderType);
            }
        });

        setCustomTitleView(titleView);
    }
    
    private void updateTitle(int type) {
        // Any ordinal other than the two matched here leaves the title unchanged.
        if (type == OrderUtils.ShowStatus.SHOW_UNPAID.ordinal()) {
            setTitle(ResourceUtils.getString(R.string.my_order_unpay));
        } else if(type == OrderUtils.ShowStatus.SHOW_PAID.ordinal()) {
            setTitle(ResourceUtils.getString(R.string.my_order_payed));
        }
    }

    public OrderListFragment orderListFragment;

}
