/*
 * Holds one process-wide list of weak references to upgrade listeners, which the upgrade
 * interceptor reads on each event. A lazy holder class provides the single instance. Callers add
 * and remove WeakReference wrappers themselves.
 */
package com.galvalio.o2o.ffcommon.upgrade;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UpgradeListenerRegistry {
    
    /**
     * Weak references let listeners be collected while still registered. Cleared references are
     * not pruned; they stay until removeListener is called with them.
     */
    private List<WeakReference<UpgradeListener>> listeners = new CopyOnWriteArrayList<WeakReference<UpgradeListener>>();
    
    /**
     * The JVM initializes this nested class once, on the first getInstance call, so the registry
     * is built lazily.
     */
    private static final class RegistryHolder {
        private static final UpgradeListenerRegistry INSTANCE = new UpgradeListenerRegistry();
    }
    
    private UpgradeListenerRegistry() {       
    }
    
    public static UpgradeListenerRegistry getInstance() {
        return RegistryHolder.INSTANCE;
    }
    
    
    /**
     * UpgradeCallback ignores the booleans these methods return.
     */
    public interface UpgradeListener {
        
        /***
         * 升级之前回调
         */
        boolean onBeforeUpgrade();
        
        
        /***
         * 升级之后回调
         */
        boolean onAfterUpgrade();
    }
    
    
    public boolean addListener(WeakReference<UpgradeListener> listener) {
        return this.listeners.add(listener);
    }
    
    /**
     * WeakReference keeps Object identity equality, so only the exact wrapper that was added is
     * removed. A new WeakReference around the same listener removes nothing and returns false.
     */
    public boolean removeListener(WeakReference<UpgradeListener> listener) {
        return this.listeners.remove(listener);
    }
    
    /**
     * Returns the live list, not a copy, so callers that change it change the registry.
     */
    public List<WeakReference<UpgradeListener>> getListeners() {
        return this.listeners;
    }
}
