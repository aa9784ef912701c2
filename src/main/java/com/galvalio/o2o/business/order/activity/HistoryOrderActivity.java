package com.galvalio.o2o.business.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.order.fragment.HistoryOrderListFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 历史订单Activity: hosts the history order list; the launch extras go to the fragment as its
 * arguments ("orderStatus" filters the list).
 */
public class HistoryOrderActivity extends GalvalioBaseTitleActivity {

    /**
     * The NEW_TASK flag is added only for non-Activity contexts, which need it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HistoryOrderActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.history_order_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentFragment = (BaseFragment) BaseFragment.instantiate(HistoryOrderActivity.this,
                HistoryOrderListFragment.class.getName(), getIntent().getExtras());
        replaceFragment(currentFragment);
    }
}
