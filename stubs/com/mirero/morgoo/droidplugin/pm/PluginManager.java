// Stand-in for DroidPlugin's PluginManager (plugin framework, not served by any registry): the
// client of the plugin host's package manager service. No host service runs here, so it is never
// connected and every query answers as the real client does while disconnected.
package com.mirero.morgoo.droidplugin.pm;

import android.content.pm.PackageInfo;
import android.os.RemoteException;

import java.util.List;

public class PluginManager {

    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
        return null;
    }

    public List<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
        return null;
    }

    /**
     * @return -1 as the real client answers while the host service is not connected
     */
    public int installPackage(String filepath, int flags) throws RemoteException {
        return -1;
    }

    public void deletePackage(String packageName, int flags) throws RemoteException {
    }
}
