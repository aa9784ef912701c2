/*
 * Shows the detail of one feedback entry by hosting FeelbackDetailFragment under a fixed title.
 * start serializes the given FeelbackModel into the extras under feelback_detail. onCreate passes
 * those extras to the fragment as its arguments. A statistics join point for onCreate is built
 * once at class load and reported before the base onCreate.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.FeelbackDetailFragment;
import com.galvalio.o2o.business.setting.model.FeelbackModel;
import com.galvalio.o2o.stat.StatisticsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction 意见详情
 * 
 */
public class FeelbackDetailActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeelbackDetailActivity.java", FeelbackDetailActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.FeelbackDetailActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.setting_feelback_detail_activity_title);
    }

    /**
     * 启动意见详情
     * 
     * @param feelback
     */
    public static void start(Context context, FeelbackModel feelback) {
        Intent intent = new Intent(context, FeelbackDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // The model travels in the Intent as a Serializable, under the key that the fragment's
        // arguments will carry.
        bundle.putSerializable("feelback_detail", feelback);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Delegates to start, so both names open the same screen with the same extras.
     */
    public static void launch(Context context, FeelbackModel feelback) {
        start(context, feelback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        addFragment(Fragment.instantiate(this, FeelbackDetailFragment.class.getName(), getIntent().getExtras()));
    }

}
