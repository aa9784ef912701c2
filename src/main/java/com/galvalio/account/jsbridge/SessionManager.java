/*
 * Looks up the BridgeCallbackManager singleton once, when the lazily created SessionManager is
 * built, and later forwards login results to its onHandLoginComplete method by name. Without the
 * reflected object, notifications do nothing.
 */
package com.galvalio.account.jsbridge;

import com.mirero.sdk.utils.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * 通过反射将登录结果通知给 BridgeCallbackManager
 *
 */
public class SessionManager {
    /**
     * 桥对象管理
     */
    private Object bridgeManager = null;

    private SessionManager() {
        try {
            // If the class or getInstance cannot be resolved, the exception is printed and
            // bridgeManager stays null.
            bridgeManager = ReflectionUtils.invoke(Class.forName("com.galvalio.o2o.jsbridge.BridgeCallbackManager"), "getInstance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单例
     * @return 单例
     */
    public static SessionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void notifyLoginComplete(String number, boolean isLogin){
        if(bridgeManager != null){
            try {
                // The method name and argument order (number, then isLogin) must match the target.
                // Reflection failures are printed and swallowed.
                ReflectionUtils.invoke(bridgeManager, "onHandLoginComplete", number, isLogin);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        public static final SessionManager INSTANCE = new SessionManager();
    }

}
