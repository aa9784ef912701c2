package com.galvalio.pay.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.AppletInfo;
import com.galvalio.pay.mvc.controller.AppletDownloadManager;
import com.galvalio.pay.mvc.view.AppletItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Applets of the SIM card's service; each row opens its app or starts its download.
 */
public class AppletListAdapter extends BaseListAdapter<AppletInfo> {

    private final AppletDownloadManager.DownloadListener downloadListener;

    public AppletListAdapter(AppletDownloadManager.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return AppletItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new AppletDownloadManager(downloadListener);
    }
}
