/*
 * Keeps a static registry from string ids to service resolvers, and one manager instance whose
 * slot list caches created services. register stores a resolver and gives it the next slot index
 * unless it is a SingletonService. lookup finds the resolver by id and resolves it against the
 * shared instance, or returns null for an unknown id. Indexed resolvers create their service on
 * first use and keep it in the slot list, while singleton resolvers keep it in themselves. The
 * manager also tracks one current Activity.
 */
package com.galvalio.o2ocommon.base.ffservice;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceManager {

    @SuppressLint("StaticFieldLeak")
    private static ServiceManager instance = new ServiceManager();

    private static final HashMap<String, IndexedService> services =
            new HashMap<>();

    private static int nextIndex = 0;

    private Activity currentActivity;

    private final List<Object> slots = new ArrayList<>();

    public static ServiceManager getInstance() {
        return instance;
    }

    private ServiceManager() {
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }


    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void releaseActivity(Activity activity) {
        // Clears only when that same instance is released, so a late release from an older
        // activity leaves a newer current one in place.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    public static void register(String id, IndexedService aServiceResolver) {
        // Singletons cache their own instance and never touch the slot list, so they take no index
        // and keep -1.
        if (!(aServiceResolver instanceof SingletonService)) {
            aServiceResolver.index = nextIndex++;
        }
        // Registering a second time under the same id replaces the earlier resolver in the map.
        services.put(id, aServiceResolver);
    }

    /**
     * Creates its service lazily and caches it in the manager's slot
     * at the index given on registration.
     */
    public static class IndexedService {
        int index = -1;

        public Object resolve(ServiceManager serviceManager) {
            synchronized (serviceManager.slots) {
                List<Object> slots = serviceManager.slots;
                if (slots.size() <= index) {
                    // Pads with nulls up to nextIndex, covering every index handed out so far;
                    // e.g. with indices 0 and 1 registered, an empty list grows to size 2 before
                    // slot 1 is set.
                    for (int i = slots.size(); i < nextIndex; i++) {
                        slots.add(null);
                    }
                } else {
                    Object service = slots.get(index);
                    if (service != null) {
                        return service;
                    }
                }
                Object service = create(serviceManager);
                slots.set(index, service);
                return service;
            }
        }

        public Object create(ServiceManager serviceManager) {
            throw new RuntimeException("Not implemented");
        }
    }

    public static abstract class SingletonService extends IndexedService {

        private Object instance;

        @Override
        public final Object resolve(ServiceManager serviceManager) {
            synchronized (this) {
                if (instance == null) {
                    instance = build();
                }
                return instance;
            }
        }

        public abstract Object build();
    }

    public static Object lookup(String id) {
        IndexedService service = services.get(id);
        return service != null ? service.resolve(getInstance()) : null;
    }

}
