/*
 * Starts the director's live publishing page. Logged-out users are sent through the account
 * manager's launchAfterLogin with the prepared intent. The publish fragment is attached at once
 * when FVChatImageLoader.checkPermissions passes. Otherwise it is attached in
 * onRequestPermissionsResult for request code 3, unless the first result is a denial; then a
 * one-button dialog is shown, and its button finishes the page. finish also calls initSignatures
 * on the fragment and dismisses any dialog.
 */
package com.galvalio.o2o.business.fvchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.util.FVChatImageLoader;
import com.galvalio.o2o.business.fvchart.fragment.PublishLiveFragment;
import com.galvalio.o2o.business.fvchart.view.FVChatCommonDialog;
import com.mirero.base.utils.ResourceUtils;

/**
 * 导播发起直播
 *
 */
public class PublishLiveActivity extends FVChatBaseActivity {

    private FVChatCommonDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On this page the user cannot dismiss the loading view.
        this.setLoadingCancelable(false);
        //校验权限
        if ( FVChatImageLoader.checkPermissions(this)) {
            // When the check fails, no fragment is attached here and the page waits for the
            // permission result.
            contentFragment = (BaseFragment) Fragment.instantiate(this, PublishLiveFragment.class.getName(), getIntent().getExtras());
            attachFragment(contentFragment);
        }
    }

    public static void start(Context context) {
        Intent item = createIntent(context);
        if( !GalvalioAccountManager.getInstance().isLogin()){
            // When the user is not logged in, the intent goes to launchAfterLogin instead of being
            // started directly.
            GalvalioAccountManager.getInstance().launchAfterLogin(context, item);
        }else {
            context.startActivity(createIntent(context));
        }
    }

    public static Intent createIntent(Context context) {
        Intent starter = new Intent(context, PublishLiveActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the fragment after the base handling.
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // An empty result array skips this branch and falls through to attaching the
                // fragment, as does a granted first result.
                if (0 < grantResults.length && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //弹提示框
                    dialog = new FVChatCommonDialog(this, FVChatCommonDialog.DialogType.onebtn, new FVChatCommonDialog.DialogButtonListener() {
                        @Override
                        public void onLeftBtnClick() {

                        }
                        @Override
                        public void onRightBtnClick() {

                        }
                        @Override
                        public void onMiddleBtnClick() {
                            // Only the middle button acts: it closes the page and leaves the
                            // fragment unattached.
                            finish();
                        }
                    });
                    dialog.setContentText(ResourceUtils.getString(R.string.fvchat_permission_tips));
                    dialog.setMiddleBtnText(ResourceUtils.getString(R.string.dialog_middle_btn));
                    dialog.show();
                    // Leaves the switch before the fragment is attached.
                    break;
                }
                contentFragment = (BaseFragment) Fragment.instantiate(this, PublishLiveFragment.class.getName(), getIntent().getExtras());
                attachFragment(contentFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The field is null when the fragment was never attached, and then the call is skipped.
        if (contentFragment != null) {
            ((PublishLiveFragment)contentFragment).initSignatures();
        }
        // Dismissed here so the dialog does not stay up once the page finishes.
        if( dialog != null ){
            dialog.dismiss();
        }
    }
}
