/*
 * Process-wide store for event tracking. It holds the listener, a stack of at most two recently
 * shown pages, and the page settings lists used by the editing overlay. init3 must run first: it
 * sets the listener and registers ActivityEventCallbacks. Those callbacks and PageTracker then
 * feed sendEvent, recordPage and pushPage. Edited entries are gathered from settingInfos by
 * collectEditedSettings and handed to the listener by uploadSettings.
 */
package com.galvalio.event;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.galvalio.event.model.ClickViewInfo;
import com.galvalio.event.model.EventInfo;
import com.galvalio.event.model.PageIdentity;
import com.galvalio.event.model.PageViewInfo;
import com.galvalio.event.setting.FloatingEventView;
import com.galvalio.event.setting.SettingInfo;
import com.galvalio.event.utils.EventLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Event配置管理
 */
public class EventSettingsStore {
    private boolean flag = false; //标志位
    public String name;
    private EventListener2 listener;
    private List<PageIdentity> pageStack = new ArrayList<>(); //保存打开的界面栈
    private List<SettingInfo> settingInfos = new ArrayList<>(); //保存界面配置信息
    private List<SettingInfo> editedSettings = new ArrayList<>(); //收集修改过的配置
    private FloatingEventView settingStore;

    /**
     * The holder class is initialised on the first call, which gives lazy creation guarded by
     * class initialisation.
     */
    public static EventSettingsStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static EventSettingsStore INSTANCE = new EventSettingsStore();
    }

    /**
     * The context must resolve to an Application so the lifecycle callbacks can be registered on
     * it.
     */
    public void init3(Context context, EventListener2 listener) {
        if (listener == null) {
            throw new RuntimeException("Please Initialization IEventListener in GalvalioEvent init(Context context, IEventListener listener)");
        }

        this.listener = listener;

        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityEventCallbacks());
    }

    /**
     * Writes event_name into the caller's map, then reports the event under the page's md5 sign.
     * Without a listener, nothing is sent or logged.
     */
    public void sendEvent(@NonNull PageIdentity pageInfo, @NonNull Map<String, String> params) {
        if (listener == null) return;
        params.put("event_name", pageInfo.getMd5String());
        listener.onEvent(pageInfo.getMd5Sign(), params);

        EventLog.log("eventId= " + pageInfo.getMd5Sign() + "&&" + params.toString());
    }

    /**
     * Flips the flag and returns the new value; starting from false, the first call returns true.
     */
    public boolean toggleFlag() {
        flag = !flag;
        return flag;
    }

    public boolean isFlagSet() {
        return flag;
    }

    //加载编辑页面
    public void loadSettings(Context context) {
        if (settingStore == null) {
            settingStore = new FloatingEventView(context);
        }
        settingStore.show();
    }

    /**
     * Moves the page to index 0. Matching relies on SettingInfo.equals. When an equal entry
     * exists, that existing object is moved rather than the new one, so any edits on it are kept.
     */
    void recordPage(PageViewInfo pageInfo) {
        SettingInfo setting = new SettingInfo(pageInfo.getMd5Sign(), pageInfo.getMd5String(), "", "");

        if (settingInfos.contains(setting)) {
            int index = settingInfos.indexOf(setting);
            setting = settingInfos.remove(index);
        }

        settingInfos.add(0, setting);
    }

    //收集配置信息(将修改过的配置信息收集起来)
    public void collectEditedSettings() {
        SettingInfo tempInfo = null;
        for (SettingInfo info : settingInfos) {
            tempInfo = info;
            if (tempInfo.isEdit()) {
                if (editedSettings.contains(tempInfo))
                    editedSettings.remove(tempInfo);
                editedSettings.add(tempInfo);
            }
        }
    }

    public void uploadSettings(String showInfo) {
        if (listener != null)
            listener.onSettingsUpload(showInfo, editedSettings);
    }

    public List<SettingInfo> getSettingInfos() {
        return settingInfos;
    }

    public List<SettingInfo> getEditedSettings() {
        return editedSettings;
    }

    /**
     * Both lookups hold the same PageIdentity.class lock as pushPage. When the stack is too short
     * they return an EventInfo with empty strings instead of null.
     */
    public PageIdentity getPreviousPage() {
        synchronized (PageIdentity.class) {
            int size = pageStack.size();
            if (size >= 2) {
                return pageStack.get(size - 2);
            } else {
                return new EventInfo("", "");
            }
        }
    }

    public PageIdentity getCurrentPage() {
        synchronized (PageIdentity.class) {
            int size = pageStack.size();
            if (size >= 1) {
                return pageStack.get(size - 1);
            } else {
                return new EventInfo("", "");
            }
        }
    }

    /**
     * Keeps only the last two pages: pushing A, B and C leaves [B, C].
     */
    public void pushPage(EventInfo eventInfo) {
        synchronized (PageIdentity.class) {
            pageStack.add(eventInfo);
            if (pageStack.size() > 2) pageStack.remove(0);
        }
    }

    /**
     * A null ClickViewInfo records a click on the current page with no view details.
     */
    public void recordDefaultClick(Context context) {
        recordClick(context, (ClickViewInfo) null);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void recordClick(Context context, ClickViewInfo clickViewInfo) {
        PageIdentity currentPage = getCurrentPage();
        SettingInfo settingInfo = new SettingInfo(currentPage.getMd5Sign(), currentPage.getMd5String(), "", "");
        settingInfo.setClickViewInfo(clickViewInfo);
        // listener is used without a null check, so init3 must have been called.
        listener.onClickView(context, settingInfo);
    }
}
