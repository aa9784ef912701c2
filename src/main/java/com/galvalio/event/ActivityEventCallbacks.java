/*
 * Turns activity lifecycle callbacks into page analytics events. When a tracked activity is
 * created it is parked in pendingPages. When it resumes, a pending entry yields one load event,
 * and then a show event is sent unless a show is still open for that page. When it pauses, a
 * dismiss event is sent with the time it was shown. The maps are keyed by
 * ActivityPageInfo.getHashCode(), so the entries from separate callbacks match up. Events go
 * through EventSettingsStore, whose current page supplies the previous-page value for the next
 * page. Activities marked IgnoreShowEvent, activities whose first fragment is an EventV4Fragment,
 * and H5 pages produce no events.
 */
package com.galvalio.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.galvalio.event.annotation.IgnoreShowEvent;
import com.galvalio.event.model.ActivityPageInfo;
import com.galvalio.event.model.EventInfo;
import com.galvalio.event.model.PageIdentity;
import com.galvalio.event.model.PageViewInfo;
import com.galvalio.event.utils.EventType;
import com.galvalio.event.utils.EventViewUtils;
import com.galvalio.event.utils.Md5Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ActivityEventCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Both maps are static, so every callbacks instance shares them. An entry in pageShowTimes
     * means a show event was sent and no dismiss has followed yet.
     */
    private static Map<Object, Long> pageShowTimes = new HashMap<>(); //界面show时间
    private static Map<Object, Object> pendingPages = new ConcurrentHashMap<>();//界面加载事件

    /**
     * Called before showPage on resume, so pre_page still reads the page being left; showPage then
     * pushes this page as current.
     */
    private void sendPageLoad(PageViewInfo pageInfo) {
        attachPageTags(pageInfo);
        Map<String, String> params = EventType.PAGE_LOAD.get();
        PageIdentity preWindow = EventSettingsStore.getInstance().getCurrentPage();
        if (preWindow != null) {
            params.put("pre_page", preWindow.getMd5Sign());
        }
        EventSettingsStore.getInstance().sendEvent(pageInfo, params);
    }

    /**
     * The show event is only sent while no open timestamp exists for this page. recordPage and
     * pushPage still run on every call, so the page becomes current and moves to the front of the
     * settings list even when no event is sent.
     */
    private void showPage(PageViewInfo pageInfo) {
        if (!pageShowTimes.containsKey(pageInfo.getHashCode())) {
            Map<String, String> params = EventType.PAGE_SHOW.get();
            PageIdentity preWindow = EventSettingsStore.getInstance().getCurrentPage();
            if (preWindow != null) {
                params.put("pre_show_page", preWindow.getMd5Sign());
            }
            EventSettingsStore.getInstance().sendEvent(pageInfo, params);
            pageShowTimes.put(pageInfo.getHashCode(), SystemClock.elapsedRealtime());
        }
        EventSettingsStore.getInstance().recordPage(pageInfo);
        EventSettingsStore.getInstance().pushPage(new EventInfo(pageInfo));
    }

    /**
     * Does nothing unless a show was recorded, so repeated pauses send only one dismiss. For
     * example, shown at elapsedRealtime 10000 and dismissed at 12500 gives show_time "2.5".
     */
    private void dismissPage(PageViewInfo pageInfo) {
        if (pageShowTimes.containsKey(pageInfo.getHashCode())) {
            Long startTime = pageShowTimes.remove(pageInfo.getHashCode());
            Map<String, String> params = EventType.PAGE_DISMISS.get();
            if (startTime != null && startTime > 0) {
                //计算时长, 单位(s)
                params.put("show_time", String.valueOf((SystemClock.elapsedRealtime() - startTime) / (float) 1000.0));
            }
            EventSettingsStore.getInstance().sendEvent(pageInfo, params);
        }
    }

    private void attachPageTags(PageViewInfo pageInfo) {
        View pageView = pageInfo.getPageView();
        if (pageView != null) {
            pageView.setTag(R.id.event_tag_view_attach_window, pageInfo.getMd5String());
            pageView.setTag(R.id.event_tag_view_attach_window_md5, pageInfo.getMd5Sign());
        }
    }

    /**
     * Tags the decor view with the page that is current at creation time.
     * PageTracker.findPrePageFromParent later finds these tags by walking up from fragment views
     * inside this window.
     */
    private void attachPreWindowTags(Activity activity, View pageView) {
        //预先attach该界面的前界面信息到视图树中
        PageIdentity preWindow = EventSettingsStore.getInstance().getCurrentPage();
        if (preWindow == null && activity != null) {
            if (!"com.galvalio.o2o.business.launch.LauncherActivity".equals(activity.getClass().getCanonicalName())) {
                preWindow = new EventInfo("com.galvalio.o2o.business.launch.LauncherActivity",
                        Md5Utils.md5("com.galvalio.o2o.business.launch.LauncherActivity"));
            }
        }
        if (pageView != null && preWindow != null) {
            pageView.setTag(R.id.event_tag_view_attach_pre_window, preWindow.getMd5String());
            pageView.setTag(R.id.event_tag_view_attach_pre_window_md5, preWindow.getMd5Sign());
        }
    }

    /**
     * When the first fragment is an EventV4Fragment, the fragment reports its own page events
     * through PageTracker, and the activity is not counted.
     */
    private boolean shouldTrack(Activity activity) {
        boolean track = true;
        if (activity.getClass().getAnnotation(IgnoreShowEvent.class) != null) {
            track = false;
        } else {
            if (activity instanceof FragmentActivity) {
                List<Fragment> fragments = EventViewUtils.getFragments(((FragmentActivity) activity).getSupportFragmentManager());
                //当activity的第一个fragment是EventV4Fragment, 则该activity不统计
                track = !(fragments != null && fragments.size() != 0 && fragments.get(0) instanceof EventV4Fragment);
            }
        }
        return track;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Window window = activity.getWindow();
        // Tagging happens before the tracking check, so untracked activities still carry
        // previous-page tags for their fragments.
        attachPreWindowTags(activity, window.getDecorView());
        if (shouldTrack(activity)) {
            //界面加载
            ActivityPageInfo pageInfo = new ActivityPageInfo(activity);
            if (!pageInfo.isH5Page()) {
                pendingPages.put(pageInfo.getHashCode(), pageInfo);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityPageInfo pageInfo = new ActivityPageInfo(activity);

        //界面显示
        Object pendingLoad = pendingPages.remove(pageInfo.getHashCode());
        if (shouldTrack(activity) && !pageInfo.isH5Page()) {
            if (pendingLoad != null) {
                sendPageLoad(pageInfo);
            }

            // The show always follows the optional load, so a first resume produces load and then
            // show, and later resumes produce show only.
            showPage(pageInfo);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (shouldTrack(activity)) {
            ActivityPageInfo pageInfo = new ActivityPageInfo(activity);
            if (!pageInfo.isH5Page()) {
                dismissPage(pageInfo);
                // Clears any pending load left for this page when it pauses.
                pendingPages.remove(pageInfo.getHashCode());
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
