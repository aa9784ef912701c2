/*
 * Screen that shows one coupon in CouponDetailFragment. It can also request an auth code for the
 * logged-in user's phone before opening UserVerify. A single progress dialog is created on first
 * use and then reused. While the dialog is up, the back key dismisses it and cancels the pending
 * auth-code request instead of closing the screen. The coupon id travels as the "couponid" extra
 * from buildIntent into the fragment's arguments.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.LoginModel;
import com.mirero.app.wanhui.assist.UserVerify;
import com.mirero.app.wanhui.fragment.CouponDetailFragment;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class CouponDetail extends DetailFragmentGroupActivity {
    /**
     * Created on the first show, reused after that, and cleared in onDestroy.
     */
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Handle of the latest auth-code request, kept so that back can cancel it.
     */
    private RequestHandle mRequestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before the reference is dropped, so no dialog stays showing after the screen
        // is gone.
        dismissProgressDialog();
        mProgressiveDialog = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when no dialog is showing. Otherwise it hides the dialog and
        // cancels a request that is neither finished nor already cancelled.
        if (mProgressiveDialog == null || !mProgressiveDialog.isShowing()) {
            finish();
        } else {
            mProgressiveDialog.dismiss();
            if (mRequestHandle != null && !mRequestHandle.isFinished()
                    && !mRequestHandle.isCancelled()) {
                mRequestHandle.cancel(true);
            }
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return CouponDetailFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        final Intent intent = getIntent();
        final Bundle args = new Bundle();
        args.putString("couponid",
                intent.getStringExtra("couponid"));
        return args;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    public void showProgressDialog(int resId) {
        // No dialog is shown once the screen is finishing. A dialog that is already showing only
        // gets the new message.
        if(!isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(this);
            }
            mProgressiveDialog.setMessage(resId);
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }

    public void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    public void getAuthCode() {
        showProgressDialog(R.string.register_getting_authcode);
        // Uses the current user's phone and request code 3, and stores the handle so that
        // onBackPressed can cancel the call.
        mRequestHandle = Global.getInst().mLoginModel.getAuthCode(
                Global.getInst().mUserModel.getUser().getPhone(), 
                3, 
                new LoginModel.OnLoginAPIEventListener() {
                    @Override
                    public void OnAPIInProgress(int step) {           
                    }

                    @Override
                    public void OnAPIFinish(int status, String msg) {
                        dismissProgressDialog();
                        // The reply can arrive after the screen has started closing, so UI work is
                        // skipped then. Status 0 opens the verify screen; any other status shows
                        // the returned message as a toast.
                        if (!isFinishing()) {
                            if (status == 0) {
                                startActivity(UserVerify.buildIntent(CouponDetail.this));
                            } else {
                                Toast.makeText(
                                        getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
        });
    }

    public static Intent buildIntent(Context context, String couponId) {
        Intent intent = new Intent(context, CouponDetail.class);
        intent.putExtra("couponid", couponId);
        return intent;
    }
}
