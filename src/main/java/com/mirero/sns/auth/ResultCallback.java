/*
 * Reports a result or an error, tagged with a platform code.
 */
package com.mirero.sns.auth;

public interface ResultCallback {
    
    public void reportResult(int paltform, String result, String action);
    
    public void reportError(int paltform, String message);
}
