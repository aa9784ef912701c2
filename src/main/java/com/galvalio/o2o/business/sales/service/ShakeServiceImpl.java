/*
 * Implements the outward sales operations by launching ShakeActivity at a given tab index:
 * openSales uses index 1 and openSalesList index 2.
 */
package com.galvalio.o2o.business.sales.service;

import android.content.Context;

import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2ocommon.ffservice.an.SalesOperations;

/**
 * 实现外部服务接口的内容
 * 
 */
public class ShakeServiceImpl implements SalesOperations {

    @Override
    public void openSalesTab(Context context, int index) {
        ShakeActivity.launch(context, index);
    }

    @Override
    public void openSales(Context context) {
        openSalesTab(context, 1);
    }

    @Override
    public void openSalesList(Context context) {
        openSalesTab(context, 2);
    }

}
