/*
 * Opens the feedback type selection screen, hosting FeelbackTypeSelectListFragment under a fixed
 * title. Unlike the business selection screen, it is started with startActivity and returns no
 * result. start and launch both open it. onCreate reports a statistics join point, built once at
 * class load, before the base onCreate, and then passes the Intent extras to the fragment.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.FeelbackTypeSelectListFragment;
import com.galvalio.o2o.stat.StatisticsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 *投诉反馈：意见类型选择
 * 
 */
public class FeelbackTypeSelectActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeelbackTypeSelectActivity.java", FeelbackTypeSelectActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 32);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.setting_feelback_type_select_titile);
    }
    
    /**
     * 启动意见类型选择
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeelbackTypeSelectActivity.class);
        // A context that is not an Activity needs NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The report comes first, so it is made before the base class sets up the screen and the
        // fragment is added.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        addFragment(Fragment.instantiate(this, FeelbackTypeSelectListFragment.class.getName(), getIntent().getExtras()));
    }

}
