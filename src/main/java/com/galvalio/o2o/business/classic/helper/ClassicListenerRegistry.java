/*
 * Keeps one process-wide registry of view listeners, held through weak references, and relays
 * entrance changes to them. getInstance lazily creates the registry, addListener registers a
 * listener, and notifyEntranceChanged posts one callback for each listener that is still
 * reachable.
 */
package com.galvalio.o2o.business.classic.helper;

import com.galvalio.o2o.business.classic.listener.ClassicViewListener;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ClassicListenerRegistry {

    public static ClassicListenerRegistry instance;
    /**
     * Created on the first addListener call and null until then, which notifyEntranceChanged
     * treats as having no listeners.
     */
    private List<WeakReference<ClassicViewListener>> listeners;

    private ClassicListenerRegistry() {

    }

    public static ClassicListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ClassicListenerRegistry.class) {
                if (instance == null) {
                    instance = new ClassicListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void addListener(ClassicViewListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<WeakReference<ClassicViewListener>>();
        } else {
            removeEmptyListeners();
        }
        listeners.add(new WeakReference<ClassicViewListener>(listener));
    }

    /**
     * Removes only entries that are themselves null, by calling removeAll with a one-element list
     * holding null. References whose target was collected stay in the list and are skipped while
     * notifying.
     */
    private void removeEmptyListeners() {
        List<WeakReference<ClassicViewListener>> emptyRefs = new ArrayList<WeakReference<ClassicViewListener>>();
        emptyRefs.add(null);
        if (!CollectionUtils.isEmpty(listeners)) {
            listeners.removeAll(emptyRefs);
        }
    }

    public void notifyEntranceChanged(final EntranceType entranceType) {
        if (!CollectionUtils.isEmpty(listeners)) {
            removeEmptyListeners();
            for (WeakReference<ClassicViewListener> weakRef : listeners) {
                if (weakRef != null) {
                    final ClassicViewListener listener = weakRef.get();
                    if (listener != null) {
                        // Each callback is wrapped in a Runnable and posted through ToastUtils2
                        // rather than called inline here.
                        ToastUtils2.post(new Runnable() {

                            @Override
                            public void run() {
                                listener.onEntranceSelected(entranceType);
                            }
                        });
                    }
                }
            }
        }
    }

}
