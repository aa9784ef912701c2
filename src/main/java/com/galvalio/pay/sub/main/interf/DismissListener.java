/*
 * Callback type that LoadingView.setDismissListener accepts; onDismiss takes no arguments.
 */
package com.galvalio.pay.sub.main.interf;

public interface DismissListener {
    void onDismiss();
}
