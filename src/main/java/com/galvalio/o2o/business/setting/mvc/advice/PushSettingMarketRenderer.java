/*
 * Binds the marketing-push row of the push settings screen and sends changes to the server. bind
 * labels the row, sets the switch from the market status of a successful server response, then
 * attaches a listener; each toggle posts the new status with type MARKET through
 * PostPushStatusRequest. On a successful reply, applyStatus records the status in PushManager and
 * sets the switch, and a toast reports success or failure. The view's context must be a
 * BaseAsyncActivity, since bind casts it to one for the loading indicator.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.widget.CompoundButton;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.GetPushStatusDataModel;
import com.galvalio.o2o.business.setting.model.GetPushStatusModel;
import com.galvalio.o2o.business.setting.model.PostPushStatusDataModel;
import com.galvalio.o2o.business.setting.mvc.view.PushSettingView;
import com.galvalio.o2o.business.setting.request.PostPushStatusRequest;
import com.galvalio.o2o.push.PushManager;
import com.galvalio.o2o.push.PushManager.PushMessageStatus;
import com.galvalio.o2o.push.PushManager.PushMessageType;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.swithbutton.SwitchButton;

public class PushSettingMarketRenderer extends BaseBinder<PushSettingView, GetPushStatusDataModel> {

    /**
     * Set on each bind and read by the request callback, so the last bound activity and switch are
     * the ones updated.
     */
    private BaseAsyncActivity activity;
    private SwitchButton switchButton;

    @Override
    public void bind(PushSettingView pushSettingView, GetPushStatusDataModel model) {
        activity = (BaseAsyncActivity) pushSettingView.getContext();
        switchButton = pushSettingView.getViewPushSwitch();
        pushSettingView.getPushSettingLabel().setText(R.string.notification_activity);
        pushSettingView.getmPushSettingText().setText(R.string.notification_activity_text);
        // Only a successful response carrying data sets the switch; otherwise it keeps whatever
        // state it had.
        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
            GetPushStatusModel statusModel = model.getData();
            if (statusModel == null) {
                return;
            }
            // The market row reads getMarketStatus, while the system row reads getStatus from the
            // same model.
            int statusCode = statusModel.getMarketStatus();
            PushMessageStatus status = PushMessageStatus.fromInt(statusCode);
            applyStatus(status);
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch's new checked state decides which status is posted.
                updatePushStatus(isChecked ? PushMessageStatus.OPENED : PushMessageStatus.CLOSED);
            }
        });
    }
    
    private void updatePushStatus(final PushMessageStatus status) {
        // The loading view is shown before the request and dismissed in the callback only while
        // the activity is still running.
        activity.showLoadingView();
        new PostPushStatusRequest().setStatus(status).setType(PushManager.PushMessageType.MARKET)
                .setCallback(new DataCallback<PostPushStatusDataModel>() {

                    @Override
                    public void onDataCallback(PostPushStatusDataModel model) {
                        // If the activity is gone or finishing, the reply is dropped: no status
                        // update and no toast.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        } else {
                            activity.dissmissLoadingView();
                        }
                        // A null model and a non-success status both count as failure and show the
                        // failure toast for the attempted direction.
                        if ((model != null) && ResponseUtils.isSuccess(model.getStatus())) {
                            applyStatus(status);
                            if (status == PushMessageStatus.OPENED) {
                                ToastUtils2.showToast(R.string.profile_pushsetting_market_status_open_success);
                            } else {
                                ToastUtils2.showToast(R.string.profile_pushsetting_market_status_close_success);
                            }
                        } else {
                            if (status == PushMessageStatus.OPENED) {
                                ToastUtils2.showToast(R.string.profile_pushsetting_market_status_open_failure);
                            } else {
                                ToastUtils2.showToast(R.string.profile_pushsetting_market_status_close_failure);
                            }
                        }
                    }
                }).build().start();
    }

    private void applyStatus(final PushMessageStatus status) {
        // Updates PushManager's stored MARKET status first, then checks the switch only for
        // OPENED.
        PushManager.getInstance().updatePushStatus(PushMessageType.MARKET, status);
        switchButton.setChecked(status.equals(PushMessageStatus.OPENED));
    }
}
