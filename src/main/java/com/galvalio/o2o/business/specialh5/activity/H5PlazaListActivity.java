/*
 * An activity built on SpecialH5Activity that reports its creation to StatTracker before
 * delegating to the parent onCreate. Its start helper passes the given address through unchanged
 * as the "url" extra.
 */
package com.galvalio.o2o.business.specialh5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 广场活动
 */
public class H5PlazaListActivity extends SpecialH5Activity{
    /**
     * Built once in the static initializer and reused for every onCreate call.
     */
    private static   JoinPoint.StaticPart methodJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("H5PlazaListActivity.java", H5PlazaListActivity.class);
        methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                "com.galvalio.o2o.business.specialh5.activity.H5PlazaListActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 17);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built and reported before super.onCreate, so the stat event is recorded ahead of the
        // parent's setup.
        JoinPoint methodJoinPoint_androidosBundle = Factory.makeJP(methodJoinPoint, this,this, savedInstanceState);
        StatTracker.getInstance().onActivityCreate(methodJoinPoint_androidosBundle);
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, H5PlazaListActivity.class);
        // A context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
