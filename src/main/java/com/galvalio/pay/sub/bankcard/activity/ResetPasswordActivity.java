/*
 * Hosts the pay-password reset flow and picks its first screen from a ResetPasswordFragmentType
 * carried in the intent extra "special_type". The start methods open it without a result, adding
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The ForResult and ActivityHost
 * methods deliver a result to a fragment or host under requestCode. onCreate reads the type back:
 * AUTO_SELECT runs a bank-list request whose card count picks between the user-info and SMS
 * verification fragments, while every other value, and null, goes straight to SMS verification.
 * Each screen change goes through showFragment, which builds a new fragment with
 * FragmentItemHelper and passes it to replaceFragment.
 */
package com.galvalio.pay.sub.bankcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.bankcard.request.BankListRequest;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.main.util.FragmentItemHelper;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 重置支付密码activity
 */
public class ResetPasswordActivity extends FFPayBaseAsyncActivity {

    public static void start(Context context, ResetPasswordFragmentType type) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("special_type", type);

        // An application or service context has no task to join, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Has the same effect as start.
     */
    public static void launch(Context context, ResetPasswordFragmentType type) {
        start(context, type);
    }

    /**
     * The result comes back to this fragment's onActivityResult under requestCode.
     * fragment.getActivity() supplies the context, so the fragment must be attached when this is
     * called.
     */
    public static void startForResult(Fragment fragment, int requestCode, ResetPasswordFragmentType type) {
        Intent intent = new Intent(fragment.getActivity(), ResetPasswordActivity.class);
        intent.putExtra("special_type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The result is delivered to the host under requestCode.
     */
    public static void launch(ActivityHost host, int requestCode, ResetPasswordFragmentType type) {
        Intent intent = new Intent(host.getContext(), ResetPasswordActivity.class);
        intent.putExtra("special_type", type);
        host.startActivityForResult(intent, requestCode);
    }

    /**
     * Has the same effect as launch(host, requestCode, type).
     */
    public static void launchForResult(ActivityHost host, int requestCode, ResetPasswordFragmentType type) {
        launch(host, requestCode, type);
    }
    
    @Override
    public String getPageName() {
        return getString(R.string.verify_user_info_by_sms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // When the intent carries no extras, none of the branches below runs and no fragment is
        // placed.
        if (bundle != null) {
            ResetPasswordFragmentType type = (ResetPasswordFragmentType) bundle.getSerializable("special_type");
            // A missing type, DEFAULT_SELECT and any unlisted value all lead to the same SMS
            // verification screen. Only AUTO_SELECT waits on the network.
            if (type == null) {
                showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
            } else {
                switch (type) {
                    case DEFAULT_SELECT:
                        showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
                        break;
                    case AUTO_SELECT:
                        checkBankCardsThenShow();
                        break;
                    default:
                        showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
                        break;
                }
            }
        }
    }

    private void checkBankCardsThenShow() {
        // The loading view is made non-cancelable before it is shown because no fragment is on
        // screen until the bank list arrives.
        setLoadingViewCancelable(false);
        showLoadingView();
        BankListRequest request = new BankListRequest();
        request.setCallback(new ResponseCallback<MyBankListModel>() {

            @Override
            public void onResponse(MyBankListModel response) {
                dismissLoadingView();
                // A null response or a failed status dismisses the loading view and shows no
                // fragment. On success, a count of 0 leads to SMS verification, and a count of 2
                // leads to the user-info form.
                if (response != null) {
                    if (ResponseUtils.isSuccess(response.getStatus())) {

                        if (response.getBankCardCount() == 0) {
                            showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
                        } else {
                            showFragment(FragmentItem.VERIFY_USER_INFO_FRAGMENT);
                        }

                    }
                }
            }
        });
        request.build().execute();
    }

    /**
     * Shorthand for the full overload, with no bundle and isBack false.
     */
    private void showFragment(final FragmentItem fragmentItem) {
        showFragment(fragmentItem, null, false);
    }
    
    /**
     * Creates a new fragment on each call and passes bundle and isBack to replaceFragment
     * unchanged.
     */
    public void showFragment(FragmentItem item, Bundle bundle, boolean isBack) {
        Fragment fragment = FragmentItemHelper.create(item, this);
        replaceFragment(fragment, bundle, isBack);
    }
}
