/*
 * Hosts the shake screen. onCreate builds a ShakeFragment from the intent's type extra, registers
 * with the floating-ball manager under the key "shake", may create the ball, and shows a one-time
 * guide overlay. After that, the fragment's shake type drives two things: type 1 shows the ball
 * and any other type hides it, and the title-bar menu opens the home history for type 1 or the
 * beacon history for any other type. onDestroy removes the registration.
 */
package com.galvalio.o2o.business.sales.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.AppConfig;
import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.fragment.ShakeFragment;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * 摇一摇主页面
 *
 */
public class ShakeActivity extends BaseTitleActivity implements FloatingBallListener {

    private FloatingBallView floatingBall;

    @Override
    protected int getLayoutResId() {
        return R.layout.shake_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is missing the type defaults to 1, the value that the ball logic and the
        // menu treat as the home shake type.
        int type = getIntent().getIntExtra("type", 1);
        contentFragment = (ShakeFragment) Fragment.instantiate(this, ShakeFragment.class.getName(),
                ShakeFragment.createArguments(type));
        setContentFragment(contentFragment);
        // Registering lets the manager call showFloatingBall or hideFloatingBall on this activity.
        // onDestroy unregisters with the same key.
        FloatingBallManager.register("shake", this);
        showFloatingBallIfNeeded();

        showShakeGuide();

        ((ShakeFragment)contentFragment).setOnShakeTypeChangedListener(new ShakeFragment.OnShakeTypeChangedListener() {
            @Override
            public void onShakeTypeChanged(int type) {
                // The ball exists only if showFloatingBall has run; until then, type changes have
                // no visible effect.
                if (floatingBall != null) {
                    // Type 1 shows the ball with the image from FloatingBallHelper, and any other
                    // type hides it.
                    if (type == 1) {
                        floatingBall.show(FloatingBallHelper.getBallImage());
                    } else {
                        floatingBall.hide();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingBallManager.unregister("shake", this);
    }

    @Override
    protected String getTitleText() {
        // No text title is given. initTitleBar puts the menu icon on the right of the title bar
        // instead.
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        addMenuButton(linearLayout);

        setRightTitleView(linearLayout);
    }

    private void addMenuButton(LinearLayout linearLayout) {
        ImageView refreshButton = createMenuIcon(R.drawable.icon_shake_menu);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read when the button is clicked, so the destination follows any type
                // change made after onCreate. Type 1 goes to the home history through its
                // login-gated launcher; any other type goes to the beacon history.
                if (getHistoryType() == 1) {
                    HomeShakeHistoryListActivity.launch(view.getContext());
                    StatEventLogger.logEvent("SHAKE_CHEACK_HISTORY");
                }
                else{
                    ShakeHistoryListActivity.launch(view.getContext());
                    StatEventLogger.logEvent("PLAZA_DETAIL_SHAKE_HISTORY");
                }
            }
        });
        linearLayout.addView(refreshButton);
    }

    public static void launch(Context context, int type) {
        // Logged-out users go through launchAfterLogin and logged-in users start the screen
        // directly, and both paths build the same intent.
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            Intent intent = createIntent(context, type);
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(createIntent(context, type));
        }
    }

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ShakeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // onCreate reads this extra back, using 1 as the default.
        intent.putExtra("type", type);

        return intent;
    }

    public ImageView createMenuIcon(int drawableId) {
        ImageView shareMenuView = new ImageView(this);
        // The drawable id is kept as the view's tag.
        shareMenuView.setTag(drawableId);
        shareMenuView.setImageResource(drawableId);
        // Only right padding is set, which spaces the icon from the edge of the title bar.
        shareMenuView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);

        return shareMenuView;
    }

    private int getHistoryType() {
        // Casts contentFragment to the ShakeFragment set in onCreate. In the shown code it is only
        // called from the menu click.
        return ((ShakeFragment)contentFragment).getShakeType();
    }

    private void showFloatingBallIfNeeded() {
        Set<String> floatingSet = FloatingBallHelper.getEnabledPages();
        // The emptiness check runs before contains. The ball is created only when the enabled-page
        // set includes "shake".
        if (!CollectionUtils.isEmpty(floatingSet) && floatingSet.contains("shake")) {
            showFloatingBall();
        }
    }

    @Override
    public void showFloatingBall() {
        // The ball is built once, and later calls do nothing while it exists. It is placed at (10,
        // 130) and tagged with its statistic event id, and a click opens the floating-ball
        // launcher from this activity.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 130);
            floatingBall.setEventId("1111_MAINPAGE_XF_YYY");
            floatingBall.setOnBallClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatingBallLauncher.launch(ShakeActivity.this);
                }
            });

        }
    }

    @Override
    public void hideFloatingBall() {
        // Does nothing before the ball has been created.
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }

    private void showShakeGuide() {
        // The flag defaults to false, so the guide appears on each visit until the user taps it.
        boolean isShowed = AppConfig.getBoolean("is_show_shake_guide", false);
        if (!isShowed) {
            View shakeGuide = findViewById(R.id.shake_guide);
            shakeGuide.setVisibility(View.VISIBLE);
            shakeGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap stores the flag so later onCreate calls skip the guide, then hides
                    // the overlay.
                    AppConfig.put("is_show_shake_guide", Boolean.valueOf(true));
                    v.setVisibility(View.GONE);
                }
            });
        }
    }
}
