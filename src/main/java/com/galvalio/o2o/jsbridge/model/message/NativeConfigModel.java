package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;

/**
 * Native settings a page asks for: whether swiping back closes it.
 */
public class NativeConfigModel implements Serializable {

    private boolean enableFlingBack;

    public boolean getEnableFlingBack() {
        return enableFlingBack;
    }
}
