/*
 * Shows the feedback list by hosting FeelbackListFragment under a fixed title. start opens the
 * screen from any Context with no extras, while onCreate still forwards any extras the Intent has
 * to the fragment. The onCreate join point is built once when the class loads and reported to
 * StatisticsAspect before the base onCreate runs.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.FeelbackListFragment;
import com.galvalio.o2o.stat.StatisticsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 *投诉反馈：意见列表
 * 
 */
public class FeelbackListActivity extends GalvalioBaseAsyncActivity {
    /**
     * Null until the static initializer runs initStaticParts, which happens before any onCreate.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeelbackListActivity.java", FeelbackListActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.FeelbackListActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 32);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.setting_feelback_list_activity_title);
    }
    
    /**
     * 启动意见列表
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeelbackListActivity.class);
        // NEW_TASK is needed when starting from a context that is not an Activity, such as an
        // Application.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        addFragment(Fragment.instantiate(this, FeelbackListFragment.class.getName(), getIntent().getExtras()));
    }

}
