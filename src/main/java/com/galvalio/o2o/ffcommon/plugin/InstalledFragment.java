package com.galvalio.o2o.ffcommon.plugin;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.galvalio.o2o.R;
import com.mirero.morgoo.droidplugin.pm.PluginManager;

import java.util.List;

/**
 * Lists the installed plugins; a row's buttons open the plugin or uninstall it.
 */
public class InstalledFragment extends ListFragment {

    private InstalledAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new InstalledAdapter(this, getActivity(), 0);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInstalled();
    }

    /**
     * Reads the installed plugins; while the plugin service is not connected the list stays empty.
     */
    private void loadInstalled() {
        if (adapter == null || getActivity() == null) {
            return;
        }
        adapter.clear();
        if (PluginManager.getInstance().isConnected()) {
            try {
                List<PackageInfo> infos = PluginManager.getInstance().getInstalledPackages(0);
                if (infos != null) {
                    for (PackageInfo info : infos) {
                        adapter.add(new ApkItem(getActivity(), info));
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ApkItem item = adapter.getItem(position);
        String packageName = item.packageInfo.packageName;
        if (v.getId() == R.id.button2) {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "无法打开", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.button3) {
            try {
                PluginManager.getInstance().deletePackage(packageName, 0);
                adapter.remove(item);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
