/*
 * Lists the applets passed in the "APPLETS_INFO" argument and downloads and installs an applet's
 * APK when its row asks for it. The adapter is given downloadListener; each request starts a
 * FileDownloadTask whose callbacks drive a progress overlay owned by the host activity and hand
 * the finished file to ApkInstaller. Every overlay helper acts only when the host is a
 * SimCardAsyncProgressActivity and does nothing otherwise.
 */
package com.galvalio.pay.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.SimCardAsyncProgressActivity;
import com.galvalio.pay.model.AppletInfo;
import com.galvalio.pay.model.AppsModel;
import com.galvalio.pay.mvc.adapter.AppletListAdapter;
import com.galvalio.pay.mvc.controller.AppletDownloadManager;
import com.galvalio.pay.util.ApkInstaller;
import com.galvalio.pay.util.FileDownloadTask;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.io.File;
import java.util.List;

public class AppletListFragment extends AsyncLoadListFragment<AppletInfo>{

    public static final String TAG = AppletListFragment.class.getSimpleName();

    @Override
    protected DataLoader<AppletInfo> createDataLoader() {

        return new DataLoader<AppletInfo>() {
            @Override
            protected List<AppletInfo> loadData(int from, int size) {
                // Returns the same applet list for every from and size, so the whole list comes
                // from this one argument; a missing argument yields null.
                Object obj = getArguments().get("APPLETS_INFO");
                AppsModel model = null;
                if(obj != null){
                    model = (AppsModel)obj;
                    return model.getApplets();
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter<AppletInfo> createAdapter() {
        return new AppletListAdapter(downloadListener);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        mContentView.setBackgroundColor(getResources().getColor(R.color.sim_card_applets_bg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows each time the fragment resumes, so they reflect any state the adapter
        // reads anew.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handed to the adapter in createAdapter; each download request creates its own task, held
     * only by the local callbacks and the cancel listener.
     */
    private AppletDownloadManager.DownloadListener downloadListener = new AppletDownloadManager.DownloadListener() {
        @Override
        public void onDownload(AppletInfo applet) {

            final FileDownloadTask task = new FileDownloadTask(new FileDownloadTask.DownloadListener() {
                @Override
                public void onProgress(long currentSize, long totalSize) {
                    if(isAdded()){
                        // Percent of bytes received, e.g. 512 of 2048 gives 25. A total of 0 makes
                        // the float division infinite or NaN, which the cast turns into
                        // Integer.MAX_VALUE or 0.
                        updateProgress((int) (currentSize * 100f / totalSize));
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (isAdded()) {
                        // The install is started before the overlay is dismissed; callbacks
                        // arriving after the fragment is detached change nothing.
                        ApkInstaller.install(getActivity(), file);
                        finishProgress();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isAdded()){
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        finishProgress();
                    }
                }
            });
            //显示进度层
            //注册监听
            setProgressVisible(true);
            showProgressView();
            showProgressMessage(getString(R.string.sim_bus_card_downloading));
            String[] urls = {applet.getApkUrl()};
            // When the task is an AsyncTask it is started through
            // NBSAsyncTaskInstrumentation.execute with the same URLs; otherwise its own execute is
            // called.
            if (!(task instanceof AsyncTask)) {
                task.execute(urls);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, urls);
            }
            // Registered after the download has started; cancelling the overlay calls
            // cancelDownload on this task.
            setProgressCancelListener(new SimCardProgressLoadingView.CancelListener() {
                @Override
                public void onCancel() {
                    task.cancelDownload();
                }
            });

        }
    };

    private void showProgressView(){
        if(getActivity() instanceof SimCardAsyncProgressActivity){
            ((SimCardAsyncProgressActivity)getActivity()).showProgress();
        }
    }

    private void updateProgress(int progress){
        if(getActivity() instanceof SimCardAsyncProgressActivity){
            ((SimCardAsyncProgressActivity)getActivity()).updateProgress(progress);
        }
    }

    private void showProgressMessage(String msg){
        if(getActivity() instanceof SimCardAsyncProgressActivity){
            ((SimCardAsyncProgressActivity)getActivity()).setLoadingText(msg);
        }
    }

    private void finishProgress() {
        if(getActivity() instanceof SimCardAsyncProgressActivity){
            ((SimCardAsyncProgressActivity)getActivity()).dismissProgress();
        }
    }

    /**
     * true and false map to the host's showProgress and dismissProgress.
     */
    private void setProgressVisible(boolean visible){
        if(getActivity() instanceof SimCardAsyncProgressActivity){
            if (visible) {
                ((SimCardAsyncProgressActivity)getActivity()).showProgress();
            } else {
                ((SimCardAsyncProgressActivity)getActivity()).dismissProgress();
            }
        }
    }

    private void setProgressCancelListener(SimCardProgressLoadingView.CancelListener listener){
        if(getActivity() instanceof SimCardAsyncProgressActivity){
            ((SimCardAsyncProgressActivity)getActivity()).setCancelListener(listener);
        }
    }
}
