/*
 * Requests a single consume record from "/consume", using the caller's "wpid" and "cid" values,
 * and maps it into a ConsumeDetail. The reply carries summary and sharing text at the top level
 * and the record itself under "consume". A missing field makes parseResponse return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.ConsumeDetail;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取特定的消费信息 
 */
public class InfoAPIConsumeDetail extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/consume";

    public InfoAPIConsumeDetail(Map<String, Object> params) {
        super(RELATIVE_URL, params, "wpid", "cid");
    }

    /**
     * Returns 2 instead of the inherited value, as the list and summary consume requests in this
     * package also do.
     */
    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    protected InfoAPIConsumeDetailResponse parseResponse(JSONObject json) {
        InfoAPIConsumeDetailResponse ret = null;

        try {
            ret = new InfoAPIConsumeDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPIConsumeDetailResponse extends BasicResponse {

        public final ConsumeDetail mConsumeDetail = new ConsumeDetail();

        public InfoAPIConsumeDetailResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);

            mConsumeDetail.setSummary(jsObj.getString("summary"));
            mConsumeDetail.setShareSummary(jsObj.getString("sharesummary"));
            mConsumeDetail.setShareUrl(jsObj.getString("shareurl"));
            mConsumeDetail.setConsumeRecommend(jsObj.getString("consumerecommend"));

            // The consume value is read as a string and then parsed again into an object, so it
            // can arrive as JSON text inside the reply.
            JSONObject consume = new JSONObject(jsObj.getString("consume"));
            mConsumeDetail.setConsumeId(consume.getString("cid"));
            mConsumeDetail.setStoreName(consume.getString("storename"));
            mConsumeDetail.setPlazaName(consume.getString("plazaname"));
            mConsumeDetail.setPrice(consume.getInt("price"));
            mConsumeDetail.setDiscountPrice(consume.getInt("discountprice"));
            // createtime is read as a long and scaled by 1000L, so 1700000000 becomes
            // 1700000000000.
            mConsumeDetail.setServerCreateTime(consume.getLong("createtime") * 1000L);
            mConsumeDetail.setGetPoint(consume.getInt("getpoint"));
            mConsumeDetail.setUserPoint(consume.getInt("usepoint"));
            // The buy list and both coupon lists are kept as raw strings.
            mConsumeDetail.setBuyList(consume.getString("buylist"));
            mConsumeDetail.setUseCouponList(consume.getString("usecouponlist"));
            mConsumeDetail.setGetCouponList(consume.getString("getcouponlist"));

            mConsumeDetail.setCreateTime(System.currentTimeMillis());
        }
    }
}
