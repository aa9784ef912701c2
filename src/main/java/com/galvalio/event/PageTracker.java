/*
 * Fragment counterpart to ActivityEventCallbacks, sending load, show and dismiss events through
 * EventSettingsStore. showTimes is keyed by the page's getHashCode(). A page is open from its
 * first trackPageShow until trackPageDismiss removes it, so show and dismiss are each sent once
 * per visible period. The previous page comes first from tags on ancestor views, set at activity
 * creation or by tagPrePageView. If no tag is found, it comes from the store's current page.
 */
package com.galvalio.event;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.galvalio.event.model.EventInfo;
import com.galvalio.event.model.PageIdentity;
import com.galvalio.event.model.PageViewInfo;
import com.galvalio.event.utils.EventType;

import java.util.HashMap;
import java.util.Map;

class PageTracker {
    private static Map<Object, Long> showTimes = new HashMap<>();

    /**
     * When no ancestor carries a previous-page tag, the current page is written onto this
     * fragment's view. Nested fragments can then find it as their ancestor tag.
     */
    static void trackPageLoad(PageViewInfo pageInfo) {
        Map<String, String> params = EventType.PAGE_LOAD.get();
        PageIdentity currentPage = EventSettingsStore.getInstance().getCurrentPage();
        PageIdentity prePage = getPrePageOf(pageInfo);
        if (prePage != null) {
            params.put("pre_page", prePage.getMd5Sign());
        } else if (currentPage != null) {
            params.put("pre_page", currentPage.getMd5Sign());
            tagPrePageView(pageInfo, currentPage);
        }

        tagPageView(pageInfo);
        EventSettingsStore.getInstance().sendEvent(pageInfo, params);
    }

    static void trackPageShow(PageViewInfo pageInfo, boolean isFirst) {
        if (!showTimes.containsKey(pageInfo.getHashCode())) {
            Map<String, String> params = EventType.PAGE_SHOW.get();
            PageIdentity currentPage = EventSettingsStore.getInstance().getCurrentPage();
            PageIdentity prePage = null;
            // Only the first show reads the view tree. Later shows use the store's current page,
            // which is then the page just left.
            if (isFirst) {
                prePage = getPrePageOf(pageInfo);
            }
            
            if (prePage != null) {
                params.put("pre_show_page", prePage.getMd5Sign());
            } else if (currentPage != null) {
                params.put("pre_show_page", currentPage.getMd5Sign());
            }
            EventSettingsStore.getInstance().sendEvent(pageInfo, params);
            showTimes.put(pageInfo.getHashCode(), SystemClock.elapsedRealtime());
        }
        // These run even when no event is sent, so the page becomes current on every show call.
        EventSettingsStore.getInstance().recordPage(pageInfo);
        EventSettingsStore.getInstance().pushPage(new EventInfo(pageInfo));
    }

    static void trackPageDismiss(PageViewInfo pageInfo) {
        if (showTimes.containsKey(pageInfo.getHashCode())) {
            Long startTime = showTimes.remove(pageInfo.getHashCode());
            Map<String, String> params = EventType.PAGE_DISMISS.get();
            if (startTime != null && startTime > 0) {
                // The show time is in seconds: 3200 ms elapsed gives "3.2".
                params.put("show_time", String.valueOf((SystemClock.elapsedRealtime() - startTime) / (float) 1000.0));
            }
            EventSettingsStore.getInstance().sendEvent(pageInfo, params);
        }
    }

    static void releasePage(PageViewInfo pageInfo) {
    }

    /**
     * Marks the fragment's root view with its own identity.
     */
    private static void tagPageView(PageViewInfo pageInfo) {
        View view = pageInfo.getPageView();
        if (view != null) {
            view.setTag(R.id.event_tag_view_attach_window, pageInfo.getMd5String());
            view.setTag(R.id.event_tag_view_attach_window_md5, pageInfo.getMd5Sign());
        }
    }

    private static void tagPrePageView(PageViewInfo pageInfo, PageIdentity pageIdentity) {
        View view = pageInfo.getPageView();
        if (view != null && pageIdentity != null) {
            view.setTag(R.id.event_tag_view_attach_pre_window, pageIdentity.getMd5String());
            view.setTag(R.id.event_tag_view_attach_pre_window_md5, pageIdentity.getMd5Sign());
        }
    }

    /**
     * The lookup starts at the view's parent, so tags on the page view itself are never read.
     */
    private static PageIdentity getPrePageOf(PageViewInfo pageInfo) {
        View pageView = pageInfo.getPageView();
        return findPrePageFromParent(pageView);
    }

    // walks up the view tree to the nearest parent tagged with its previous page
    private static PageIdentity findPrePageFromParent(View view) {
        PageIdentity pageInfo = null;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup pv = (ViewGroup) parent;
                // The tags are cast to String, so they must be set as strings.
                String md5ClassTag = (String) pv.getTag(R.id.event_tag_view_attach_pre_window);
                String md5SignTag = (String) pv.getTag(R.id.event_tag_view_attach_pre_window_md5);
                // The walk stops at the first ancestor with a non-empty md5 tag. It returns null
                // once a parent is not a ViewGroup, as happens above the decor view.
                pageInfo = !TextUtils.isEmpty(md5SignTag) ? new EventInfo(md5ClassTag, md5SignTag) : findPrePageFromParent(pv);
            }
        }
        return pageInfo;
    }
}
