/*
 * Hosts the brand discount fragment in a titled page and offers a helper that starts the page from
 * any Context. Creation is recorded with the statistics tracker before the base setup runs.
 */
package com.galvalio.o2o.business.brandpreferen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.brandpreferen.fragment.BrandDiscountFragment;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌优惠
 */
public class BrandDiscountActivity extends GalvalioBaseTitleActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recorded ahead of the base class setup, using the join point built when the class loads.
        StatTracker.getInstance().trackOnCreate(Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState));
        super.onCreate(savedInstanceState);

        // The fragment is created without arguments, so it receives no input from the launching
        // intent.
        Fragment fragment = Fragment.instantiate(this, BrandDiscountFragment.class.getName());
        setContainerFragment(fragment);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BrandDiscountActivity.class);
        // Starting an Activity from a non-Activity Context, such as the application context,
        // requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    static {
        Factory factory = new Factory("BrandDiscountActivity.java", BrandDiscountActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.brandpreferen.activity.BrandDiscountActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 21);
    }
}
