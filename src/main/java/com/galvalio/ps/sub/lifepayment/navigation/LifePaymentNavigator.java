/*
 * Gathers the module's static screen jumps, each hosting a fragment class in the shared simple
 * fragment container. Two jumps build the fragment's argument bundle from model data through that
 * fragment's own factory method, and the pay-record jump passes no arguments.
 */
package com.galvalio.ps.sub.lifepayment.navigation;

import android.content.Context;

import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.sub.lifepayment.fragment.LifePaymentAddFamilyFragment;
import com.galvalio.ps.sub.lifepayment.fragment.LifePaymentPayRecordMainFragment;
import com.galvalio.ps.sub.lifepayment.fragment.LifePaymentQueryBillFragment;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;

import java.util.ArrayList;

/**
 * 生活缴费模块导航器
 */
public class LifePaymentNavigator {

    /**
     * 跳转到查询账单 fragment
     */
    public static void launchBillQuery(Context context, FamilyGroupBillListModel.FamilyBillModel familyBill, ArrayList<FamilyGroupBillListModel.Data> bills) {
        // The selected family bill and the full bill list both go into the arguments, so the query
        // screen gets its context without a second request.
        FFSimpleFragmentUI.launch(context, LifePaymentQueryBillFragment.class, LifePaymentQueryBillFragment.createArguments(familyBill, bills));
    }

    /**
     * 跳转到添加家庭页面
     */
    public static void launchAddFamily(Context context, FamilyGroupBillListModel.Data data) {
        // The group data is handed to newArguments as it is; the fragment decides what it means.
        FFSimpleFragmentUI.launch(context, LifePaymentAddFamilyFragment.class, LifePaymentAddFamilyFragment.newArguments(data));
    }

    public static void launchPayRecord(Context context){
        // No argument bundle is passed here.
        FFSimpleFragmentUI.launch(context , LifePaymentPayRecordMainFragment.class);
    }

}
