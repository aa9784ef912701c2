/*
 * Builds the app-info list for the debug screen from the string array app_info_items. Each array
 * entry becomes a DebugInfoItem's tag, and its comment comes from a source chosen by the entry's
 * 1-based position: build version, network type, device id, OS version, user id, four host URLs,
 * build time and a fixed note. Items are produced once, when create builds the loader, and callers
 * read them through the inherited items list.
 */
package com.galvalio.o2o.debugtool.item;

import android.content.res.Resources;

import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.DebugManager;
import com.galvalio.o2o.debugtool.c.DebugUrls;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.NetworkUtil;
import com.mirero.base.utils.SystemUtil;

/**
 * ApplicationInfoLoader<br/>
 */
public class AppInfoLoader extends DebugInfoLoader {

    /**
     * Private so that instances come only from create, which fills the list at once.
     */
    private AppInfoLoader(DebugManager manager) {
        this.manager = manager;
    }
    
    private DebugManager manager;

    public static AppInfoLoader create(DebugManager manager) {
        AppInfoLoader loader = new AppInfoLoader(manager);
        loader.loadAppInfo();
        return loader;
    }

    protected void loadAppInfo() {
        Resources res = AppContextHolder.getContext().getResources();

        String[] values = res.getStringArray(R.array.app_info_items);

        // The index starts at 1 so the switch cases match array order. For example, the first
        // entry gets the build version, the sixth the current API host and the eleventh a fixed
        // note.
        for (int index = 1; index <= values.length; ++index) {
            DebugInfoItem item = new DebugInfoItem();
            item.setTag(values[index - 1]);

            // Positions past 11 match no case, so those items carry only a tag and their display
            // text is the string null. With fewer than 11 entries, the later cases never run.
            switch (index) {
                case 1:
                    String version = SystemUtil.getAppMetaData(AppContextHolder.getContext(), "BUILD_VERSION");
                    item.putExtra(DebugInfoItem.KEY.COMMENT, version);
                    break;
                case 2:
                    String network = NetworkUtil.getNetworkType(AppContextHolder.getContext());
                    item.putExtra(DebugInfoItem.KEY.COMMENT, network);
                    break;
                case 3:
                    String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
                    item.putExtra(DebugInfoItem.KEY.COMMENT, deviceId);
                    break;
                case 4:
                    String osVersion = SystemUtil.getOsVersion();
                    item.putExtra(DebugInfoItem.KEY.COMMENT, osVersion);
                    break;
                case 5:
                    String uid = WandaAccountManager.getInstance().getUserId();
                    item.putExtra(DebugInfoItem.KEY.COMMENT, uid);
                    break;
                case 6:
                    item.putExtra(DebugInfoItem.KEY.COMMENT, DebugUrls.getApiUrlCurrent());
                    break;
                case 7:
                    item.putExtra(DebugInfoItem.KEY.COMMENT, DebugUrls.getSecondaryUrl());
                    break;
                case 8:
                    item.putExtra(DebugInfoItem.KEY.COMMENT, DebugUrls.getStatUrl());
                    break;
                case 9:
                    item.putExtra(DebugInfoItem.KEY.COMMENT, DebugUrls.getAltUrl());
                    break;
                case 10:
                    // Reads through the manager's context, so the manager passed to create must be
                    // non-null.
                    String buildTime = manager.getCtx().getResources().getString(R.string.build_time);
                    item.putExtra(DebugInfoItem.KEY.COMMENT, buildTime);
                    break;
                case 11:
                    item.putExtra(DebugInfoItem.KEY.COMMENT, "This apk is not from CI system");
                    break;
            }
            // Items are appended in array order, so list position equals array position minus one.
            items.add(item);
        }
    }

}
