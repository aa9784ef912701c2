/*
 * Single notification that a verification step has finished.
 */
package com.galvalio.account.g;

public interface VerifyListener{
    void onFinished();
}
