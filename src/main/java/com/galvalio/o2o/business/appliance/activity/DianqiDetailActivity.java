package com.galvalio.o2o.business.appliance.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.appliance.fragment.DianqiDetailFragment;

/**
 * Appliance detail page of a plaza; hosts DianqiDetailFragment with the city and plaza ids.
 */
public class DianqiDetailActivity extends BaseTitleActivity {

    private static final String EXTRA_CITY_ID = "cityId";
    private static final String EXTRA_PLAZA_ID = "plazaId";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void launch(Context context, String cityId, String plazaId, String url, String title) {
        Intent intent = new Intent(context, DianqiDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_CITY_ID, cityId);
        intent.putExtra(EXTRA_PLAZA_ID, plazaId);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        return TextUtils.isEmpty(title) ? null : title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            DianqiDetailFragment fragment = new DianqiDetailFragment();
            Bundle args = new Bundle();
            args.putString(EXTRA_CITY_ID, getIntent().getStringExtra(EXTRA_CITY_ID));
            args.putString(EXTRA_PLAZA_ID, getIntent().getStringExtra(EXTRA_PLAZA_ID));
            args.putString(EXTRA_URL, getIntent().getStringExtra(EXTRA_URL));
            fragment.setArguments(args);
            showFragment(fragment);
        }
    }
}
