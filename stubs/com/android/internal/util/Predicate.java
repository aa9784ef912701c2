// Stand-in for the platform's hidden interface com.android.internal.util.Predicate, which Fresco
// 1.5.0 uses and which Android 10 and later no longer hold (Robolectric runs SDK 35).
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
