/*
 * Skeleton for a state-driven recharge. start puts the shared TaskResult into the subclass's
 * initial state, and dispatchState runs until that state equals the final state or the stopped
 * flag is set, calling disconnect in either case. Subclasses supply the state codes and
 * disconnect, and a callback can be registered for progress reports.
 */
package com.galvalio.ps.framework.net;

import android.util.Log;

public abstract class BusCardRecharger {

    protected Exception error;

    protected boolean cancelled;

    protected RechargeCallback listener;

    protected TaskResult result;

    /**
     * Package-private flag checked on each dispatch step; once true, the next step disconnects
     * instead of recursing.
     */
    boolean stopped = false;

    public BusCardRecharger() {
        result = new TaskResult();

    }

    public void start() {
        result.setState(getInitialState());

        dispatchState();
    }

    public void dispatchState() {

        if (result.getState() != getFinalState()) {
            if (stopped) {
                Log.d("StateMachine", "Sate machine was stopped");

                disconnect();
            } else {
                // keep dispatching until the final state is reached or the machine is stopped
                dispatchState();
            }
        } else {
            disconnect();
        }
    }

    public abstract int getInitialState();

    public abstract int getFinalState();

    public abstract void disconnect();

    public boolean isCancelled() {
        return cancelled;
    }

    public Exception getError() {
        return error;
    }

    public RechargeCallback getListener() {
        return listener;
    }

    public BusCardRecharger setListener(RechargeCallback callback) {
        this.listener = callback;

        return this;
    }

    public static interface RechargeCallback {
        
        void onProgress(int state);
    }

}
