/*
 * Hosts FeedBackFragment for submitting feedback and passes it the first-level feedback type
 * chosen by the caller. Two statistics join points are prepared at class load. onCreate reports
 * before its base setup, and onStart reports after super.onStart. Activity results are forwarded
 * to the hosted fragment, which is kept in the inherited fragment field.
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
import com.galvalio.o2o.business.setting.fragment.FeedBackFragment;
import com.galvalio.o2o.business.setting.model.FeelBack1LevelTypeModel;
import com.galvalio.o2o.stat.StatisticsAspect;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction  反馈意见
 */
public class FeedBackActivity extends GalvalioBaseAsyncActivity {    
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Describes onStart, which takes no arguments, so its join point is built with only this and
     * target.
     */
    private static JoinPoint.StaticPart onStartStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.FeedBackActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 20);
        onStartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.galvalio.o2o.business.setting.activity.FeedBackActivity",
                "", "", "", "void"), 28);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this, FeedBackFragment.class.getName(), getIntent().getExtras());
        addFragment(fragment);
    }
    
    @Override
    protected void onStart() {    
        JoinPoint joinPoint = Factory.makeJP(onStartStaticPart, this, this);
        try {
            super.onStart();
        } finally {
            // Placed in finally, so the report is made whether super.onStart returns normally or
            // throws; any exception still propagates afterwards.
            StatisticsAspect.aspectOf().afterMethod(joinPoint);
        }
    }
    
    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.label_txt_feedback);
    }
    
    /**
     * 启动"反馈意见"界面
     * @param context
     */
    public static void start(Context context, FeelBack1LevelTypeModel feelback1LevelTypeSelected) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        Bundle bundle = new Bundle();
        // Stored under feelback_level1_type_selected even when null; onCreate then hands these
        // extras to FeedBackFragment as its arguments.
        bundle.putSerializable("feelback_level1_type_selected", feelback1LevelTypeSelected);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on to the hosted fragment after the base handling; fragment is
        // assigned in onCreate, which runs before the activity can receive results.
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
