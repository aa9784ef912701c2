/*
 * Fetches the member's coupon list synchronously: it builds a MyCouponListRequest with status,
 * type and paging values, executes it on the calling thread and returns the parsed model.
 */
package com.galvalio.o2o.business.coupon.helper;

import com.galvalio.o2o.business.coupon.model.MyCouponListModel;
import com.galvalio.o2o.business.coupon.request.MyCouponListRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.rpc.http.callback.HttpResponse;

public class MyCouponListFetcher extends ApiRequestHelper {
    public static MyCouponListModel fetchMyCoupons(int status, int couponType, int offset, int limit) {
        // execute blocks, so the thread check runs before any request is built.
        assertNotOnMainThread();

        MyCouponListRequest request = new MyCouponListRequest();
        request.setStatus(status).setCouponType(couponType).setOffset(offset).setLimit(limit);

        HttpResponse<MyCouponListModel> response = request.build().execute();
        // A null response gives null; otherwise the response's data is returned as is.
        return response == null ? null : response.getData();
    }

}
