/*
 * Gates entry to the feature on the device and on network resources, then hands off to the guide
 * or the main screen. When loading starts, it finishes the activity below API level 18. Otherwise
 * it shows the activity's loading view and starts NetResUpdateManager with a listener whose status
 * callbacks drive the rest: asking before download, showing progress, launching the next screen,
 * and finishing the activity on both success and failure. onDetach stops the update and drops the
 * listener and the dialog.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMMainActivity;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMStartActivity;
import com.galvalio.o2o.business.arseekmonsters.dialog.SwitchToWifiDialog;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResUpdateManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.log.WdLog;

import java.lang.ref.WeakReference;

public class ARSMStartFragment extends AsyncLoadFragment{
    private String tag = "ARSMStartFragment";
	private SwitchToWifiDialog dialog;
    private String plazaId = "";
    /**
     * Stays 102 when there are no arguments, but readArguments defaults a missing model key to
     * 101, and only 101 opens the main screen.
     */
    private int model = 102;

    private FragmentUpdateListener updateListener = null;

    /**
     * Holds the fragment through a weak reference so the update manager does not keep it alive;
     * callbacks that arrive after the fragment is collected or detached are ignored.
     */
    private static class FragmentUpdateListener implements NetResUpdateManager.StatusListener {
        private WeakReference<ARSMStartFragment> fragmentRef;
        public FragmentUpdateListener(ARSMStartFragment instance) {
            fragmentRef = new WeakReference<ARSMStartFragment>(instance);
        }
        @Override
        public void onStatusChanged(NetResUpdateManager.StatusInfo statusInfo) {
            ARSMStartFragment instance = fragmentRef.get();
            if (instance == null || !instance.isAdded()) {
                return;
            }
            if (NetResUpdateManager.ResStatus.UPDATE_NEED == statusInfo.status) {
				//提示更新
				instance.showUpdateDialog();
            } else if (NetResUpdateManager.ResStatus.UPDATING == statusInfo.status) {
                instance.showProgress(statusInfo.currentSize, statusInfo.totalSize);
            } else if (NetResUpdateManager.ResStatus.UPDATE_SUCCESS == statusInfo.status || NetResUpdateManager.ResStatus.UPDATE_NO_NEED == statusInfo.status) {
                // 下载成功或无需更新
                if (NetResUpdateManager.ResStatus.UPDATE_SUCCESS == statusInfo.status) {
                    // On success, the final downloaded and total sizes are shown before moving on.
                    instance.showProgress(statusInfo.currentSize, statusInfo.totalSize);
                }
                // The guide opens if it is due, otherwise the main screen opens; the start
                // activity is finished either way.
                if (!instance.showGuideIfNeeded()) {
                    instance.openMainFragment();
                }
                instance.finishWithError();
            } else if (NetResUpdateManager.ResStatus.UPDATE_FAILE == statusInfo.status) { //下载失败
                //下载失败提示
                ToastUtils2.show(R.string.arsm_network_resource_update_fail);
                instance.finishWithError();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read and the listener created in onCreate so both exist before
        // onStartLoading triggers the update.
        readArguments();
        createUpdateListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_start_fragment_layout;
    }

    @Override
    protected void onStartLoading() {
        checkDeviceAndLoad();
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            plazaId = bundle.getString("selected_plaza_id", "");
            model = bundle.getInt("model", 101);
        }
    }

    /**
     * Uses the same keys that readArguments reads, so a fragment given this bundle reads the same
     * plaza id and model back.
     */
    public static Bundle buildArguments(String plazaId, int model) {
        Bundle bundle = new Bundle();
        bundle.putString("selected_plaza_id", plazaId);
        bundle.putInt("model", model);
        return bundle;
    }

    private void checkDeviceAndLoad() {
        // Below API level 18, a not-supported toast is shown and the activity is finished without
        // touching the network.
        if (Build.VERSION.SDK_INT < 18) {
            ToastUtils2.show(R.string.arsm_shake_no_support);
            getActivity().finish();
        } else {
            startResourceUpdate();
        }
    }

    private void showUpdateDialog() {
        // When getNetworkType returns anything but 1, loading is hidden and a dialog is shown
        // whose go-on button starts the download; the dialog is created once and reused. When it
        // returns 1, the download starts at once.
        if (1 != NetworkUtils.getNetworkType()) {
			dismissLoadingView();
			if (dialog == null) {
				dialog = new SwitchToWifiDialog(getActivity());
				dialog.setGoOnListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						dialog.dismiss();
						NetResUpdateManager.getInstance().startDownload();
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
			dialog.show();			
		} else {
			NetResUpdateManager.getInstance().startDownload();
		}
    }
    
    private void createUpdateListener() {
        updateListener = new FragmentUpdateListener(this);
    }

    private void startResourceUpdate() {
        showLoadingView();
        NetResUpdateManager.getInstance().startUpdate(updateListener);
    }

    @Override
    public void onDetach() {
        updateListener = null;
        dialog = null;
        NetResUpdateManager.getInstance().stopUpdate(false);
        WdLog.log(tag, "onDetach");
        super.onDetach();
    }

    /**
     * 打开新手引导fragment， 返回true, 否则false
     */
    private boolean showGuideIfNeeded() {
        boolean flag = false;
        // A missing key reads as 1. For example, with stored 1 and a current version code of 250
        // the guide opens; once the guide stores 250, the check fails and the main screen opens
        // instead.
        long lastVerison = AppPrefs.getLong("key_arsm_show_guide", 1L);
        long version = SystemUtil.getVersionCode(AppContextHolder.getContext());
        if (lastVerison < version) {
            flag = true;
            Bundle bundle = buildArguments(plazaId, model);
            // The guide is launched with the same arguments whatever the model, while
            // openMainFragment acts only for model 101.
            ARSMMainActivity.startWithFragment(getActivity(), "guide_fragment", bundle);
        }
        return flag;
    }

    private void openMainFragment() {
        if (101 == model) {
            Bundle bundle = buildArguments(plazaId, model);
            ARSMMainActivity.startWithFragment(getActivity(), "main_fragment", bundle);
        }
    }

    @Override
    public void showLoadingView() {
        FragmentActivity activity = getActivity();
        // Loading and progress calls reach the host only when it is an ARSMStartActivity; any
        // other host is left untouched.
        if (activity instanceof ARSMStartActivity) {
            ((ARSMStartActivity) activity).showLoading();
        }
    }

    @Override
    public void dismissLoadingView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ARSMStartActivity) {
            ((ARSMStartActivity) activity).hideLoading();
        }
    }

    private void showProgress(long currentSize, long totalSize) {
        // Sizes are passed to the activity as decimal strings.
        FragmentActivity activity = getActivity();
        if (activity instanceof ARSMStartActivity) {
            ((ARSMStartActivity) activity).updateProgress("" + currentSize, "" + totalSize);
        }
    }

    private void finishWithError() {
        // Used on success as well as on failure: it hides loading and finishes the host activity.
        dismissLoadingView();
        getActivity().finish();
    }
}
