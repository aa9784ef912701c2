/*
 * Shows a goods list. start puts a TradeGoodsListModel into the intent, and onCreate reports the
 * creation to StatTracker, then adds a TradeGoodsListFragment whose arguments are the intent
 * extras. The title comes from a string resource.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.TradeGoodsListFragment;
import com.galvalio.o2o.business.trade.mvc.model.TradeGoodsListModel;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * @ClassName: TradeGoodsListActivity
 * @Description: 商品列表展示页面
 *
 */
public class TradeGoodsListActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initJoinPoints();
    }

    // join point of onCreate, reported to the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("TradeGoodsListActivity.java", TradeGoodsListActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradeGoodsListActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 19);
    }

    public static void start(Context context, TradeGoodsListModel listModel) {
        Intent intent = new Intent(context, TradeGoodsListActivity.class);
        Bundle bundle = new Bundle();
        // The model is stored as a Serializable under EXTRAS_BUNDLE_KEY, and it reaches the
        // fragment under that key because the extras become the fragment's arguments.
        bundle.putSerializable("EXTRAS_BUNDLE_KEY", listModel);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatTracker.aspectOf().trackCreate(joinPoint);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = null;
        // Without an intent the fragment is still created, with null arguments.
        if (intent != null) {
            bundle = intent.getExtras();
        }
        mFragment = (TradeGoodsListFragment) Fragment.instantiate(this, TradeGoodsListFragment.class.getName(), bundle);
        addFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.trade_goods_list);
    }

}
