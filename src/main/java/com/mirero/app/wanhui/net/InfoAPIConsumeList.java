/*
 * Pages through consume records from "/consumelist", with "start" and "num" named as the keys the
 * base class takes from the caller's map. Each entry of the "data" array is mapped field by field
 * into a Consume, in server order. If any entry lacks a required field, the whole page is dropped
 * and the result is null. isCookiedRequired is overridden to 2, as in the other consume requests.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.Consume;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取消费信息，分页拉取方式
 */
public class InfoAPIConsumeList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/consumelist";

    public InfoAPIConsumeList(Map<String, Object> params) {
        super(RELATIVE_URL, params, "start", "num");
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    protected InfoAPIConsumeListResponse parseResponse(JSONObject json) {
        InfoAPIConsumeListResponse ret = null;

        try {
            ret = new InfoAPIConsumeListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPIConsumeListResponse extends BasicResponse {

        public final List<Consume> mList = new ArrayList<Consume>();

        /**
         * Unlike the detail request, each consume entry here is read directly as an object, and no
         * summary or sharing text is taken.
         */
        public InfoAPIConsumeListResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);

            JSONArray data = jsObj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                Consume entity = new Consume();

                JSONObject consume = data.getJSONObject(i);
                entity.setConsumeId(consume.getString("cid"));
                entity.setStoreName(consume.getString("storename"));
                entity.setPlazaName(consume.getString("plazaname"));
                entity.setPrice(consume.getInt("price"));
                entity.setDiscountPrice(consume.getInt("discountprice"));
                // The value is read as a long before scaling, so large createtime values don't
                // overflow; 1700000000 becomes 1700000000000.
                entity.setServerCreateTime(consume.getLong("createtime") * 1000L);
                entity.setGetPoint(consume.getInt("getpoint"));
                entity.setUserPoint(consume.getInt("usepoint"));
                entity.setBuyList(consume.getString("buylist"));
                entity.setUseCouponList(consume.getString("usecouponlist"));
                entity.setGetCouponList(consume.getString("getcouponlist"));

                // Every entity in a page gets its own currentTimeMillis reading.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
