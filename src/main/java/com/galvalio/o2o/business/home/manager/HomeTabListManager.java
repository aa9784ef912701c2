/*
 * Process-wide cache of home tab list views, keyed by tab type or by type plus category id. A miss
 * builds the view through HomeTabFunctionType and stores it in an LruCache whose entries are
 * weighed by their reported memory size. Every removal from the cache, clearCache included, calls
 * onViewReady on a removed list view. All access goes through synchronized methods on the single
 * instance.
 */
package com.galvalio.o2o.business.home.manager;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.view.View;

import com.galvalio.o2o.business.home.type.HomeTabFunctionType;
import com.galvalio.o2o.business.home.widget.GalvalioTabListViewBase;

/**
 * 首页 Tab 列表缓存管理类
 *
 * - 将列表 View 也缓存起来，作为owner 管理视图缓存相关
 *
 */

public class HomeTabListManager {
    private final String tag = "HomeTabListManager";
    private LruCache<String, View> viewCache;

    private static HomeTabListManager instance = null;

    public static synchronized HomeTabListManager getInstance() {

        if (instance == null) {
            instance = new HomeTabListManager();
        }
        return instance;
    }

    /**
     * The default budget is 20 * 1024 = 20480 size units, which already lies inside the clamp
     * below.
     */
    private HomeTabListManager() {
        this(20 * 1024);
    }

    /**
     * Clamps maxSize into 10240..10485760; for example 5000 becomes 10240.
     */
    private HomeTabListManager(int maxSize) {
        if (maxSize > 10 * 1024 * 1024) {
            maxSize = 10 * 1024 * 1024;
        }
        if (maxSize < 10 * 1024) {
            maxSize = 10 * 1024;
        }

        viewCache = new LruCache<String, View>(maxSize) {

            @Override
            protected void entryRemoved(boolean evicted, String key, View oldValue, View newValue) {
                onEntryEvicted(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, View value) {
                return sizeOfView(key, value);
            }

            protected int sizeOfView(String key, View value) {
                // Views that are not GalvalioTabListViewBase count 1024 each, so the default
                // budget holds 20 of them.
                int res = 1024;
                if (value instanceof GalvalioTabListViewBase) {
                    res = ((GalvalioTabListViewBase) value).getViewMemSize();
                }
                return res;
            }

            protected void onEntryEvicted(boolean evicted, String key, View oldValue, View newValue) {
                // Runs whatever the evicted flag says, so replacement by put and explicit removal
                // trigger it as well.
                if (oldValue instanceof GalvalioTabListViewBase) {
                    ((GalvalioTabListViewBase) oldValue).onViewReady();
                }
            }
        };
    }

    /**
     * A null key or view is ignored and yields null; otherwise returns the view previously stored
     * under the key.
     */
    private synchronized View putView(String key, View view) {
        View orginalView = null;
        if (key != null && view != null) {
            orginalView = viewCache.put(key, view);
        }
        return orginalView;
    }

    public synchronized View getTabView(Context context, String type) {
        View view = null;
        if (type == null) {
            view = null;
        } else {
            view = viewCache.get(type);
            if (view == null) {
                // A view whose size exceeds the whole budget is trimmed out again by put, so it is
                // returned but not kept.
                view = HomeTabFunctionType.getType(type).createListView(context);
                if (view != null) {
                    putView(type, view);
                }
            }
        }
        return view;
    }

    public synchronized View getTabView(Context context, String type, String catId) {
        View view = null;
        if (type == null) {
            view = null;
        } else {
            // These keys never collide with the two-argument overload: type a with catId 7 gives
            // a_7, and a null catId gives a_null.
            String key = type + "_" + catId;

            view = viewCache.get(key);
            if (view == null) {
                view = HomeTabFunctionType.getType(type).createListView(context);
                if (view != null) {
                    putView(key, view);
                }
            }
        }
        return view;
    }

    public synchronized void clearCache() {
        if (viewCache != null && viewCache.size() > 0) {
            viewCache.evictAll();
        }
    }
}
