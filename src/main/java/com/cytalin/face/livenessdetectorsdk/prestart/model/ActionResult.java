package com.cytalin.face.livenessdetectorsdk.prestart.model;

import java.io.Serializable;

/**
 * State of one liveness action: its type and progress.
 */
public class ActionResult implements Serializable {
    private int actionType;
    private int progress;

    public ActionResult() {
    }

    public ActionResult(int actionType, int progress) {
        this.actionType = actionType;
        this.progress = progress;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
