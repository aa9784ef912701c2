/*
 * Base support fragment that reports itself as a page through PageTracker. It sends load when its
 * activity is created, and show when it is resumed while its own and its parent's user-visible
 * hints are true. It also sends show when it is unhidden or made user-visible, and dismiss on
 * pause, hide, becoming invisible or destroy, passing visibility changes on to child fragments.
 * The page identity is the md5 of a custom sign, or of the canonical class name when the custom
 * sign is empty. isFirst marks the first show, the only one that looks up a tagged previous page
 * in the view tree. Subclasses opt out with IgnoreShowEvent.
 */
package com.galvalio.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.annotation.IgnoreShowEvent;
import com.galvalio.event.model.PageViewInfo;
import com.galvalio.event.utils.EventViewUtils;
import com.galvalio.event.utils.Md5Utils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class EventV4Fragment extends Fragment implements PageViewInfo {

    /**
     * Cleared after the first show is reported, whichever of resume, unhide or user-visible
     * triggers it.
     */
    private boolean isFirst = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isIgnore()) {
            PageTracker.trackPageLoad(this);
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parent = getParentFragment();
        // isAdded and the parent check keep a pager page that is off screen, or a child of an
        // invisible parent, from reporting a show.
        if (isAdded() && !isIgnore() && getUserVisibleHint() && (parent == null || parent.getUserVisibleHint())) {
            PageTracker.trackPageShow(this, isFirst);
            isFirst = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isIgnore()) {
            if (hidden) {
                PageTracker.trackPageDismiss(this);
            } else {
                PageTracker.trackPageShow(this, isFirst);
                isFirst = false;
                EventViewUtils.showChildFragments(this);
            }
        }
    }

    @Override
    public void onPause() {
        // The session stop is recorded before the superclass pause runs.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
        // A page whose user-visible hint is false has no open show, so it is skipped.
        if (!isIgnore() && getUserVisibleHint()) {
            PageTracker.trackPageDismiss(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment parent = getParentFragment();
        if (isAdded() && !isIgnore()) {
            if (isVisibleToUser) {
                if (parent == null || parent.getUserVisibleHint()) {
                    PageTracker.trackPageShow(this, isFirst);
                    isFirst = false;
                }
                //父容器show事件被触发, 则子fragment也应触发show事件
                EventViewUtils.showChildFragments(this);
            } else {
                // trackPageDismiss does nothing when no show is open, so repeated hide or destroy
                // calls send a single dismiss.
                PageTracker.trackPageDismiss(this);
                //父容器dismiss事件被触发, 则子fragment也应触发dismiss事件
                EventViewUtils.hideChildFragments(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isIgnore()) {
            PageTracker.trackPageDismiss(this);
            PageTracker.releasePage(this);
        }
    }

    public final String getClassSign() {
        return getClass().getCanonicalName();
    }

    /**
     * Subclasses may return a fixed sign. An empty value falls back to the class name, e.g.
     * "a.b.MyFragment" is hashed as is.
     */
    public String getCustomizeSign() {
        return "";
    }

    @Override
    public final Object getHashCode() {
        return hashCode();
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public final String getMd5String() {
        return !TextUtils.isEmpty(getCustomizeSign()) ? getCustomizeSign() : getClassSign();
    }

    @Override
    public final String getMd5Sign() {
        return Md5Utils.md5(getMd5String());
    }

    /**
     * This is null before onCreateView and after the view is destroyed; PageTracker then skips
     * tagging and previous-page lookup.
     */
    @Override
    public final View getPageView() {
        return getView();
    }

    public boolean isIgnore() {
        return getClass().getAnnotation(IgnoreShowEvent.class) != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NBSTraceEngine.startTracing(this.getClass().getName());
    }
}
