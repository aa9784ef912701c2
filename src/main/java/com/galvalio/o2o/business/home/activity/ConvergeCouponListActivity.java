package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.ConvergeCouponListFragment;

/**
 * 优惠券聚合列表: hosts ConvergeCouponListFragment for one search type, optionally in one plaza.
 */
public class ConvergeCouponListActivity extends BaseActivity {

    public static void launch(Context context, String searchType, String plazaId) {
        Intent intent = new Intent(context, ConvergeCouponListActivity.class);
        intent.putExtra("search_type", searchType);
        intent.putExtra("plaza_id", plazaId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, ConvergeCouponListFragment.class.getName(), getIntent().getExtras()));
    }
}
