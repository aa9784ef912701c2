/*
 * Opens the user's bank-card list, or the payment-code flow instead. startWithCode chooses between
 * the two, start always picks the card list, and createIntent builds the intent with the flag a
 * non-Activity context needs. onCreate shows a MyBankCardFragment whose arguments are the intent's
 * extras.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyBankCardFragment;
import com.galvalio.pay.sub.scancode.manager.PaymentCodeManager;
import com.mirero.base.utils.ResourceUtils;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends GalvalioBaseAsyncActivity {
    /**
     * 页面标题
     */
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.my_bank_card_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instantiate gets null arguments, and setArguments then supplies the extras. This must
        // happen before showFragment attaches the fragment, because Android rejects setArguments
        // once a fragment is added.
        MyBankCardFragment fragment = (MyBankCardFragment) Fragment.instantiate(this, MyBankCardFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment);
    }

    public static void startWithCode(Context context, boolean jumpToSmartCode){
        // When true, this activity is never opened: the pre-check loading UI is launched with a
        // new PaymentCodeManager.
        if(jumpToSmartCode){
            FFPreCheckLoadingUI.launch(context, new PaymentCodeManager());
        } else {
            Intent intent = createIntent(context);
            Bundle bundle = new Bundle();
            // Only this branch puts jumpToSmartCode in, so the extra the fragment receives is
            // always false.
            bundle.putBoolean("jumpToSmartCode", jumpToSmartCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void start(Context context){
        startWithCode(context, false);
    }

    /**
     * Public so callers can get the intent without starting it. addFlags applies NEW_TASK only
     * when the context is not an Activity.
     */
    public static Intent createIntent(final Context context) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
