/*
 * Shows a list of applets taken from the fragment arguments and, when one is tapped, downloads its
 * APK behind a progress overlay and then hands the file to the installer. The loader reads an
 * AppsModel stored under APPLETS_INFO. The adapter receives the click listener, and that listener
 * runs an ApkDownloader whose callbacks update, close or report through the host activity's
 * loading view. Each loading-view helper acts only when the host is a
 * SimCardAsyncProgressActivity, so under any other host the download still runs with no overlay.
 * Every download callback checks isAdded() first, because the download can end after the fragment
 * has left its activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseListFragment;
import com.galvalio.pay.framwork.util.InstallUtils;
import com.galvalio.pay.sub.buscard.activity.SimCardAsyncProgressActivity;
import com.galvalio.ps.sub.buscard.mvc.adapter.AppletListAdapter;
import com.galvalio.pay.sub.buscard.model.AppletInfo;
import com.galvalio.pay.sub.buscard.model.AppsModel;
import com.galvalio.pay.mvc.view.AppletItemView;
import com.galvalio.pay.sub.buscard.util.ApkDownloader;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;

import java.io.File;
import java.util.List;

public class AppletListFragment extends FFPayBaseListFragment<AppletInfo> {

    public static final String TAG = AppletListFragment.class.getSimpleName();

    @Override
    protected DataLoader<AppletInfo> createLoader() {
        // The loader ignores index and pageSize and returns the whole applet list on every call; a
        // missing model gives null rather than an empty list.
        return new DataLoader<AppletInfo>() {
            @Override
            protected List<AppletInfo> load(int index, int pageSize) {
                // Requires arguments to have been set with an AppsModel under APPLETS_INFO; any
                // other value type under that key fails the cast.
                AppsModel appModel = (AppsModel) getArguments().get("APPLETS_INFO");
                return appModel != null ? appModel.getApplets() : null;
            }
        };
    }

    @Override
    protected BaseListAdapter<AppletInfo> createAdapter() {
        // Passing the listener here is how a tap on any row reaches onAppletClick below.
        return new AppletListAdapter(appletDownloadListener);
    }

    private AppletItemView.OnAppletClickListener appletDownloadListener = new AppletItemView.OnAppletClickListener() {
        @Override
        public void onAppletClick(AppletInfo model) {
            // Each tap builds its own downloader, so the cancel listener registered below can only
            // stop the download started by this tap.
            final ApkDownloader downloader = new ApkDownloader(new ApkDownloader.DownloadListener() {
                @Override
                public void onProgress(long reveived, long total) {
                    // Float maths keeps the ratio from truncating to zero before scaling; for
                    // example 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                    int percent = (int)(reveived * 100f / total);
                    if (isAdded()) {
                        updateProgress(percent);
                    }
                }

                @Override
                public void onSuccess(File downloadFile) {
                    if (isAdded()) {
                        // The installer is launched before the overlay is dismissed, so the
                        // overlay stays up until the install screen has been requested.
                        InstallUtils.installApk(getActivity(), downloadFile);
                        dismissLoadingView2();
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                        dismissLoadingView2();
                    }
                }
            });
            // The overlay is made cancelable, shown and labelled before the download starts, so
            // the first progress callback finds it ready.
            setLoadingCancelable(true);
            showLoadingView2();
            setLoadingText(getString(R.string.sim_bus_card_downloading));
            downloader.execute(model.getApkUrl());

            // The cancel listener closes over this tap's downloader, so cancelling the overlay
            // calls cancelDownload on that instance only.
            setLoadingCancelListener(new SimCardProgressLoadingView.OnCancelListener() {
                @Override
                public void onCancel() {
                    downloader.cancelDownload();
                }
            });
        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        mContentView.setBackgroundColor(getResources().getColor(R.color.sim_card_applets_bg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter may not exist yet on the first resume; otherwise every row is redrawn, for
        // example on return from the installer started in onSuccess.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This helper and the five below all cast getActivity() only after an instanceof check, which
     * also makes them no-ops while the fragment has no activity.
     */
    private void showLoadingView2() {
        if(getActivity() instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity)getActivity()).showLoadingView();
        }
    }

    private void updateProgress(int percent) {
        if(getActivity() instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity)getActivity()).setLoadingProgress(percent);
        }
    }

    private void setLoadingText(String text) {
        if(getActivity() instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity)getActivity()).setLoadingText(text);
        }
    }

    private void dismissLoadingView2() {
        if(getActivity() instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity)getActivity()).dismissLoadingView();
        }
    }

    private void setLoadingCancelable(boolean cancelable) {
        if(getActivity() instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity)getActivity()).setLoadingViewCancelable(cancelable);
        }
    }

    private void setLoadingCancelListener(SimCardProgressLoadingView.OnCancelListener listener) {
        if(getActivity() instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity)getActivity()).setCancelListener(listener);
        }
    }

}
