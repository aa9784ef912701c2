/*
 * Hosts the cash-credit flow, first as KuaiyihuaCashCreditFragment and then, through
 * handleCreditData, as KuaiyihuaCashH5Fragment in the same slot. The inherited contentFragment
 * field always points to whichever is shown, and onBackPressed checks its type. Leaving by back,
 * by the title-bar close text or by the hardware back key sends an action_notice_refresh
 * broadcast, so other screens can hear that this flow ended.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaCashCreditFragment;
import com.galvalio.pay.fragment.KuaiyihuaCashH5Fragment;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 快易花现金额度页面，可切换为H5页面
 */

public class KuaiyihuaCashCreditActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.kuaiyihua_cash_credit);
    }

    /**
     * Builds a new bundle instead of forwarding getExtras, so only kq_account, err_url and red_url
     * reach the credit fragment; any other extra, such as title, stays on the intent. Missing keys
     * become null strings.
     */
    private void initFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("kq_account", getIntent().getStringExtra("kq_account"));
        bundle.putString("err_url", getIntent().getStringExtra("err_url"));
        bundle.putString("red_url", getIntent().getStringExtra("red_url"));
        contentFragment = (KuaiyihuaCashCreditFragment) Fragment.instantiate(this, KuaiyihuaCashCreditFragment.class.getName(), bundle);
        showFragment(contentFragment);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        // The close text is inflated with a null parent, so it gets no layout params from a
        // container until setRightTitleView places it.
        TextView rightText = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        rightText.setText(R.string.switch_close);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Looks up the activity from the clicked view. When none is found, the click does
                // nothing: no broadcast and no finish.
                Activity ac = ActivityUtils.findActivity(v);
                if(ac!=null){
                    sendBroadcast(new Intent("action_notice_refresh"));
                    ac.finish();
                }
            }
        });
        setRightTitleView(rightText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the refresh broadcast every time the back key goes down, before and separate from
        // the decision in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendBroadcast(new Intent("action_notice_refresh"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    /**
     * Reads the other-info, cash-credit-URL and cash-installment-name values from the base data
     * into err_url, red_url and title. kuaiyihuaBaseData must not be null, since its getters are
     * called directly.
     */
    public static void start(Context context, KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData kuaiyihuaBaseData) {
        Intent intent = new Intent(context, KuaiyihuaCashCreditActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        bundle.putString("err_url",kuaiyihuaBaseData.getOtherInfo());
        bundle.putString("red_url",kuaiyihuaBaseData.getCashCreditUrl());
        bundle.putString("title",kuaiyihuaBaseData.getCashInstallmentName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Same extras as start; the result returns to fragment under requestCode. */
    public static void startForResult(Fragment fragment, String errUrl, String redUrl, String title, int requestCode) {
        // The intent is built from the fragment's activity and started through the fragment, so
        // the result goes to that fragment's onActivityResult with requestCode. No NEW_TASK flag
        // is needed here.
        Intent intent = new Intent(fragment.getActivity(), KuaiyihuaCashCreditActivity.class);
        intent.putExtra("err_url", errUrl);
        intent.putExtra("red_url", redUrl);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void showH5Fragment(Bundle arguments){
        // Replaces contentFragment, so later back presses see the H5 fragment and ask it first.
        contentFragment = (KuaiyihuaCashH5Fragment)Fragment.instantiate(this, KuaiyihuaCashH5Fragment.class.getName(), arguments);
        showFragment(contentFragment);
    }

    /**
     * The signed credit data from KuaiyihuaCashCreditFragment opens the H5 page.
     */
    public void handleCreditData(Bundle data) {
        showH5Fragment(data);
    }

    @Override
    public void onBackPressed() {
        // Back reaches the default handling unless the H5 fragment consumes it.
        if(contentFragment == null || !contentFragment.isAdded()){
            super.onBackPressed();
        }else if(!(contentFragment instanceof KuaiyihuaCashH5Fragment) || !((KuaiyihuaCashH5Fragment)contentFragment).handleBackPressed()){
            sendBroadcast(new Intent("action_notice_refresh"));
            super.onBackPressed();
        }
    }
}
