package com.quanetro.qrcode.sdk.core;

import android.content.Context;

import com.quanetro.qrcode.sdk.requestor.Requestor;

/**
 * Base class for requestors that keep a Context.
 */
public abstract class BaseComponent implements Requestor {

    /**
     * May be null; the no-argument QrcodeManager constructor passes null.
     */
    protected Context context;

    public BaseComponent(Context context) {
        this.context = context;
    }

}
