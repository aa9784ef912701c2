/*
 * Hosts the KuaiyiHua assist page and lets callers swap in the KuaiLiLai H5 fragment afterwards.
 * start puts kq_account on the intent, and onCreate copies that extra into the assist fragment's
 * arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiLiLaiH5Fragment;
import com.galvalio.pay.fragment.KuaiyiHuaAssistFragment;

public class KuaiyiHuaAssistActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getActivityTitle() {
        return getString(R.string.apply_assist_tip);
    }

    private void showAssistFragment() {
        Bundle bundle = new Bundle();
        // Only kq_account is copied, so other extras on the intent do not reach the fragment. A
        // missing extra gives a null value.
        bundle.putString("kq_account", getIntent().getStringExtra("kq_account"));
        currentFragment = (KuaiyiHuaAssistFragment) KuaiyiHuaAssistFragment.instantiate(this, KuaiyiHuaAssistFragment.class.getName()
                , bundle);
        replaceFragment(currentFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAssistFragment();
    }

    public void showH5Fragment(Bundle bundle) {
        currentFragment = (KuaiLiLaiH5Fragment) KuaiLiLaiH5Fragment.instantiate(this, KuaiLiLaiH5Fragment.class.getName(), bundle);
        replaceFragment(currentFragment);
    }

    public void openH5Fragment(Bundle bundle) {
        showH5Fragment(bundle);
    }

    public static void start(Context context, String kqAccount) {
        Intent intent = new Intent(context,KuaiyiHuaAssistActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("kq_account", kqAccount);
        // Starts directly through the context rather than through ActivityLauncher. The NEW_TASK
        // flag covers non-Activity contexts.
        context.startActivity(intent);
    }
}
