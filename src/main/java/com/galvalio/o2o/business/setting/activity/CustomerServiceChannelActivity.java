/*
 * Hosts ServiceChannelsFragment under a fixed customer service channel title. start opens the
 * screen from any Context without extras, but onCreate still hands whatever extras the Intent
 * carries to the fragment. A statistics join point for onCreate is built once at class load and
 * passed to StatisticsAspect before the base onCreate runs.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.ServiceChannelsFragment;
import com.galvalio.o2o.stat.StatisticsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction 客服渠道
 */
public class CustomerServiceChannelActivity extends GalvalioBaseAsyncActivity{
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CustomerServiceChannelActivity.java", CustomerServiceChannelActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.CustomerServiceChannelActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 32);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.setting_customer_service_channel_title);
    }

    /**
     * 启动"客服渠道"界面
     * 
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceChannelActivity.class);
        // A context that is not an Activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The join point records this activity as both this and target, with the saved state
        // bundle as its argument, matching the signature set up in initStaticParts.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        addFragment(Fragment.instantiate(this, ServiceChannelsFragment.class.getName(), getIntent().getExtras()));
    }

}
