/*
 * Single no-argument callback, onChanged, for reporting a profile change.
 */
package com.galvalio.o2o.business.profile.callback;

public interface ProfileChangeListener {
    public void onChanged();
}
