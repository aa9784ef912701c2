/*
 * Holds paused and stopped flags for an activity, both starting false.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.context;

public class ActivityState {
    private boolean paused = false;
    private boolean stopped = false;
}
