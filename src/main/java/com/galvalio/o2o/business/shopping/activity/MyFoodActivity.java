package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.shopping.fragment.MyFoodFragment;
import com.galvalio.o2o.stat.StatHelper;

/**
 * 我的美食(试吃); hosts MyFoodFragment opened on the given tab. The entry event, when given, is
 * tracked as the page opens.
 */
public class MyFoodActivity extends GalvalioBaseActivity {

    public static void launch(Context context, int tabType, String eventId) {
        Intent intent = new Intent(context, MyFoodActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tabType", tabType);
        if (!TextUtils.isEmpty(eventId)) {
            StatHelper.trackEvent(eventId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        contentFragment = (BaseFragment) Fragment.instantiate(this, MyFoodFragment.class.getName(), null);
        contentFragment.setArguments(extras != null ? extras : new Bundle());
        setContentFragment(contentFragment);
    }
}
