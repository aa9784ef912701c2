/*
 * Deletes a group-on order. The constructor stores the order id, getRequestParams adds it under
 * grouponorderid to the base parameters, and isCookiedRequired returns 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIDeleteGroupOnOrder extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/deletegrouponorder";

    private final String mGroupOnOrderId;

    public UserAPIDeleteGroupOnOrder(String groupOnOrderId) {
        super(RELATIVE_URL);
        mGroupOnOrderId = groupOnOrderId;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("grouponorderid", mGroupOnOrderId);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
}
