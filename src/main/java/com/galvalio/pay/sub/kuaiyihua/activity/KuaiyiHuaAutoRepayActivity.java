package com.galvalio.pay.sub.kuaiyihua.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.fragment.KuaiLiLaiH5Fragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaAutoRepayFragment;

/**
 * 快易花自动还款: KuaiyiHuaAutoRepayFragment fetches the signed parameters, then the H5 page is
 * opened in their place through openH5Fragment.
 */
public class KuaiyiHuaAutoRepayActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, KuaiyiHuaAutoRepayActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, KuaiyiHuaAutoRepayFragment.class.getName(), getIntent().getExtras()));
        }
    }

    /**
     * Replaces the loading page with the H5 page built from the bundle.
     */
    public void openH5Fragment(Bundle bundle) {
        replaceFragment(Fragment.instantiate(this, KuaiLiLaiH5Fragment.class.getName(), bundle));
    }
}
