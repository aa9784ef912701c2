/*
 * Shows the About screen by hosting an AboutFragment inside the base async activity, with the
 * title taken from the about string. A static join point descriptor for onCreate is built once
 * when the class loads. Each onCreate reports it to StatisticsAspect before the base setup runs.
 * start and launch open the screen from any Context.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.AboutFragment;
import com.galvalio.o2o.stat.StatisticsAspect;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction  关于
 */
public class AboutActivity extends GalvalioBaseAsyncActivity {
    /**
     * Built once in the static initializer and reused by every onCreate call; it stays null until
     * initStaticParts has run.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AboutActivity.java", AboutActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.AboutActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 35);
    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.about);
    }
    
    /**
     * 启动"关于"界面
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // A context that is not an Activity, such as an Application or Service, has no task to
        // start into, so NEW_TASK is needed or startActivity throws.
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
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        addFragment((AboutFragment) Fragment.instantiate(this, AboutFragment.class.getName()));
    }

    @Override
    public boolean isBackEnabled() {
    	return false;
    }
}
