package com.galvalio.o2o.business.baihuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.fragment.BaihuoListFragment;

/**
 * The city's department stores; hosts BaihuoListFragment with the city id (empty: the current
 * city). A row opens BaihuoDetailActivity.
 */
public class BaihuoListActivity extends BaseTitleActivity {

    private static final String EXTRA_CITY_ID = "cityId";

    public static void launch(Context context, String cityId) {
        Intent intent = new Intent(context, BaihuoListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_CITY_ID, cityId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.oc_title_department_store);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BaihuoListFragment fragment = new BaihuoListFragment();
            Bundle args = new Bundle();
            args.putString(EXTRA_CITY_ID, getIntent().getStringExtra(EXTRA_CITY_ID));
            fragment.setArguments(args);
            showFragment(fragment);
        }
    }
}
