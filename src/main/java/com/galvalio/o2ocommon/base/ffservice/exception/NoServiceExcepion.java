/*
 * Checked exception thrown when a service lookup by name finds nothing.
 */
package com.galvalio.o2ocommon.base.ffservice.exception;

public class NoServiceExcepion extends Exception {
    public NoServiceExcepion(String s) {
        super(s);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
