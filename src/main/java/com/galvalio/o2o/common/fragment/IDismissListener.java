package com.galvalio.o2o.common.fragment;

/**
 * Told when a dialog or floating view has been dismissed.
 */
public interface IDismissListener {

    void onDismiss();
}
