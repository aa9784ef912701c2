/*
 * Wraps a PayPasswordErrorModel payload and offers a null-tolerant shortcut to its content.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class CheckIsSetPasswordModel extends BaseErrorModel {
    private PayPasswordErrorModel data;

    public PayPasswordErrorModel getData() {
        return data;
    }
    
    /**
     * Yields the payload's content, or null when there is no payload, so callers never dereference
     * a null data.
     */
    public String getErrorContent() {
        return getData() != null ? getData().getContent() : null;
    }
}
