/*
 * Hosts the all-orders list under the apply_all_order title; start launches it with no extras, and
 * onCreate shows a plain KuaiyihuaAllOrdersFragment.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaAllOrdersFragment;

/**
 * 全部订单
 */
public class KuaiyihuaAllOrdersActivity extends GalvalioBaseAsyncActivity{
    

    /**
     * A null context is ignored without error. addFlags ORs the flag in; on this fresh intent that
     * gives the same result as setFlags.
     */
    public static void start(Context context){
        if(context != null) {
            Intent intent = new Intent(context, KuaiyihuaAllOrdersActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.apply_all_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is made with its constructor, so it gets no arguments and the activity's
        // extras are not passed on.
        showFragment(new KuaiyihuaAllOrdersFragment());
    }
}
