/*
 * Callback run once a loading view, or a chain of them, has finished.
 */
package com.galvalio.ps.sub.buscard.view;

public interface LoadingFinishListener {
    void onFinished();
}
