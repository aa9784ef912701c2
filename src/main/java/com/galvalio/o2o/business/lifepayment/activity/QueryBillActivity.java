/*
 * Bill query screen. start builds extras from the business code, the selected institution index
 * and the account model through QueryBillFragment.buildArguments, and onCreate passes them to a
 * new QueryBillFragment.
 */
package com.galvalio.o2o.business.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lifepayment.fragment.QueryBillFragment;
import com.galvalio.o2o.business.lifepayment.model.AccountListItemModel;

/**
 * 查询账单页面
 *
 */
public class QueryBillActivity extends GalvalioBaseAsyncActivity{

    @Override
    protected String getTitleText() {
        // Returns null rather than a string resource, unlike the titled lifepayment screens.
        return null;
    }

    public static void start(Context context, int businessCode, int selectedInstitutionIndex, AccountListItemModel accountListItemModel){
        Intent intent = new Intent(context, QueryBillActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The fragment's own builder defines the extras, so its reader and this launcher agree on
        // the keys.
        intent.putExtras(QueryBillFragment.buildArguments(businessCode, selectedInstitutionIndex, accountListItemModel));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle args = intent != null ? intent.getExtras() : null;
        QueryBillFragment fragment = (QueryBillFragment) Fragment.instantiate(this, QueryBillFragment.class.getName(), args);
        setContentFragment(fragment);
    }
}
