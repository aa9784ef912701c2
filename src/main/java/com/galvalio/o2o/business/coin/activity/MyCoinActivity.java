/*
 * Hosts the my-coin screen: onCreate shows a MyCoinFragment with the intent's extras as arguments,
 * start and launch route the intent through launchAfterLogin, and initRightTitle puts a rule icon
 * at the right of the title bar. The title text comes from ResourceUtils.getString rather than the
 * activity's own getString.
 */
package com.galvalio.o2o.business.coin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coin.fragment.MyCoinFragment;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;
import com.mirero.base.utils.ResourceUtils;

/**
 * 我的飞币
 *
 */
public class MyCoinActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragment = (BaseFragment) Fragment.instantiate(this,
                MyCoinFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);

    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_txt_my_coin);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,MyCoinActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flag is set before the hand-off, so it travels with the intent whatever
        // launchAfterLogin does with it.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    /**
     * Caches the rule icon; it is null until the first initRightTitle call, and the check below
     * keeps later calls from adding a second icon.
     */
    private ImageView ruleIconView = null;
    @Override
    protected void initRightTitle() {
        super.initRightTitle();
        if (ruleIconView == null) {
            ruleIconView = (ImageView) getLayoutInflater().inflate(R.layout.title_image_view, null);
            ruleIconView.setImageResource(R.drawable.coin_icon_rule);
            ruleIconView.setOnClickListener(new MyCoinActivity$1(this));
            setRightTitleView(ruleIconView);
        }
    }
}
