/*
 * Callback reporting identity state as a verified flag, status and level.
 */
package com.galvalio.pay.sub.identity.callback;

public interface IdentifyStateListener {

    void setIdentityVerified(boolean verified);

    void setIdentityStatus(int status);

    void setIdentityLevel(int level);
}
