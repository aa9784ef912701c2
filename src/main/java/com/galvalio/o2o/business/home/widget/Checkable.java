/*
 * Declares a single query, isChecked, for any type that reports a checked state.
 */
package com.galvalio.o2o.business.home.widget;

public interface Checkable {
    boolean isChecked();
}
