/*
 * Process-wide registry of profile change listeners. On notifyListeners it posts each live
 * listener's onChanged through ToastUtils2.post instead of calling it inline. Listeners are held
 * as weak references, and the list is created on the first addListener.
 */
package com.galvalio.o2o.business.profile.edit;

import com.galvalio.o2o.business.profile.callback.ProfileChangeListener;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 监听器管理
 * 
 */
public class ProfileListenerHub {

    public static ProfileListenerHub instance;
    
    private List<WeakReference<ProfileChangeListener>> listeners;

    private ProfileListenerHub(){}
    
    public static ProfileListenerHub getInstance(){
        if (null == instance) {
            synchronized (ProfileListenerHub.class) {
                if (null == instance) {
                    instance = new ProfileListenerHub();
                }
            }
        }
        
        return instance;
    }
    
    public void addListener(ProfileChangeListener profileChangeListener) {
        if (null == listeners) {
            listeners = new ArrayList<WeakReference<ProfileChangeListener>>();
        } else {
            pruneListeners();
        }
        
        listeners.add(new WeakReference<ProfileChangeListener>(profileChangeListener));
    }
    
    private void pruneListeners() {
        List<WeakReference<ProfileChangeListener>> needRemoves = new ArrayList<WeakReference<ProfileChangeListener>>();
        // The list passed to removeAll holds a single null, so only entries that are null
        // references themselves are dropped. A WeakReference whose listener was collected is not
        // null and stays in the list.
        needRemoves.add(null);
        if (!CollectionUtils.isEmpty(listeners)) {
            listeners.removeAll(needRemoves);
        }
    }
    
    public void notifyListeners() {
        if (!CollectionUtils.isEmpty(listeners)) {
            pruneListeners();
            for (WeakReference<ProfileChangeListener> weakReference : listeners) {
                // Null entries and cleared references are both skipped here, so only live
                // listeners get a posted call.
                if (null != weakReference) {
                    final ProfileChangeListener listener = weakReference.get();
                    if (null != listener) {
                        // The listener is captured in a final local, so the posted Runnable holds
                        // it strongly until it runs.
                        ToastUtils2.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onChanged();
                            }
                        });
                    }
                }
            }
        }
    }
}
