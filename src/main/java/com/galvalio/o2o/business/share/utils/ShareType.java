/*
 * Enum of two share kinds, each carrying an int code.
 */
package com.galvalio.o2o.business.share.utils;

public enum ShareType {
    URL(1), IMAGE(2);

    private int type;

    private ShareType(int type) {
        this.type = type;
    }
}
