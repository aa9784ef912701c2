/*
 * Loads a page of deals for one store and maps the deal object of each data element to a
 * StoreDeal. Unlike the activity and coupon lists, this request does not keep the store id, so the
 * deals carry only what the server returns. Four timestamps are converted from seconds to
 * milliseconds: on sale, off sale, valid start and valid end. Flags such as refundable come
 * through as ints. Any missing required key makes parseResponse return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreDeal;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIStoreDealList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/storedeal";

    public InfoAPIStoreDealList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "sid",
                "start",
                "num"
        });
    }

    public class InfoAPIStoreDealListResponse extends BasicResponse {

        /**
         * Empty when data is an empty array; entries keep the server's order.
         */
        public final List<StoreDeal> mList = new ArrayList<StoreDeal>();

        public InfoAPIStoreDealListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObjItem = array.getJSONObject(i);
                StoreDeal deal = new StoreDeal();
                JSONObject jobject = jsonObjItem.getJSONObject("deal");
                deal.setDealId(jobject.getString("did"));
                deal.setBusinessId(jobject.getString("bid"));
                deal.setName(jobject.getString("name"));
                deal.setShortName(jobject.getString("shortname"));
                deal.setPrice(jobject.getInt("price"));
                deal.setDiscountPrice(jobject.getInt("discountprice"));
                // A deal carries both a boxed picsrc object and a separate picurl string, and both
                // keys are required.
                deal.setPhoto(PictureUtils.boxingPicture(jobject.getJSONObject("picsrc")));
                deal.setPicUrl(jobject.getString("picurl"));
                // Seconds are scaled to milliseconds with a long multiplier, so 120 becomes
                // 120000. The valid-period times below follow the same rule.
                long onSaleTime = jobject.getInt("onsaletime") * 1000L;
                long offSaleTime = jobject.getInt("offsaletime") * 1000L;
                deal.setOnSaleTime(onSaleTime);
                deal.setOffSaleTime(offSaleTime);
                deal.setSummary(jobject.getString("summary"));
                deal.setBuyCount(jobject.getInt("buycnt"));
                // refundable, refundexpired and appointment stay raw ints; they are not converted
                // to booleans here.
                deal.setIsRefundable(jobject.getInt("refundable"));
                deal.setIsRefundExpired(jobject.getInt("refundexpired"));
                deal.setIsAppointment(jobject.getInt("appointment"));
                deal.setSourceId(jobject.getInt("sourceid"));
                deal.setSource(jobject.getString("source"));
                long validStartTime = jobject.getInt("validstarttime") * 1000L;
                long validEndTime = jobject.getInt("validendtime") * 1000L;
                deal.setValidStartTime(validStartTime);
                deal.setValidEndTime(validEndTime);
                // Parse time on this device.
                deal.setCreateTime(System.currentTimeMillis());
                this.mList.add(deal);
            }
        }
    }

    @Override
    public InfoAPIStoreDealListResponse parseResponse(JSONObject json) {
        InfoAPIStoreDealListResponse response = null;
        try {
            response = new InfoAPIStoreDealListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
