/*
 * Shows the push notification settings: rows for marketing and system pushes, a switch for the
 * custom notification, and a clear-messages action. onInflated finds the views and wires the
 * switch and the clear listener. onStartLoading fetches the push status through PushManager and,
 * if the fragment is still attached, binds it into both rows with their renderers. Clearing sends
 * a DeleteMessageRequest, reports the outcome with toasts, and refreshes the cached profile on
 * success.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.profile.request.DeleteMessageRequest;
import com.galvalio.o2o.business.setting.model.GetPushStatusDataModel;
import com.galvalio.o2o.business.setting.mvc.advice.PushSettingMarketRenderer;
import com.galvalio.o2o.business.setting.mvc.advice.PushSettingSystemRenderer;
import com.galvalio.o2o.business.setting.mvc.view.PushSettingView;
import com.galvalio.o2o.push.PushInitializer;
import com.galvalio.o2o.push.PushManager;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.swithbutton.SwitchButton;

/**
 * 功能：推送设置
 */
public class PushSettingFragment extends AsyncLoadFragment {
    private PushSettingView marketView;
    private PushSettingView systemView;

    @Override
    protected void onStartLoading() {
        loadPushStatus();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_push;
    }

    private void initViews() {
        marketView = (PushSettingView) mContentView.findViewById(R.id.push_setting_market);
        systemView = (PushSettingView) mContentView.findViewById(R.id.push_setting_system);
        // The listener routes each click, through the event dispatcher, back into deleteMessages.
        mContentView.findViewById(R.id.tv_push_clear_message).setOnClickListener(new PushSettingFragment$1(this));

        switchButton = (SwitchButton) mContentView.findViewById(R.id.notification_switch);
        // Set before the listener exists, so this initial state cannot reach onCheckedChanged.
        switchButton.setChecked(PushInitializer.isCustomNotificationEnabled());
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the choice first, then shows or cancels the notification to match it.
                PushInitializer.setCustomNotificationEnabled(isChecked);
                if (isChecked) {
                    PushInitializer.showCustomNotification(PushSettingFragment.this.getContext());
                } else {
                    PushInitializer.cancelNotification(PushSettingFragment.this.getContext());
                }
            }
        });
    }

    /**
     * Called from the clear button listener's onClickBody. Outcomes arrive only through the
     * callback below.
     */
    final void deleteMessages() {
        DeleteMessageRequest deleteMessageRequest = new DeleteMessageRequest();
        deleteMessageRequest.setResponseCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel data) {
                handleDeleteResult(data);
            }

            @Override
            public void onFailCallback(BaseErrorCode errorCode) {
                // Keeps the base failure handling, then picks the toast: IoNetworkError gets the
                // network message, and every other code gets the generic failure message.
                super.onFailCallback(errorCode);
                if (errorCode == BaseErrorCode.IoNetworkError) {
                    ToastUtils2.show(R.string.push_network_error_message);
                } else {
                    ToastUtils2.show(R.string.push_delete_message_fail_toast);
                }
            }

            public void handleDeleteResult(BaseErrorModel result) {
                // A null result or a non-success status ends silently. Only success shows a toast
                // and refreshes ProfileManager.
                if (result != null) {
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        ToastUtils2.show(R.string.push_delete_message_access_toast);
                        ProfileManager.getInstance().refresh();
                    }
                }
            }
        });

        deleteMessageRequest.build().execute();
    }

    private void loadPushStatus() {
        showLoadingView();
        PushManager.getInstance().fetchPushStatus(new DataCallback<GetPushStatusDataModel>() {
            @Override
            public void onDataCallback(GetPushStatusDataModel data) {
                handleResult(data);
            }

            public void handleResult(GetPushStatusDataModel pushStatus) {

                // Returns before touching any view when the activity is gone or finishing, or the
                // fragment is detached. In those cases the loading view is left as it is.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }

                dismissLoadingView();
                PushSettingMarketRenderer marketRenderer = new PushSettingMarketRenderer();
                marketRenderer.bind(marketView, pushStatus);

                PushSettingSystemRenderer systemRenderer = new PushSettingSystemRenderer();
                systemRenderer.bind(systemView, pushStatus);
            }
        });
    }

    /**
     * Found and set up in initViews, and used only there and by its check listener.
     */
    private SwitchButton switchButton;

}
