/*
 * Base for the receiver phone section; the order screen blocks submission when isMobileValid is
 * false and sends getReceiveMobileNumber.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseOrderMobileView extends FrameLayout {
    public BaseOrderMobileView(Context context, String phoneHint, String patternRegex) {
        super(context);
    }

    public abstract boolean isMobileValid();

    public abstract String getReceiveMobileNumber();

    public abstract void setPhoneNumberEditable(boolean editable);
}
