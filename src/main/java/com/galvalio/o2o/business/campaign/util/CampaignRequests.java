/*
 * Runs the campaign and coupon list requests through their request builders on the calling thread,
 * and throws if that thread is the main thread.
 */
package com.galvalio.o2o.business.campaign.util;

import android.os.Looper;

import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.campaign.request.CampaignRequestBuilder;
import com.galvalio.o2o.business.campaign.request.CouponRequestBuilder;
import com.mirero.rpc.http.callback.HttpResponse;

public class CampaignRequests {

    /**
     * @throws IllegalStateException if called on the UI thread.
     */
    public static void assertNotMainThread() {
        // Compares the main looper with the caller's looper; a thread without a looper gets null
        // and passes the check.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }

    /**
     * 获取活动列表数据
     */
    public static CampaignResultDataModel fetchCampaigns(String orderField, int offset, int limit, String cityId,
            String plazaId, String categoryId) {
        assertNotMainThread();

        CampaignRequestBuilder builder = new CampaignRequestBuilder();
        // offset counts items, not pages; the fragments pass page * pageSize.
        builder.setOrderField(orderField).setOffset(offset).setLimit(limit).setCityId(cityId).setPlazaId(plazaId)
                .setCategoryId(categoryId);
        // execute returns the response on this same thread, which is why the main-thread check
        // comes first.
        HttpResponse<CampaignResultDataModel> response = builder.build().execute();
        // A null response becomes null, which the fragments treat as an empty page.
        return response == null ? null : response.getResult();
    }

    /**
     * 获取优惠券列表数据
     */
    public static CampaignResultDataModel fetchCoupons(String orderField, int offset, int limit, String cityId,
            String plazaId, String categoryId) {
        assertNotMainThread();

        CouponRequestBuilder builder = new CouponRequestBuilder();
        // Same parameters as fetchCampaigns, built with the coupon request builder.
        builder.setOrderField(orderField).setOffset(offset).setLimit(limit).setCityId(cityId).setPlazaId(plazaId)
                .setCategoryId(categoryId);
        HttpResponse<CampaignResultDataModel> response = builder.build().execute();
        return response == null ? null : response.getResult();
    }
}
