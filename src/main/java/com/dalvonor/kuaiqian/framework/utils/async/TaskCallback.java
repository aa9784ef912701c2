package com.dalvonor.kuaiqian.framework.utils.async;

/**
 * Work posted to {@link TaskRunner}; run is called on its background thread.
 */
public interface TaskCallback {

    void run();
}
