package com.galvalio.pay.framework.window;

import android.content.Context;
import android.view.WindowManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Window helpers for the pay screens.
 */
public class WindowHelper {

    private WindowHelper() {
    }

    /**
     * Wraps the window manager returned for WINDOW_SERVICE so that every window added or updated
     * through it (dialogs, popups, keyboards) is marked FLAG_SECURE and cannot be captured. Other
     * services are returned unchanged.
     */
    public static Object wrapWindowManager(Object service, String name) {
        if (!Context.WINDOW_SERVICE.equals(name) || !(service instanceof WindowManager)
                || Proxy.isProxyClass(service.getClass())) {
            return service;
        }
        return Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, new SecureHandler((WindowManager) service));
    }

    private static class SecureHandler implements InvocationHandler {
        private final WindowManager target;

        SecureHandler(WindowManager target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            if (args != null && ("addView".equals(methodName) || "updateViewLayout".equals(methodName))) {
                for (Object arg : args) {
                    if (arg instanceof WindowManager.LayoutParams) {
                        ((WindowManager.LayoutParams) arg).flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    }
                }
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
