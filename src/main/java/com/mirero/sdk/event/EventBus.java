package com.mirero.sdk.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers posted events to the public one-argument methods of registered subscribers whose
 * parameter type accepts the event. The method name gives the thread (see ThreadMode):
 * onEvent (posting thread), onEventMainThread, onEventBackgroundThread and onEventAsync.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final String METHOD_PREFIX = "onEvent";

    private static volatile EventBus sDefault;

    private final List<Subscription> subscriptions = new ArrayList<Subscription>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;

        Subscription(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = eventType;
            this.threadMode = threadMode;
        }
    }

    public synchronized void register(Object subscriber) {
        if (isRegistered(subscriber)) {
            return;
        }
        for (Method method : subscriber.getClass().getMethods()) {
            String name = method.getName();
            if (!name.startsWith(METHOD_PREFIX) || method.getParameterTypes().length != 1
                    || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            ThreadMode mode = threadModeOf(name.substring(METHOD_PREFIX.length()));
            if (mode == null) {
                continue;
            }
            Class<?> type = boxed(method.getParameterTypes()[0]);
            subscriptions.add(new Subscription(subscriber, method, type, mode));
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<Subscription>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.eventType.isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : targets) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    invoke(s, event);
                }
            };
            switch (s.threadMode) {
                case MainThread:
                    if (onMain) {
                        call.run();
                    } else {
                        mainHandler.post(call);
                    }
                    break;
                case BackgroundThread:
                    if (onMain) {
                        backgroundExecutor.execute(call);
                    } else {
                        call.run();
                    }
                    break;
                case Async:
                    asyncExecutor.execute(call);
                    break;
                case PostThread:
                default:
                    call.run();
                    break;
            }
        }
    }

    private void invoke(Subscription s, Object event) {
        synchronized (this) {
            // skip subscribers unregistered after the event was posted
            if (!subscriptions.contains(s)) {
                return;
            }
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Subscriber " + s.subscriber.getClass() + " threw", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Cannot call " + s.method, e);
        }
    }

    private static ThreadMode threadModeOf(String suffix) {
        if (suffix.length() == 0) {
            return ThreadMode.PostThread;
        } else if ("MainThread".equals(suffix)) {
            return ThreadMode.MainThread;
        } else if ("BackgroundThread".equals(suffix)) {
            return ThreadMode.BackgroundThread;
        } else if ("Async".equals(suffix)) {
            return ThreadMode.Async;
        }
        return null;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
