/*
 * Lists the stores in a plaza that have coupons, from "/couponindexstore", using the caller's
 * "wpid" value. Each "data" entry wraps a "store" object whose fields are copied into a
 * CouponIndexStore. The picture is converted by PictureUtils, and the creation time comes from the
 * local clock. A single bad entry makes the whole result null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.CouponIndexStore;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广场内券对应店铺的信息
 */
public class InfoAPICouponIndexStore extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/couponindexstore";

    public InfoAPICouponIndexStore(Map<String, Object> params) {
        super(RELATIVE_URL, params, "wpid");
    }

    @Override
    public InfoAPICouponIndexStoreResponse parseResponse(JSONObject json) {
        InfoAPICouponIndexStoreResponse ret = null;

        try {
            ret = new InfoAPICouponIndexStoreResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPICouponIndexStoreResponse extends BasicResponse {

        public final List<CouponIndexStore> mList = new ArrayList<CouponIndexStore>();

        /**
         * Entries are appended in the order of the data array; an empty array gives an empty list,
         * not null.
         */
        public InfoAPICouponIndexStoreResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                CouponIndexStore entity = new CouponIndexStore();

                JSONObject dataobj = data.getJSONObject(i);
                JSONObject store = dataobj.getJSONObject("store");
                entity.setStoreId(store.getString("sid"));
                entity.setBusinessId(store.getString("bid"));
                // brands is kept as a raw string rather than split into ids.
                entity.setBrandIdList(store.getString("brands"));
                entity.setPlazaId(store.getString("wpid"));
                entity.setName(store.getString("name"));
                entity.setQuanPin(store.getString("quanpin"));
                entity.setAddress(store.getString("address"));
                entity.setTelephone(store.getString("tel"));
                // picsrc must be a JSON object, and PictureUtils.boxingPicture converts it before
                // it is stored.
                entity.setPhoto(PictureUtils.boxingPicture(store.getJSONObject("picsrc")));
                entity.setStatus(store.getInt("status"));
                entity.setAverageCost(store.getInt("averagecost"));
                entity.setBusinessCategoryId(store.getInt("bcid"));
                // scid goes to categoryId, while bcid and bcname fill the business-category
                // fields.
                entity.setCategoryId(store.getInt("scid"));
                entity.setBusinessCategoryName(store.getString("bcname"));

                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
