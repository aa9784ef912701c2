/*
 * Keeps one process-wide flag that says whether event-count badges are shown, stores it in private
 * shared preferences, and passes each change on to every live AppModuleEventHandler. Handlers
 * register through weak references, so the manager never keeps a module alive, and cleared entries
 * are pruned whenever all handlers are checked. Setting the flag writes it to preferences and then
 * schedules, for each handler, a delayed call to showModuleEvent or hideEvent that reads the flag
 * at the moment it runs.
 */
package com.galvalio.o2o.business.appevent;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppEventManager implements Serializable {
    private static final String APP_EVENT_PREFS = "app_event_prefs";
    private static final String KEY_SHOW_APP_EVENT = "show_event";
    private static final int REQUEST_DELAY = 1000;

    private SharedPreferences mPrefs;
    private List<WeakReference<AppModuleEventHandler>> mAppModuleEventHandlers =
            new ArrayList<WeakReference<AppModuleEventHandler>>();
    /**
     * Cached copy of the persisted flag, loaded once at construction; isShowAppEvent reads this
     * field, not preferences.
     */
    private boolean mIsShowAppEvent;

    private AppEventManager() {
        init();
    }

    private void init() {
        mIsShowAppEvent = getAppEventState();
    }

    public static AppEventManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the holder's instance on deserialization, so a deserialized copy never becomes a
     * second manager.
     */
    private Object readResolve() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and that construction
     * reads preferences, so AppContextHolder must already have a context by then.
     */
    private static class InstanceHolder {
        private static AppEventManager instance = new AppEventManager();

        private InstanceHolder() {
        }
    }


    private static Class getClass(String className) throws ClassNotFoundException {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null)
            classLoader = AppEventManager.class.getClassLoader();
        return (classLoader.loadClass(className));
    }

    private SharedPreferences getPrefs() {

        // Preferences are opened on first use and the same object is reused afterwards.
        if (mPrefs == null) {
            mPrefs =
                    AppContextHolder.getContext().getSharedPreferences(APP_EVENT_PREFS,
                            Context.MODE_PRIVATE);
        }
        return mPrefs;
    }

    @TargetApi(9)
    private static void submit(SharedPreferences.Editor editor) {
        // apply writes to disk asynchronously on newer API levels; otherwise commit is used, which
        // writes synchronously.
        if (Build.VERSION.SDK_INT > 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }


    /**
     * 通过持久化获取状态判断是否显示活动运营
     */
    public boolean getAppEventState() {
        SharedPreferences prefs = getPrefs();
        if (null != prefs) {
            return prefs.getBoolean(KEY_SHOW_APP_EVENT, false);
        }
        return false;
    }

    /**
     * 是否显示活动运营
     * 
     * @return 是，否
     */
    public boolean isShowAppEvent() {
        return mIsShowAppEvent;
    }

    /**
     * 设置是否显示活动运营，并持久化保存标记
     */
    public void setIsShowAppEvent(boolean isShowAppEvent) {
        // The in-memory flag changes before the write, so handlers scheduled below see the new
        // value even while an asynchronous write is still pending.
        mIsShowAppEvent = isShowAppEvent;

        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(KEY_SHOW_APP_EVENT, mIsShowAppEvent);
        submit(editor);
        
        //通知模块显示/隐藏活动运营 布局
        checkAllAppModuleEvent();
    }

    /**
     * 注册模块的活动事件处理器（弱引用）
     */
    public void registerAppMoudleEventHandler(final AppModuleEventHandler handler) {
        if (handler == null) {
            return;
        }

        synchronized (mAppModuleEventHandlers) {
            WeakReference<AppModuleEventHandler> weakReference =
                    new WeakReference<AppModuleEventHandler>(handler);
            mAppModuleEventHandlers.add(weakReference);
        }
    }

    /**
     * 检查模块的活动运营显示状态（显示/隐藏）
     */
    public void checkSingleAppModuleEvent(final AppModuleEventHandler handler) {
        if (handler == null) {
            return;
        }

        // The flag is read when the runnable runs, one second later, not when it is posted; until
        // then the runnable holds a strong reference to handler.
        ToastUtils2.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (AppEventManager.this.isShowAppEvent()) {
                    handler.showModuleEvent();
                } else {
                    handler.hideEvent();
                }
            }
        }, REQUEST_DELAY);
    }

    public void checkAllAppModuleEvent() {
        synchronized (mAppModuleEventHandlers) {
            // An empty list means no module is registered, so nothing is scheduled.
            if (CollectionUtils.isEmpty(mAppModuleEventHandlers)) {
                return;
            }

            Iterator<WeakReference<AppModuleEventHandler>> appEventHandlerIterator =
                    mAppModuleEventHandlers.iterator();

            WeakReference<AppModuleEventHandler> appEventHandlerReference;
            AppModuleEventHandler appModuleEventHandler;

            while (appEventHandlerIterator.hasNext()) {
                appEventHandlerReference = appEventHandlerIterator.next();
                // Null or cleared references are removed during the walk. Live handlers are only
                // scheduled here, and their callbacks run later, outside this lock.
                if (appEventHandlerReference == null) {
                    appEventHandlerIterator.remove();
                    continue;
                }

                appModuleEventHandler = appEventHandlerReference.get();
                if (appModuleEventHandler == null) {
                    appEventHandlerIterator.remove();
                    continue;
                }

                checkSingleAppModuleEvent(appModuleEventHandler);
            }
        }
    }


}
