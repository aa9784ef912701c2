/*
 * An activity built on H5Activity that reports its creation to StatTracker before delegating to
 * the parent onCreate. Its start helper does not forward the given address. Instead it reads the
 * shopId and groupId query parameters from it and builds the page address through
 * H5Pages.LINE_DETAIL.
 */
package com.galvalio.o2o.business.specialh5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 队伍详情页
 */
public class H5QueueDetailActivity extends H5Activity{

    private static   JoinPoint.StaticPart methodJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("H5QueueDetailActivity.java", H5QueueDetailActivity.class);
        methodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                "com.galvalio.o2o.business.specialh5.activity.H5QueueDetailActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built and reported before super.onCreate, so the stat event comes first.
        JoinPoint methodJoinPoint_androidosBundle = Factory.makeJP(methodJoinPoint,this,this, savedInstanceState);
        StatTracker.getInstance().onActivityCreate(methodJoinPoint_androidosBundle);
        super.onCreate(savedInstanceState);
    }


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, H5QueueDetailActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Uri uri = Uri.parse(url);
        String shopId = uri.getQueryParameter("shopId");
        String queueId = uri.getQueryParameter("groupId");
        intent.putExtra("url", H5Pages.LINE_DETAIL.getUrl(shopId,queueId));
        context.startActivity(intent);
    }


}
