/*
 * Passes a spec-change value to every registered SpecChangeListener that is still reachable.
 * Listeners are held through weak references, so registering one does not keep it alive. There is
 * no removal call; entries leave the list only when notifyListeners finds their referent cleared.
 */
package com.galvalio.o2o.business.shopping.filter;

import com.galvalio.o2o.business.shopping.helper.SpecChangeListener;
import com.mirero.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterListenerHub {
    private static FilterListenerHub instance;
    private List<WeakReference<SpecChangeListener>> listeners;

    public FilterListenerHub() {
        listeners = new ArrayList<WeakReference<SpecChangeListener>>();
    }

    public synchronized static FilterListenerHub getInstance() {
        if (instance == null) {
            instance = new FilterListenerHub();
        }
        return instance;
    }

    /**
     * 添加监听器方法
     * 
     * @param listener 监听器
     */
    public void addListener(SpecChangeListener listener) {
        // A null listener is ignored; adding the same listener twice stores two entries, and it is
        // then called twice per notification.
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(new WeakReference<SpecChangeListener>(listener));
            }
        }
    }

    /**
     * 通知所有监听者
     */
    public void notifyListeners(int hasSpec) {
        // 防止多线程同时访问
        synchronized (listeners) {
            if (!CollectionUtils.isEmpty(listeners)) {
                for (Iterator<WeakReference<SpecChangeListener>> i = listeners.iterator(); i.hasNext();) {
                    WeakReference<SpecChangeListener> p = i.next();
                    // remove the dead listener
                    if (p == null) {
                        i.remove();
                    } else {
                        SpecChangeListener l = p.get();
                        // The referent was garbage-collected, so the entry is dropped through the
                        // iterator, which keeps the ongoing iteration valid.
                        if (l == null) {
                            i.remove();
                        } else {
                            // 这里去处理每个监听者
                            l.onSpecChanged(hasSpec);
                        }
                    }
                }
            }
        }
    }

}
