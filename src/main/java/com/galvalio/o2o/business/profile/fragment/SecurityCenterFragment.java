/*
 * Shows the security settings screen with a password row, a pay row and a device fingerprint row.
 * On inflation, setupViews first looks up the views and then attaches the three click listeners.
 * Binding must come first, because the listeners are attached to those fields. The fingerprint
 * check sends a request and shows a loading view until the callback. The callback colours the
 * state text green or red and shows the outcome in a message dialog that is created once and
 * reused.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.DeviceFingerPrintModel;
import com.galvalio.o2o.business.profile.request.DeviceFingerPrintRequest;
import com.galvalio.o2o.business.setting.dialog.ShowMessageDialog;
import com.galvalio.o2o.business.setting.mvc.view.SettingListItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class SecurityCenterFragment extends AsyncLoadFragment {

    private SettingListItemView pwdItem;
    private SettingListItemView payItem;
    private LinearLayout fingerprintLayout;
    private TextView stateText;
    /**
     * Created on the first message and reused afterwards. Each message replaces the previous text
     * before show.
     */
    private ShowMessageDialog securityDialog;

    // Accessors used by the separately declared click listener classes
    static void showSecurityMessageOn(SecurityCenterFragment fragment, String message) {
        // The listener classes cannot call the private methods, so these forward to them
        // unchanged.
        fragment.showSecurityMessage(message);
    }

    static void updateFingerprintStateOn(SecurityCenterFragment fragment, boolean success) {
        fragment.updateFingerprintState(success);
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_security_center;
    }

    private void setupViews() {
        // Order matters: bindClickListeners calls setOnClickListener on fields that bindViews
        // assigns.
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        pwdItem = (SettingListItemView) mContentView.findViewById(R.id.setting_pwd);
        payItem = (SettingListItemView) mContentView.findViewById(R.id.setting_pay);
        pwdItem.setData(ResourceUtils.getString(R.string.label_modefy_password), null, null);
        payItem.setData(ResourceUtils.getString(R.string.pay_setting), null, null);
        //----- 设备指纹信息 -----
        fingerprintLayout = (LinearLayout)mContentView.findViewById(R.id.layout_fingerprint);
        stateText = (TextView)mContentView.findViewById(R.id.tv_state);
    }

    private void bindClickListeners() {
        pwdItem.setOnClickListener(new SecurityCenterFragment$1(this));
        payItem.setOnClickListener(new SecurityCenterFragment$2(this));
        fingerprintLayout.setOnClickListener(new SecurityCenterFragment$3(this));
    }

    final void checkDeviceFingerprint() {
        // The loading view stays visible until the callback dismisses it. Nothing in this method
        // clears it if no callback arrives.
        showLoadingView();

        DeviceFingerPrintRequest fingerprintRequest = new DeviceFingerPrintRequest();
        fingerprintRequest.setResponseCallback(new DataCallback<DeviceFingerPrintModel>() {
            @Override
            public void onDataCallback(DeviceFingerPrintModel data) {
                onFingerprintResult(data);
            }

            public void onFingerprintResult(DeviceFingerPrintModel result) {
                // The loading view is dismissed before the isAdded check, so it is cleared even
                // when the fragment has been detached.
                dismissLoadingView();

                // A detached fragment skips the text and dialog updates, which need its views and
                // context.
                if (!isAdded()) {
                    return;
                }

                // Only errCode equal to the string 0 counts as normal. A null result, a null code
                // or any other code takes the abnormal branch. Writing "0".equals avoids a null
                // dereference.
                if (result != null && "0".equals(result.getErrCode())) {
                    updateFingerprintState(true);
                    showSecurityMessage(ResourceUtils.getString(R.string.setting_security_check_msg_3));
                } else {
                    updateFingerprintState(false);
                    showSecurityMessage(ResourceUtils.getString(R.string.setting_security_check_msg_2));
                }
            }
        });
        fingerprintRequest.build().execute();
    }

    /**
     * true sets the normal text in green, and false sets the abnormal text in red.
     */
    private void updateFingerprintState(boolean success) {
        if (success) {
            stateText.setText(ResourceUtils.getString(R.string.label_device_fingerprint_verify_normal));
            stateText.setTextColor(Color.GREEN);
        } else {
            stateText.setText(ResourceUtils.getString(R.string.label_device_fingerprint_verify_abnormal));
            stateText.setTextColor(Color.RED);
        }
    }

    private void showSecurityMessage(final String message) {
        // The dialog is built lazily with getContext, so the first message must arrive while the
        // fragment is attached.
        if (securityDialog == null) {
            securityDialog = new ShowMessageDialog(getContext());
        }
        securityDialog.setMessage(message);
        securityDialog.show();
    }
}
