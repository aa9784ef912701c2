/*
 * Shows the push notification settings by hosting PushSettingFragment under the push_notification
 * title, with isBackEnabled returning false. It can be opened directly with start or launch.
 * createIntent builds the same Intent for a caller that starts it itself. onCreate reports a
 * statistics join point, built once at class load, before the base onCreate.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.PushSettingFragment;
import com.galvalio.o2o.stat.StatisticsAspect;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction推送设置
 */
public class PushSettingActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PushSettingActivity.java", PushSettingActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.PushSettingActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 22);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        // The fragment gets no arguments, so any extras on the launching Intent are not passed on
        // to it.
        fragment = (BaseFragment) Fragment.instantiate(this, PushSettingFragment.class.getName(), null);
		addFragment(fragment);
    }
    
    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.push_notification);
    }
    
    /**
     * 启动"推送设置"界面
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }
    
    /**
     * 创建推送设置intent 
     * @param context
     * @return 
     */
    public static Intent createIntent(Context context){
        // Builds the same Intent as start, including NEW_TASK for contexts that are not an
        // Activity, but leaves starting it to the caller.
        Intent intent = new Intent(context, PushSettingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public boolean isBackEnabled() {
    	return false;
    }
    
}
