/*
 * Shows the pay success result and, on one launch path, a floating ball. startWithResult marks the
 * intent with "from" 0 and startWithSuccess with "from" 2; both put their model under
 * "extra_data", and the fragment gets the whole extras bundle. When from is 0, which is also the
 * default if the key is absent, the activity registers with FloatingBallManager under
 * "goodspayfinish". It then shows the ball if that page is listed as supported. On back press it
 * tells the fragment to send its pay response, and in onDestroy it unregisters.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.state.FloatingBallState;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBall;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.FfPayPaySuccessFragment;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.model.PaySuccessModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

public class FfPayPaySuccessActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    /**
     * Read once in onCreate. It decides the floating ball, back-press and onDestroy behaviour
     * together, which keeps registration and unregistration paired.
     */
    private int fromType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        fromType = getIntent().getIntExtra("from", 0);
        if (fromType == 0) {
            showFloatingBallIfNeeded();
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pay_result);
    }

    private FfPayPaySuccessFragment successFragment;

    private void initFragment() {
        successFragment = (FfPayPaySuccessFragment) Fragment.instantiate(this,
                FfPayPaySuccessFragment.class.getName(), getIntent().getExtras());
        showFragment(successFragment);
    }

    public static void launch(Context context, PayResultModel model, String extraString) {
        startWithResult(context, model, extraString);
    }

    public static void launch(Context context, PaySuccessModel model) {
        startWithSuccess(context, model);
    }

    public static void startWithResult(Context context, PayResultModel model, String extraString) {
        Intent intent = new Intent(context, FfPayPaySuccessActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The type stored under "extra_data" depends on the launcher: a PayResultModel here, a
        // PaySuccessModel in startWithSuccess.
        intent.putExtra("extra_data", model);
        intent.putExtra("from", 0);
        intent.putExtra("extra_string_data", extraString);
        context.startActivity(intent);
    }

    public static void startWithSuccess(Context context, PaySuccessModel model) {
        Intent intent = new Intent(context, FfPayPaySuccessActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_data", model);
        intent.putExtra("from", 2);
        context.startActivity(intent);
    }

    private FloatingBall floatingBall;

    private void showFloatingBallIfNeeded() {
        // Registration happens whether or not the ball is then shown, which matches the
        // unconditional unregister in onDestroy for from 0.
        FloatingBallManager.register("goodspayfinish",this);
        Set<String> supportPageSet = com.galvalio.o2o.ffcommon.floatingball.state.FloatingBallState
                .getSupportedPages();
        // A null or empty supported-page set means no ball is shown.
        if (!CollectionUtils.isEmpty(supportPageSet)
                && supportPageSet.contains("goodspayfinish")) {
            showFloatingBall();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the from-0 path sends the pay response, and only once the fragment exists.
        if (fromType == 0 && successFragment != null) {
            successFragment.sendPayResponse();
        }
        super.onBackPressed();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fromType == 0) {
            FloatingBallManager.unregister("goodspayfinish",this);
        }
    }

    /*********************************小球浮动以下*****************************************************/
    @Override
    public void showFloatingBall() {
        // The ball is created once and reused. Later calls only show it again.
        if (floatingBall == null) {
            floatingBall = new FloatingBall(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_ZFWCY");
            floatingBall.setOnBallClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    FloatingBallLauncher.launch(FfPayPaySuccessActivity.this);
                }
            });
        }
        // Display data is fetched from FloatingBallState on every show, so each show uses the
        // current state.
        floatingBall.show(FloatingBallState.getDisplayData());
    }

    @Override
    public void hideFloatingBall() {
        // Does nothing if the ball was never created.
        if (floatingBall != null) {
            floatingBall.dismiss();
        }
    }
    /************************************小球浮动以上***************************************************/

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    @Override
    public boolean isDefaultOptionEnabled() {
        return false;
    }
}
