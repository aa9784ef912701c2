/*
 * Shows the outcome of a repayment. The isSucceed extra picks either the success or the failure
 * fragment, and that fragment gets the full extras bundle. The only way out is the title-bar
 * Complete text, and destroying the activity broadcasts action_notice_refresh.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaRepaymentResultFailFragment;
import com.galvalio.pay.fragment.KuaiyihuaRepaymentResultSuccessFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

/**
 * 快易化还款结果
 */
public class KuaiyihuaRepaymentResultActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.pay_result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle without isSucceed reads as false and shows the failure fragment; for example
        // {isSucceed: true} picks success and {} picks fail.
        if(getIntent().getExtras().getBoolean("isSucceed")){
            contentFragment = (BaseFragment) Fragment.instantiate(this, KuaiyihuaRepaymentResultSuccessFragment.class.getName(), getIntent().getExtras());
        }else{
            contentFragment = (BaseFragment) Fragment.instantiate(this, KuaiyihuaRepaymentResultFailFragment.class.getName(), getIntent().getExtras());
        }
        showFragment(contentFragment);
    }

    /**
     * The caller's bundle is copied into the intent's extras, so it must hold isSucceed and
     * whatever the chosen fragment reads. It is started from an Activity, so no NEW_TASK flag is
     * needed.
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, KuaiyihuaRepaymentResultActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Swipe-back and back are both reported as disabled to the base activity, so the Complete text
     * is the exit this screen offers.
     */
    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        TextView rightText = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        rightText.setText(R.string.complete);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // finish leads to onDestroy, which sends the refresh broadcast.
                finish();
            }
        });
        setRightTitleView(rightText);
    }

    /**
     * The broadcast goes out before super.onDestroy, on every destruction of this activity,
     * whatever closed it.
     */
    @Override
    protected void onDestroy() {
        //发送刷新广播
        sendBroadcast(new Intent("action_notice_refresh"));
        super.onDestroy();
    }
}
