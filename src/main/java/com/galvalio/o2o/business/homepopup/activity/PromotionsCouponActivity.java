/*
 * Opens a screen without a title bar that shows PromotionsCouponFragment for a given
 * PromotionsCouponModel. launch turns the model into extras through the fragment's newArguments,
 * and onCreate hands those same extras to the fragment it creates. Creation is reported to the
 * StatTracker aspect through a join point part built in the static initializer.
 */
package com.galvalio.o2o.business.homepopup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.homepopup.fragment.PromotionsCouponFragment;
import com.galvalio.o2o.business.homepopup.model.PromotionsCouponModel;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PromotionsCouponActivity extends GalvalioBaseActivity {

    public static void launch(final Context ctx, PromotionsCouponModel model) {
        Intent intent = new Intent(ctx, PromotionsCouponActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(PromotionsCouponFragment.newArguments(model));
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported before super.onCreate, with the saved state as the join point argument.
        StatTracker.aspectOf().onActivityCreate(Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState));
        super.onCreate(savedInstanceState);
        Fragment f = Fragment.instantiate(this, PromotionsCouponFragment.class.getName(), getIntent().getExtras());
        showFragment(f);
    }

    @Override
    public boolean hasTitleBar() {
        // Turns off the base class title bar for this screen.
        return false;
    }
    private  static  JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PromotionsCouponActivity.java", PromotionsCouponActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.homepopup.activity.PromotionsCouponActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 31);
    }


}
