package com.galvalio.pay.mvc.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.model.AppletInfo;
import com.galvalio.pay.mvc.view.AppletItemView;
import com.mirero.mvc.BaseBinder;

/**
 * Binds one applet row. An applet whose app is installed on the phone offers to open it; any
 * other offers its download, which the DownloadListener carries out.
 */
public class AppletDownloadManager extends BaseBinder<AppletItemView, AppletInfo> {

    public interface DownloadListener {
        void onDownload(AppletInfo applet);
    }

    private final DownloadListener listener;

    public AppletDownloadManager(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(AppletItemView itemView, final AppletInfo applet) {
        if (applet == null) {
            return;
        }
        itemView.getmAppletName().setText(applet.getAppletName());
        if (!TextUtils.isEmpty(applet.getIconUrl())) {
            itemView.getmAppletIcon().loadImage(applet.getIconUrl());
        }
        final Context context = itemView.getContext();
        final Intent launchIntent = getLaunchIntent(context, applet.getPackageName());
        if (launchIntent != null) {
            itemView.getmAppletDownloadBtn().setText(R.string.card_applet_has_open);
            itemView.getmAppletDownloadBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(launchIntent);
                }
            });
        } else {
            itemView.getmAppletDownloadBtn().setText(R.string.card_applet_no_open);
            itemView.getmAppletDownloadBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDownload(applet);
                    }
                }
            });
        }
    }

    /**
     * The launch intent of the installed app, or null when the package is not installed.
     */
    private static Intent getLaunchIntent(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        return pm.getLaunchIntentForPackage(packageName);
    }
}
