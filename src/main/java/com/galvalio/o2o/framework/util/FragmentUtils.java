/*
 * Creates fragments by class or by class name through Fragment.instantiate and casts the result to
 * the caller's expected type; because the cast is unchecked, a type mismatch fails only where the
 * result is assigned.
 */
package com.galvalio.o2o.framework.util;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentUtils {
    public static <T extends Fragment> T instantiate(Context context, Class<T> cl, Bundle arguments) {
        return instantiate(context, cl.getName(), arguments);
    }

    public static <T extends Fragment> T instantiate(Context context, String fname, Bundle args) {
        return (T) Fragment.instantiate(context, fname, args);
    }
}
