package com.galvalio.o2o.ffcommon.plugin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.galvalio.o2o.R;
import com.mirero.morgoo.droidplugin.pm.PluginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apk files found on external storage; a row's buttons install the apk as a plugin or
 * delete the file.
 */
public class ApkFragment extends ListFragment {

    private ApkAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ApkAdapter(this, getActivity(), 0);
        setListAdapter(adapter);
        new Thread(new ScanTask(this)).start();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        final ApkItem item = adapter.getItem(position);
        if (v.getId() == R.id.button2) {
            if (item.installing) {
                return;
            }
            try {
                if (PluginManager.getInstance().getPackageInfo(item.packageInfo.packageName, 0) != null) {
                    Toast.makeText(getActivity(), "已经安装", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            item.installing = true;
            adapter.notifyDataSetChanged();
            new Thread(new InstallTask(this, item)).start();
        } else if (v.getId() == R.id.button3) {
            new File(item.apkfile).delete();
            adapter.remove(item);
        }
    }

    /**
     * Called on the UI thread when an install finished.
     */
    void onInstallFinished(ApkItem item, int result) {
        item.installing = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (getActivity() != null && result < 0) {
            Toast.makeText(getActivity(), "安装失败:" + result, Toast.LENGTH_SHORT).show();
        }
    }

    void onApksFound(List<ApkItem> items) {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (ApkItem item : items) {
            adapter.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private static List<File> findApkFiles() {
        List<File> apks = new ArrayList<File>();
        File root = Environment.getExternalStorageDirectory();
        addApkFiles(root, apks);
        addApkFiles(new File(root, Environment.DIRECTORY_DOWNLOADS), apks);
        return apks;
    }

    private static void addApkFiles(File dir, List<File> apks) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                apks.add(file);
            }
        }
    }

    private static class ScanTask implements Runnable {
        private final ApkFragment fragment;

        ScanTask(ApkFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            final Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            PackageManager pm = activity.getPackageManager();
            final List<ApkItem> items = new ArrayList<ApkItem>();
            for (File apk : findApkFiles()) {
                PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), 0);
                if (info != null) {
                    items.add(new ApkItem(pm, info, apk.getPath()));
                }
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.onApksFound(items);
                }
            });
        }
    }

    private static class InstallTask implements Runnable {
        private final ApkFragment fragment;
        private final ApkItem item;

        InstallTask(ApkFragment fragment, ApkItem item) {
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public void run() {
            int result;
            try {
                result = PluginManager.getInstance().installPackage(item.apkfile, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = -1;
            }
            final int installResult = result;
            Activity activity = fragment.getActivity();
            if (activity == null) {
                item.installing = false;
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.onInstallFinished(item, installResult);
                }
            });
        }
    }
}
