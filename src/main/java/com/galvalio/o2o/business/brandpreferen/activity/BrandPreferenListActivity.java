/*
 * Shows the brand offer list for an optional category by placing a list fragment in a titled page.
 * launch carries the category id in the intent extras, and onCreate hands those extras to the
 * fragment as its arguments. PreferenceSession is started at creation and stopped at destruction,
 * so it spans the page's lifetime. Both lifecycle calls are recorded with the statistics tracker
 * first.
 */
package com.galvalio.o2o.business.brandpreferen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.brandpreferen.fragment.BrandPreferenListFragment;
import com.galvalio.o2o.business.brandpreferen.session.PreferenceSession;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌优惠的二级页面，品牌优惠列表页面
 */
public class BrandPreferenListActivity extends GalvalioBaseTitleActivity{
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onDestroyStaticPart = null;

    public static void launch(Context context, String categoryId) {
        Intent intent = new Intent(context, BrandPreferenListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // For example, categoryId "12" gives extras with categoryId set to "12". A null or empty
        // id leaves the intent without extras.
        attachCategoryId(intent, categoryId);
        context.startActivity(intent);
    }
    
    private static void attachCategoryId(Intent intent, String categoryId) {
        // A null intent is ignored. Empty ids are dropped, so the fragment never receives a blank
        // category.
        if (intent != null) {
            if (!TextUtils.isEmpty(categoryId)) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                intent.putExtras(bundle);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        StatTracker.getInstance().trackOnCreate(Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState));
        
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no extras, getExtras returns null, and the fragment is then created without
        // arguments.
        Bundle bundle = intent == null ? null : intent.getExtras();
        BrandPreferenListFragment content = (BrandPreferenListFragment) Fragment.instantiate(this,BrandPreferenListFragment.class.getName(), bundle);
        setContainerFragment(content);
        
        // Started only after the fragment is attached. Each start here is paired with the stop in
        // onDestroy.
        PreferenceSession.start();
    }
    
    @Override
    protected void onDestroy() {
        StatTracker.getInstance().trackOnDestroy(Factory.makeJP(onDestroyStaticPart, this, this));
        super.onDestroy();
        // Stopped after the base class teardown, ending the session begun in onCreate.
        PreferenceSession.stop();
    }

    @Override
    protected String getPageTitle() {
        // The title comes from a string resource, so it follows the device locale.
        return getString(R.string.brand_list);
    }

    static {
        // Builds both static parts when the class loads, so they exist before the first onCreate
        // or onDestroy is tracked.
        Factory factory = new Factory("BrandPreferenListActivity.java", BrandPreferenListActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.galvalio.o2o.business.brandpreferen.activity.BrandPreferenListActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 51);
        onDestroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.galvalio.o2o.business.brandpreferen.activity.BrandPreferenListActivity", "", "", "", "void"), 63);
    }
}
