/*
 * Null-tolerant reflection helpers. Both isInstanceOf overloads delegate to isAssignable, which
 * returns false when either side is null and otherwise asks baseClass.isAssignableFrom, so
 * subclasses and interface implementations count.
 */
package com.galvalio.basecore.util;

import android.text.TextUtils;

public final class ClassUtils {

    /**
     * 判断对象obj是否为classType类的实例或者子类的实例
     *
     * @return true if the conditions are fulfilled
     */
    public static boolean isInstanceOf(Object obj, Class classType) {
        return isAssignable(obj, classType);
    }

    /**
     * 判断clazz是否是baseClass的子类或接口
     *
     * @return true if the conditions are fulfilled
     */
    public static boolean isInstanceOf(Class clazz, Class baseClass) {
        return isAssignable(clazz, baseClass);
    }

    /**
     * 判断對象obj是否为baseClassType类的子类或接口的实现类
     */
    public static boolean isAssignable(Object obj, Class baseClassType) {
        return obj == null || baseClassType == null ? false : isAssignable(obj.getClass(),
                baseClassType);
    }

    /**
     * 判断clazz是否是baseClass的子类或接口的实现类
     */
    public static boolean isAssignable(Class clazz, Class baseClass) {
        return clazz == null || baseClass == null ? false : baseClass.isAssignableFrom(clazz);
    }

    /**
     * 获取clazz所在的包名
     */
    public static String getClassPackageName(Class<?> clazz) {
        String className = null;
        if (clazz != null) {
            try {
                // getPackage can return null; the resulting exception is swallowed, so null comes
                // back for a null class or a missing package.
                Package pkg = clazz.getPackage();
                className = pkg.getName();
            } catch (Exception e) {
            }
        }
        return className;
    }

    /**
     * 判断className是否与clazz相同
     */
    public static boolean isClassEqual(String className, Class<?> clazz) {
        // Compares against the fully qualified name, so "java.lang.String" matches String.class
        // but "String" does not; an empty name gives false.
        return TextUtils.isEmpty(className) || clazz == null ? false : className.equals(clazz
                .getName());
    }
}
