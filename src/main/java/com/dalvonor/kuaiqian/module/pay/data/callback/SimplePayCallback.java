/*
 * Adds nothing to PayCallbackHandler; it gives request callbacks a shorter base type.
 */
package com.dalvonor.kuaiqian.module.pay.data.callback;

import com.dalvonor.kuaiqian.module.pay.data.model.response.PayResponse;

public abstract class SimplePayCallback<T extends PayResponse> extends PayCallbackHandler<T> {
}
