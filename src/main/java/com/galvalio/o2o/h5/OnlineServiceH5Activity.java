/*
 * Hosts OnlineServiceH5Fragment in an H5Activity and offers static launchers that pack url, title
 * and a right-view factory into the Intent. It also completes WebView file uploads. The chrome
 * client starts a picker with request code 1, and onActivityResult passes the picked content to
 * whichever callback FileChooserCallbacks holds, then clears it. The lifecycle overrides report
 * each stage to the NBS tracing classes around the superclass call.
 */
package com.galvalio.o2o.h5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.base.utils.FlagUtils;

@NBSInstrumented
public class OnlineServiceH5Activity extends H5Activity implements TraceFieldInterface {

    /**
     * 启动 Activity
     *
     * @param context
     * @param url
     * @param lazySkip
     */
    public static void start(Context context, String url, boolean lazySkip) {
        // Defaults are no explicit flags, an empty title (so no title extra is written) and no
        // right-view factory.
        start(context, 0, url, lazySkip, "", null);
    }

    /**
     * 启动 Activity
     *
     * @param context
     * @param flags
     * @param url
     * @param lazySkip
     * @param title
     * @param rightBtnTitleCreator 创建右侧view的工厂对象
     */
    public static void start(Context context, int flags, String url, boolean lazySkip, String title,
                             H5Activity.RightViewCreator rightBtnTitleCreator) {
        startForClass(context, OnlineServiceH5Activity.class, flags, url, lazySkip, title, rightBtnTitleCreator);
    }

    public static void startForClass(Context context, Class activityClazz, int flags, String url, boolean lazySkip,
                                     String title, H5Activity.RightViewCreator rightBtnTitleCreator) {
        Intent intent = new Intent(context, activityClazz);
        // setFlags replaces rather than adds. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK
        // and ignores the caller's flags. From an Activity, the flags apply only when
        // FlagUtils.isValid accepts them.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (FlagUtils.isValid(flags)) {
            intent.setFlags(flags);
        }

        // A null creator, an empty url or an empty title leaves that extra out entirely, so the
        // receiving screen falls back on its own handling of a missing key.
        if (rightBtnTitleCreator != null) {
            intent.putExtra("right_view_creator", rightBtnTitleCreator);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // Written on every launch made through this builder, always as false.
        intent.putExtra("with_risk_params", false);

        // With lazySkip the Intent goes through the navigator service instead of being started
        // directly on the context.
        if (lazySkip) {
            ServiceLocator.getService().getNavigator().startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public BaseFragment createFragment() {
        // The fragment gets the launch Intent's extras as its arguments, which is how url, title
        // and the right-view factory reach it.
        return (BaseFragment) Fragment.instantiate(this, OnlineServiceH5Fragment.class.getName(), getIntent().getExtras());
    }


    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Request code 1 matches the one startUploadFile in OnlineServiceH5WebChromeClient uses.
        // Other codes, and results with no pending callback, are left to the superclass.
        if (request == 1 && (FileChooserCallbacks.getInstance().getUriCallback() != null || FileChooserCallbacks.getInstance().getUriArrayCallback() != null)) {
            // A cancelled pick or a missing Intent yields null, which tells the single-Uri
            // callback that nothing was chosen.
            Uri result2 = (data == null || result != Activity.RESULT_OK) ? null : data.getData();
            // When both callbacks are set, the array form takes precedence.
            if (FileChooserCallbacks.getInstance().getUriArrayCallback() != null) {
                handleUploadResult(request, result, data);
            } else if (FileChooserCallbacks.getInstance().getUriCallback() != null) {
                FileChooserCallbacks.getInstance().getUriCallback().onReceiveValue(result2);
                // Cleared after delivery so the same callback is not answered again by a later
                // result.
                FileChooserCallbacks.getInstance().setUriCallback(null);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleUploadResult(int request, int result, Intent data) {
        // Repeats the guard, so the method does nothing without a pending array callback.
        if (request == 1 && FileChooserCallbacks.getInstance().getUriArrayCallback() != null) {
            // Stays null unless the result is RESULT_OK with data, so a cancel delivers null to
            // the WebView.
            Uri[] results = null;
            // Check that the response is a good one
            if (result == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // ClipData carries a multi-item pick with one Uri per item; picking three
                    // files, for example, gives a three-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // When the Intent also has a data string, that string replaces the clip list
                    // with a one-element array.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // The array is delivered and the callback then cleared, so the next chooser starts
            // with no leftover callback.
            FileChooserCallbacks.getInstance().getUriArrayCallback().onReceiveValue(results);
            FileChooserCallbacks.getInstance().setUriArrayCallback(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Post-create and post-resume events are reported before the superclass runs; start and
        // stop go to NBSApplicationStateMonitor with the class name.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
