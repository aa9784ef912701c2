/*
 * Single no-argument callback, onKidsChanged, for reporting a change to kids.
 */
package com.galvalio.o2o.business.profile.callback;

public interface KidsChangeListener {
    public void onKidsChanged();
}
