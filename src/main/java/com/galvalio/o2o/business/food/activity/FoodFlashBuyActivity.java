/*
 * Hosts FoodFlashBuyTabFragment as the content of a titled activity. The static launchers start it
 * from the activity that owns a given view, optionally with a store id. onCreate reports a page
 * open and passes the intent's extras to the fragment as its arguments.
 */
package com.galvalio.o2o.business.food.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.brand.food.fragment.FoodFlashBuyTabFragment;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 美食抢购界面
 */
public class FoodFlashBuyActivity extends GalvalioBaseTitleActivity {

    // 统计埋点切点
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        initTracking();
    }

    private static void initTracking() {
        Factory factory = new Factory("FoodFlashBuyActivity.java", FoodFlashBuyActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.galvalio.o2o.business.food.activity.FoodFlashBuyActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 44);
    }

    public static void launch(View v) {
        // The activity that owns the view serves as the context for starting the new screen.
        Activity context = ActivityUtils.getActivity(v);
        Intent intent = new Intent(context, FoodFlashBuyActivity.class);
        context.startActivity(intent);
    }
    
    public static void launchWithStoreId(View v, String storeId) {
        Activity context = ActivityUtils.getActivity(v);
        Intent intent = new Intent(context, FoodFlashBuyActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        StatTracker.aspectOf().trackPageOpen(joinPoint);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String storeId = intent.getStringExtra("store_id");
        // When the intent has no extras, as after launch(View), getExtras returns null and the
        // fragment is created with null arguments.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if(bundle != null){
            // The store id is written back under the key it was read from, so the fragment finds
            // it at store_id.
            bundle.putString("store_id", storeId);
        }
        setContentFragment((FoodFlashBuyTabFragment) Fragment.instantiate(this, FoodFlashBuyTabFragment.class.getName(),bundle));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.band_flash_sales_title);
    }

}
