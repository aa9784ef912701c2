/*
 * Shows the result of a prize claim. start packs the outcome as an enum ordinal, plus the message
 * and tags, into the extras. onCreate reads the ordinal before the base setup and then hosts a
 * ReceiveStateFragment with the same extras, and getTitleText picks a success or failure title
 * from that ordinal. The class extends the async base activity rather than ARBaseActivity, so it
 * repeats the API 19 status bar tint in its applyStatusBarTint override.
 */
package com.galvalio.o2o.business.ar.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.ar.fragment.ReceiveStateFragment;
import com.galvalio.o2o.business.ar.utils.ARConstants;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.thememanager.ThemeManager;

public class ReceiveStateActivity extends GalvalioBaseAsyncActivity {
    /**
     * Holds the ordinal of an ARConstants.ReceiveStateEnum value, or 0 when the extras lack the
     * key.
     */
    private int receiveState;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void applyStatusBarTint() {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(
                    ThemeManager.getInstance().getColor(R.color.skin_common_title_color)
            );
        }
    }

    @Override
    protected String getTitleText() {
        // For example, if start is called with RECEIVE_FAIL_TEMP, that ordinal is stored and this
        // method returns the failure string. Any state other than the three checked yields null.
        if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_SUCCESS.ordinal()) {
            return ResourceUtils.getString(R.string.ar_prize_success);
        } else if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_FAIL_TEMP.ordinal()
                || receiveState == ARConstants.ReceiveStateEnum.RECEIVE_FAIL_PERMANENT.ordinal()) {
            return ResourceUtils.getString(R.string.ar_prize_fail);
        }
        return null;
    }

    public static void start(Context context, ARConstants.ReceiveStateEnum receiveState,
                             String message, String storeTag, String plazaTag, String giftTag) {
        Intent intent = new Intent(context, ReceiveStateActivity.class);
        if (!(context instanceof Activity)) {
            // setFlags replaces any existing flags, which on this new intent has the same effect
            // as adding NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("AR_RECEIVE_STATE", receiveState.ordinal());
        bundle.putString("AR_RECEIVE_MESSAGE", message);
        bundle.putString("AR_STORE_TAG", storeTag);
        bundle.putString("AR_PLAZA_TAG", plazaTag);
        // The gift tag is stored only when it is present, so the fragment finds no key rather than
        // a null value.
        if (giftTag != null) {
            bundle.putString("AR_DATA_TAG", giftTag);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            // The state is read before super.onCreate so that it is already set if the base setup
            // asks for the title.
            receiveState = bundle.getInt("AR_RECEIVE_STATE");
        }

        super.onCreate(savedInstanceState);
        // The same bundle, which may be null, becomes the fragment's arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, ReceiveStateFragment.class.getName(), bundle);
        replaceFragment(contentFragment);
    }
}
