/*
 * Mutable holder of one checkbox state, and setChecked returns this so that creating and setting
 * it can be chained.
 */
package com.galvalio.ps.common.event;

public class WelcomeFlag {

    private boolean checked;

    public boolean getChecked() {
        return checked;
    }

    public WelcomeFlag setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

}
