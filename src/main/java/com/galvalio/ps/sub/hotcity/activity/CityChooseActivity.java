package com.galvalio.ps.sub.hotcity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.ps.sub.hotcity.fragment.CitySearchEngineFragment;

/**
 * City picker: shows the city list with search. The chosen city is returned as the result,
 * with the extras CITY_ID and CITY_NAME.
 */
public class CityChooseActivity extends GalvalioBaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CityChooseActivity.class);
    }

    public static void startForResult(ActivityHost host, int requestCode) {
        host.startActivityForResult(newIntent(host.getContext()), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle args = intent != null ? intent.getExtras() : null;
        showFragment(Fragment.instantiate(this, CitySearchEngineFragment.class.getName(), args));
    }
}
