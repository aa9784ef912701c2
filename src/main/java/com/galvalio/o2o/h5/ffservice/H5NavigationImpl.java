/*
 * Opens or shares H5 URLs on behalf of the shared `H5Router` contract. Which screen
 * `openUrlWithFlagAndTitle` starts depends on the URL. `openUrl` does not open a page: it turns a
 * JSON string into share data and hands it to the share service.
 */
package com.galvalio.o2o.h5.ffservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.specialh5.activity.H5MiddleYearCelebrateActivity;
import com.galvalio.o2o.business.specialh5.activity.SpecialH5Activity;
import com.galvalio.o2o.h5.ExternalH5Activity;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.galvalio.o2ocommon.ffservice.q.H5Router;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;

@NBSInstrumented
public class H5NavigationImpl implements H5Router {

    @Override
    public void openUrl(Context context, String customShareJson, String url) {
        try {
            Gson gson = GsonProvider.getGson();
            CustomShareDataModel shareData = null;
            CustomShareDataModel shareDataTemp = null;
            // Whenever the provider returns a `Gson` instance, parsing goes through the monitoring
            // instrumentation wrapper instead of calling `fromJson` directly.
            if (!(gson instanceof Gson))
                shareDataTemp = gson.fromJson(customShareJson,
                        CustomShareDataModel.class);
            else
                shareDataTemp = NBSGsonInstrumentation.fromJson(
                        gson, customShareJson,
                        CustomShareDataModel.class);
            shareData = shareDataTemp;
            // The constant 100 is passed through as given. Any exception, from bad JSON or from
            // sharing, is caught, and the user sees only the share-failed toast.
            ShareService.getInstance().getShareOperations()
                    .share(context, 100, url,
                            shareData);
        } catch (Exception e) {
            ToastUtils2.show(R.string.share_failed);
        }
    }

    @Override
    public void openUrlWithFlagAndTitle(Context context, String url, boolean withRisk, String title) {
        // An empty or null URL does nothing. Otherwise exactly one of three paths is taken,
        // checked in order.
        if(!TextUtils.isEmpty(url)){
            // The prefix check on the special URL runs first. The activity is then started with
            // the page's normal URL, not the incoming one.
            if (url.startsWith(H5Pages.ACTIVITY_615.getSpecialUrl())){
                H5MiddleYearCelebrateActivity.start(context, H5Pages.ACTIVITY_615.getUrl());
            } else if (url.contains("mall.example/newactivity/160715_mainpage")){
                // This page uses the special activity with `SINGLE_TOP`, so an existing top
                // instance is reused. `withRisk` and `title` are ignored here.
                H5Service.getH5Service().createLauncher(context)
                        .setUseFfService(true)
                        .setActivityClass(SpecialH5Activity.class)
                        .setUrl(url)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .launch();
            }
            else {
                // In the default case, the title is folded into the URL by `H5Activity.buildUrl`
                // before launch, and risk params are added only when `withRisk` is set.
                String galaxyUrl =  H5Activity.buildUrl(title, url);
                H5Service.getH5Service().createLauncher(context)
                        .setWithRiskParams(withRisk)
                        .setUrl(galaxyUrl)
                        .launch();
            }
        }
    }

    @Override
    public void openUrlWithFlag(Context context, String url, boolean isTransparent) {
        ExternalH5Activity.start(context, url, isTransparent);
    }
}
