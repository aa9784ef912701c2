/*
 * Three independent boolean flags (checked, visible, enabled) for one element, with getters,
 * setters and a reset.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

/**
 * 值为true表示是处于此种状态
 */
public class ViewState {
    private boolean checked = false; //是否选中

    private boolean visible = false; //是否可见

    private boolean enabled = false; //是否可选

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean mChecked) {
        this.checked = mChecked;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean mVisible) {
        this.visible = mVisible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean mEnabled) {
        this.enabled = mEnabled;
    }

    /**
     * Puts every flag back to false, the same values a new instance starts with, so a reused
     * object behaves like a fresh one.
     */
    public void reset() {
        this.checked = false;
        this.visible = false;
        this.enabled = false;
    }
}
