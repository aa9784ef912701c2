package com.galvalio.o2o.business.baihuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.baihuo.fragment.BaihuoDetailFragment;

/**
 * Department store detail page of a plaza; hosts BaihuoDetailFragment with the title, city and
 * plaza ids. Empty ids make the fragment use the current city and plaza.
 */
public class BaihuoDetailActivity extends BaseTitleActivity {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CITY_ID = "cityId";
    private static final String EXTRA_PLAZA_ID = "plazaId";
    private static final String EXTRA_URL = "url";

    public static void launch(Context context, String title, String cityId, String plazaId, String url) {
        Intent intent = new Intent(context, BaihuoDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CITY_ID, cityId);
        intent.putExtra(EXTRA_PLAZA_ID, plazaId);
        intent.putExtra(EXTRA_URL, url);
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
            BaihuoDetailFragment fragment = new BaihuoDetailFragment();
            Bundle args = new Bundle();
            args.putString(EXTRA_TITLE, getIntent().getStringExtra(EXTRA_TITLE));
            args.putString(EXTRA_CITY_ID, getIntent().getStringExtra(EXTRA_CITY_ID));
            args.putString(EXTRA_PLAZA_ID, getIntent().getStringExtra(EXTRA_PLAZA_ID));
            args.putString(EXTRA_URL, getIntent().getStringExtra(EXTRA_URL));
            fragment.setArguments(args);
            showFragment(fragment);
        }
    }
}
