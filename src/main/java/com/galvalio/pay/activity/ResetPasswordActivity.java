/*
 * Hosts the reset-password flow and picks the first fragment from a ResetPasswordFragmentType
 * passed under "special_type". The three static starters put the same extra and differ only in who
 * starts the activity and whether a result is expected. A null type, DEFAULT_SELECT or any other
 * value shows the SMS verification fragment. AUTO_SELECT first fetches the user's bank card list
 * and chooses by card count. Fragments come from FragmentFactory and are swapped in through
 * switchFragment.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.request.MyBankListRequest;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.util.FragmentFactory;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

public class ResetPasswordActivity extends GalvalioBaseAsyncActivity {

    public static void startFromFragment(Fragment fragment, ResetPasswordFragmentType fragmentType) {
        Intent intent = new Intent(fragment.getActivity(), ResetPasswordActivity.class);
        intent.putExtra("special_type", fragmentType);
        fragment.startActivity(intent);
    }

    public static void startFromContext(Context context, ResetPasswordFragmentType fragmentType) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("special_type", fragmentType);
        // A context that is not an activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The outcome goes back to this fragment's onActivityResult under requestCode.
     */
    public static void startFromFragmentForResult(Fragment fragment, int requestCode,
                                                  ResetPasswordFragmentType fragmentType) {

        Intent intent = new Intent(fragment.getActivity(), ResetPasswordActivity.class);
        intent.putExtra("special_type", fragmentType);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected String getTitleText() {
        return getString(R.string.verify_user_info_by_sms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // If the intent carries no extras at all, no fragment is chosen. Every starter here adds
        // the extra, so that case arises only from other launches.
        if (bundle != null) {
            ResetPasswordFragmentType fragmentType = (ResetPasswordFragmentType) bundle.getSerializable("special_type");
            if (fragmentType == null) {
                showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
            } else {
                switch (fragmentType) {
                    case DEFAULT_SELECT:
                        showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
                        break;
                    case AUTO_SELECT:
                        routeByBankCardCount();
                        break;
                    default:
                        showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
                        break;
                }
            }
        }
    }

    private void routeByBankCardCount() {
        // The loading view can't be cancelled by the user, since no fragment is shown until the
        // response picks one.
        setLoadingCancelable(false);
        showLoadingView();
        MyBankListRequest request = new MyBankListRequest();
        request.setListener(new ResponseListener<MyBankListResultModel>() {
            @Override
            public void onResponse(MyBankListResultModel response) {
                // Loading is dismissed on every response. On a null response or a non-success
                // status, no fragment is shown.
                dismissLoadingView();

                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    // Any non-zero count, for example 2, leads to the user-info verification
                    // fragment instead.
                    if (response.getBankCardCount() == 0) { //没有银行卡，验证本人信息 -> 重置密码
                        showFragment(FragmentItem.VERIFY_SMS_FRAGMENT);
                    } else {
                        showFragment(FragmentItem.VERIFY_USER_INFO_FRAGMENT);
                    }
                }
            }
        });
        // The listener is attached before start, so the response always reaches it.
        request.createRequest().start();
    }

    /**
     * Shortcut that passes no arguments and adds no back-stack entry.
     */
    private void showFragment(FragmentItem fragmentItem) {
        showFragmentWithArgs(fragmentItem, null, false);
    }

    /**
     * Unlike showFragment, this lets the caller pass arguments and choose whether the switch joins
     * the back stack.
     */
    public void showFragmentWithArgs(FragmentItem item, Bundle bundle, boolean addToBackStack) {
        switchFragment(FragmentFactory.createFragment(item, this), bundle, addToBackStack);
    }
}
