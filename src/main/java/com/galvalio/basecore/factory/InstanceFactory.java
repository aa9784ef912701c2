package com.galvalio.basecore.factory;

/**
 * Base of the singletons whose implementation lives in a module that the base module cannot
 * see: the implementation is created by class name at runtime.
 */
public abstract class InstanceFactory {

    /**
     * A new instance of the named class through its no-argument constructor, or null when the
     * class is missing or cannot be created.
     */
    protected static Object createInstance(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
