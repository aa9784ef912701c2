/*
 * Receives the int value that FilterListenerHub.notifyListeners passes to each registered
 * listener.
 */
package com.galvalio.o2o.business.shopping.helper;

public interface SpecChangeListener {

    void onSpecChanged(int hasSpec);
}
