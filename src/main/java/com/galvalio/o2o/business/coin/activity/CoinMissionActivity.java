/*
 * Hosts the coin-mission screen, showing a CoinMissionFragment built from the intent's extras.
 * Entry goes through start, or through startWithCode and launch, which record a mission-entry
 * statistic first. All of them hand the intent to the account manager's launchAfterLogin instead
 * of starting it directly. The title bar gets a rule icon on the right.
 */
package com.galvalio.o2o.business.coin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coin.fragment.CoinMissionFragment;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;

public class CoinMissionActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                CoinMissionFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,CoinMissionActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike the screens opened with startActivity, this one goes through launchAfterLogin,
        // with the new-task flag already set for non-Activity contexts.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    public static void startWithCode(Context context, String missionCode) {
        // A null or empty code skips the statistic but still opens the screen; for example,
        // launch(ctx, "") only ends up calling start.
        if (!TextUtils.isEmpty(missionCode)) {
            CoinStatistics.trackMissionEntry(missionCode);
        }
        start(context);
    }

    public static void launch(Context context, String missionCode) {
        startWithCode(context, missionCode);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.coin_mission_title);
    }

    @Override
    protected void initRightTitle() {
        super.initRightTitle();
        ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.title_image_view, null);
        view.setImageResource(R.drawable.mission_rule_icon);
        view.setOnClickListener(new CoinMissionActivity$1(this));
        setRightTitleView(view);
    }
}
