/*
 * Mutable settings for one pay choice: whether it can be picked, the label it shows, and a secure
 * flag.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

public class PayOptions {
    /**
     * The defaults below are disabled, an empty label and not secure, so a new instance stays
     * unselectable until the setters run.
     */
    private boolean enabled = false; //是否可选

    private String label = ""; //显示标签

    private boolean secure = false;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean mEnabled) {
        this.enabled = mEnabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String mLabel) {
        this.label = mLabel;
    }

    public boolean getSecure() {
        return secure;
    }

    public void setSecure(boolean mSecure) {
        this.secure = mSecure;
    }
}
