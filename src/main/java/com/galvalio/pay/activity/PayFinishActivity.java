/*
 * Shows the payment result page and reports the result when the user leaves it. The launch extras
 * carry a PayResultModel, a pay code and an order id to PayFinishFragment, and both the complete
 * button and the back key ask the fragment to send the pay result first. The page also takes part
 * in a floating-ball feature under the key "goodspayfinish": it registers as listener on create,
 * shows the ball at once if that key is among the current page keys, and unregisters on destroy.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallEventHelper;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.state.FloatingBallState;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBall;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.PayFinishFragment;
import com.galvalio.pay.model.PayResultModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.Set;

/**
 * 功 能：支付完成界面
 *
 */
public class PayFinishActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {
    private PayFinishFragment fragment;
    /**
     * Built on the first showFloatingBall call and reused after that; until then it is null, which
     * hideFloatingBall allows for.
     */
    private FloatingBall floatingBall;

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.pay_result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (PayFinishFragment)Fragment.instantiate(this, PayFinishFragment.class.getName(), getIntent().getExtras());
        addFragment(fragment);
        // Registers before the check below, and onDestroy undoes it with the same key.
        FloatingBallEventHelper.register("goodspayfinish", this);
        showFloatingBallIfNeeded();
    }

    public static void start(Context context, PayResultModel model, int paycode, String orderId) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        // These three extras under fixed keys all reach the fragment, because onCreate forwards
        // every extra as its arguments.
        intent.putExtra("extra_data", model);
        intent.putExtra("extra_int_data", paycode);
        intent.putExtra("extra_string_data", orderId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean canSwipeBackLeft() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    private TextView completeButton;

    @Override
    protected void initTitleView() {
        super.initTitleView();
        // The null check stops a second call from inflating and setting another button.
        if (completeButton == null) {
            completeButton = (TextView)getLayoutInflater().inflate(R.layout.title_text_view, null);
            completeButton.setText(ResourceUtils.getString(R.string.complete));
            completeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    fragment.sendPayResult();
                    finish();
                }
            });
            setRightTitleView(completeButton);
        }
        // Hides the left title container, so the only ways out are the complete button and the
        // back key.
        View title = findViewById(R.id.common_title_view_layout_left_container);

        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.sendPayResult();
        }
        super.onBackPressed();
    }

    private void showFloatingBallIfNeeded() {
        Set<String> activities = FloatingBallState.getPageKeys();
        // With no page keys, or without this page's key, nothing is shown here.
        if (!CollectionUtils.isEmpty(activities) && activities.contains("goodspayfinish")) {
            showFloatingBall();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingBallEventHelper.unregister("goodspayfinish", this);
    }

    @Override
    public void showFloatingBall() {
        // This is also the FloatingBallListener method, so it can run more than once; building
        // only when null keeps one ball per page, while show runs every time with the current
        // display data.
        if (floatingBall == null) {
            floatingBall = new FloatingBall(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_ZFWCY");
            floatingBall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTrace.onClickEvent(view);
                    FloatingBallLauncher.launch(PayFinishActivity.this);
                }
            });
        }
        floatingBall.show(FloatingBallState.getDisplayData());
    }

    @Override
    public void hideFloatingBall() {
        // Nothing to hide if the ball was never built.
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }
}
