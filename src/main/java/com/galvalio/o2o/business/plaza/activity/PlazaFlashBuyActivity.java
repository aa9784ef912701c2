package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.plaza.fragment.PlazaFlashBuyFragment;

/**
 * 广场闪购列表: the plaza's flash-buy goods; hosts PlazaFlashBuyFragment with the launch extras as
 * its arguments. The title given at launch is shown, else the plaza's name.
 */
public class PlazaFlashBuyActivity extends AbstractPlazaListActivity {

    private static final String KEY_TITLE = "title";

    public static void start(Context context, String plazaId, String plazaName, String preFragment, String title) {
        Intent intent = new Intent(context, PlazaFlashBuyActivity.class);
        Bundle bundle = buildPlazaBundle(plazaId, plazaName, null, null, preFragment);
        bundle.putString(KEY_TITLE, title);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String plazaId, String plazaName, String preFragment, String title) {
        start(context, plazaId, plazaName, preFragment, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent() == null ? null : getIntent().getExtras();
        contentFragment = (BaseFragment) Fragment.instantiate(this, PlazaFlashBuyFragment.class.getName(), args);
        setContentFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        String title = intent.getStringExtra(KEY_TITLE);
        return TextUtils.isEmpty(title) ? intent.getStringExtra("plaza_name") : title;
    }
}
