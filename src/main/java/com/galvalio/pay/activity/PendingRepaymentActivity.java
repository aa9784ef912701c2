package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.fragment.PendingRepaymentFragment;

/**
 * 待还款: the repayments due within seven days (limit type 1) or all of them (limit type 2).
 */
public class PendingRepaymentActivity extends GalvalioBaseAsyncActivity {

    private static final String EXTRA_LIMIT_TYPE = "limit_type";
    private static final String EXTRA_CONTACT_NAME = "contactname";
    private static final int LIMIT_WEEK = 1;
    private static final int LIMIT_ALL = 2;

    public static void launchWeekRepayment(Context context, String contactName) {
        launch(context, LIMIT_WEEK, contactName);
    }

    public static void launchAllRepayment(Context context, String contactName) {
        launch(context, LIMIT_ALL, contactName);
    }

    private static void launch(Context context, int limitType, String contactName) {
        if (context != null) {
            Intent intent = new Intent(context, PendingRepaymentActivity.class);
            intent.putExtra(EXTRA_LIMIT_TYPE, limitType);
            intent.putExtra(EXTRA_CONTACT_NAME, contactName);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected String getTitleText() {
        int limitType = getIntent().getIntExtra(EXTRA_LIMIT_TYPE, LIMIT_ALL);
        return getString(limitType == LIMIT_WEEK ? R.string.week_repayment : R.string.all_repayment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String contactName = getIntent().getStringExtra(EXTRA_CONTACT_NAME);
        int limitType = getIntent().getIntExtra(EXTRA_LIMIT_TYPE, LIMIT_ALL);
        PendingRepaymentFragment fragment = new PendingRepaymentFragment();
        fragment.setArguments(limitType == LIMIT_WEEK
                ? PendingRepaymentFragment.createWeekRepaymentArgs(contactName)
                : PendingRepaymentFragment.createAllRepaymentArgs(contactName));
        showFragment(fragment);
    }
}
