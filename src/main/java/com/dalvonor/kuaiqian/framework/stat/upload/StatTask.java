/*
 * Task base: execute calls the subclass's doExecute directly, on the calling thread.
 */
package com.dalvonor.kuaiqian.framework.stat.upload;

public abstract class StatTask {
    public void execute() {
        doExecute();
    }

    protected abstract void doExecute();
}
