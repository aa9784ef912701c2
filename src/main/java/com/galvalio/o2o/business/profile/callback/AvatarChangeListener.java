/*
 * Single no-argument callback, onAvatarChanged, for reporting an avatar change.
 */
package com.galvalio.o2o.business.profile.callback;

public interface AvatarChangeListener {

    public void onAvatarChanged();
}
