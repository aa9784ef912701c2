/*
 * Process-wide holder for the current kids data and for listeners that are told when it changes.
 * Callers store the model with setRemoteModel and call notifyListeners themselves. Listeners are
 * held through weak references, so registering one does not keep it alive.
 */
package com.galvalio.o2o.business.profile.edit;

import com.galvalio.o2o.business.profile.callback.KidsChangeListener;
import com.galvalio.o2o.business.profile.model.KidsRemoteModel;
import com.mirero.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局宝宝信息管理中心
 * 
 */
public class KidsProfileManager {

    private KidsProfileManager(){
    };

    private static KidsProfileManager instance;

    public static synchronized KidsProfileManager getInstance() {

        // Creation happens inside the synchronized method, so only one instance is ever built.
        if (null == instance) {
            instance = new KidsProfileManager();
        }

        return instance;
    }

    private final List<WeakReference<KidsChangeListener>> listeners = new ArrayList<WeakReference<KidsChangeListener>>();

    public void addListener(KidsChangeListener kidsChangeListener) {
        synchronized (listeners) {
            // Adding the same listener twice wraps it twice, so it is then notified twice.
            listeners.add(new WeakReference<KidsChangeListener>(kidsChangeListener));
        }
    }

    private KidsRemoteModel remoteModel;

    public KidsRemoteModel getRemoteModel() {
        return remoteModel;
    }

    public void setRemoteModel(KidsRemoteModel remoteModel) {
        this.remoteModel = remoteModel;
    }

    public void notifyListeners() {
        synchronized (listeners) {
            if (!CollectionUtils.isEmpty(listeners)) {
                for (int i = 0; i < listeners.size(); i++) {
                    // A reference whose listener was collected yields null and is skipped. Such
                    // entries remain in the list.
                    KidsChangeListener listener = listeners.get(i).get();
                    if (null != listener) {
                        listener.onKidsChanged();
                    }
                }
            }
        }
    }
}
