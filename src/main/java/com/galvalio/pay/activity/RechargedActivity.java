/*
 * Shows the outcome of a recharge. onCreate reads the launch extras and picks a success or failure
 * fragment by the "isSucceed" flag, passing the same extras on as that fragment's arguments. On
 * success it first sends a pocket-money change broadcast. The title bar gets a right-hand text
 * button that closes the screen, and any key press closes it as well.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.flow.PocketMoneyBroadcast;
import com.galvalio.pay.fragment.RechargeFailedFragment;
import com.galvalio.pay.fragment.RechargeSucceedFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

public class RechargedActivity extends GalvalioBaseAsyncActivity {

    private TextView rightTitleView;

    /**
     * Copies the bundle's entries into the intent. onCreate reads the extras with no null check,
     * so callers must pass a bundle.
     */
    public static void start(Activity context, Bundle bundle) {
        Intent it = new Intent(context, RechargedActivity.class);
        it.putExtras(bundle);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing "isSucceed" key reads as false, so the failure fragment is the default case.
        if (bundle.getBoolean("isSucceed")){
            // The broadcast goes out only on the success path and uses the application context,
            // not the activity.
            PocketMoneyBroadcast.sendPocketMoneyChangeBroadcast(getApplicationContext());
            this.contentFragment = (BaseFragment) Fragment.instantiate(this,
                    RechargeSucceedFragment.class.getName(), getIntent().getExtras());
        }else{
            this.contentFragment = (BaseFragment) Fragment.instantiate(this,
                    RechargeFailedFragment.class.getName(), getIntent().getExtras());
        }
        setContentFragment(this.contentFragment);
        initLeftTitleView();
    }

    /**
     * The left title view is inflated with no parent, and no text is set here.
     */
    private void initLeftTitleView() {
        setLeftTitleView(getLayoutInflater().inflate(R.layout.title_text_view, null));
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.pocket_money_recharged_title);
    }

    @Override
    protected void setupTitleBar() {
        super.setupTitleBar();
        // The null check makes repeated setupTitleBar calls reuse the one view instead of
        // inflating and attaching another.
        if (rightTitleView == null) {
            rightTitleView = (TextView) getLayoutInflater().inflate(
                    R.layout.title_text_view, null);
            rightTitleView
                    .setText(ResourceUtils.getString(R.string.pocket_money_recharge_complete));
            rightTitleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    closeActivity();
                }
            });
            setRightTitleView(rightTitleView);
        }

    }

    private void closeActivity() {
        finish();
    }

    /**
     * Every key, not only back, finishes the activity and reports the event as handled, so the
     * base class never receives key-down events.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        closeActivity();
        return true;
    }

}
