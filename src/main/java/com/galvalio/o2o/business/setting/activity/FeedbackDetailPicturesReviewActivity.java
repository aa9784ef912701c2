/*
 * Shows feedback pictures by hosting FeedbackDetailPicturesReviewFragment on the plain base
 * activity rather than the async one. start puts into the extras the index of the picture to open
 * and a single string of picture paths. onCreate passes those extras on to the fragment. A
 * statistics join point for onCreate is built once per class and reported before the base
 * onCreate.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.setting.fragment.FeedbackDetailPicturesReviewFragment;
import com.galvalio.o2o.stat.StatisticsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction 意见详情：查看意见图片
 */
public class FeedbackDetailPicturesReviewActivity extends GalvalioBaseActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeedbackDetailPicturesReviewActivity.java", FeedbackDetailPicturesReviewActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.FeedbackDetailPicturesReviewActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);

        fragment = (BaseFragment) Fragment.instantiate(this, FeedbackDetailPicturesReviewFragment.class.getName(),
                getIntent().getExtras());
        // Sets the same extras again as arguments, after instantiate has already applied them.
        fragment.setArguments(getIntent().getExtras());
        addFragment(fragment);
    }

    /**
     * 启动意见详情：查看意见图片界面
     * 
     * @param context
     * @param currentReview 当前查看图片的序号
     * @param picturePaths uri
     */
    public static void start(Context context, int currentReview, String picturePaths) {
        Intent intent = new Intent(context, FeedbackDetailPicturesReviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // currentReview is the position of the picture to show first, e.g. 0 for the first one;
        // picturePaths carries every path in one String under feelback_detail_pictures.
        bundle.putInt("currentReview", currentReview);
        bundle.putString("feelback_detail_pictures", picturePaths);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Delegates to start, so both names open the screen with the same extras.
     */
    public static void launch(Context context, int currentReview, String picturePaths) {
        start(context, currentReview, picturePaths);
    }
}
