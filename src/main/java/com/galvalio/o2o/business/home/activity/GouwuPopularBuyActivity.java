package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.GouwuPopularBuyFragment;

/**
 * 人气抢购: hosts GouwuPopularBuyFragment. The title and location, when given, are passed to the
 * fragment as arguments.
 */
public class GouwuPopularBuyActivity extends BaseActivity {

    public static void start(Context context) {
        start(context, null, null, null, null);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context, String title, String latitude, String longitude, String cityId) {
        Intent intent = new Intent(context, GouwuPopularBuyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("cityId", cityId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        showFragment(Fragment.instantiate(this, GouwuPopularBuyFragment.class.getName(), getIntent().getExtras()));
    }
}
