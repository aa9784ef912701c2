/*
 * Holds process-wide state that tells the city requests which endpoint and cache file to use. The
 * last registered entry object is kept weakly, and only a BusCardEntryFragment that is still alive
 * counts as the bus card entry.
 */
package com.galvalio.ps.sub.hotcity.state;

import com.galvalio.ps.sub.buscard.fragment.BusCardEntryFragment;

import java.lang.ref.WeakReference;

/**
 * 公交卡入口状态跟踪器
 * <p>
 * 获取全局唯一的公交卡入口标记状态
 */
public class BusCardEntryTracker {
    private static WeakReference<Object> entryRef;

    /**
     * 记录当前入口对象（弱引用），传null清除
     */
    public static void setEntry(Object obj) {
        entryRef = null;
        if (obj != null) {
            entryRef = new WeakReference<Object>(obj);
        }
    }

    /**
     * 判断当前入口是否为公交卡入口
     * <p>
     * 仅当公交卡入口被设置时, 返回true
     */
    public static boolean isBusCardEntry() {
        return entryRef != null && entryRef.get() instanceof BusCardEntryFragment;
    }

}
