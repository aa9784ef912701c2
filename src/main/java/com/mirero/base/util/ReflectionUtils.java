package com.mirero.base.util;

import com.mirero.base.reflect.ReflectUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflection calls by class and method name.
 */
public class ReflectionUtils {

    /**
     * Calls the static method of cls named methodName that accepts args and returns its result.
     */
    public static Object invokeStaticMethod(Class<?> cls, String methodName, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return ReflectUtils.invokeStatic(cls, methodName, args);
    }
}
