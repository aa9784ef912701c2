/*
 * Fetches a page of plaza deals and maps each reply item into a PlazaDeal. The constructor passes
 * the path and the key names start, num and wpid. parseResponse builds the nested response, whose
 * constructor reads the deal object from each data element and appends it to mList in reply order.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaDeal;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * url:/plazadeal
 */
public class InfoAPIPlazaDealList extends WanhuiServerAPI{
    private static final String RELATIVE_URL = "/plazadeal";

    public InfoAPIPlazaDealList(Map <String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"start", "num", "wpid"});
    }

    @Override
    public InfoAPIPlazaDealListResponse parseResponse(JSONObject response) {
		// Every field is read with a throwing getter, so any absent or mistyped key ends up here.
		// The trace is printed and null is returned, never a partly filled list.
		InfoAPIPlazaDealListResponse resp = null;
		try {
			resp = new InfoAPIPlazaDealListResponse(response);
		} catch (JSONException e) {
			e.printStackTrace();
		}		

        return resp;
    }


    public class InfoAPIPlazaDealListResponse extends BasicResponse {
        public final List<PlazaDeal> mList = new ArrayList<PlazaDeal>();

        public InfoAPIPlazaDealListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for(int i = 0; i < array.length(); i ++) {
                PlazaDeal entity = new PlazaDeal();
                // Deal fields sit one level down, under the deal key of each element.
                JSONObject dealObj = array.getJSONObject(i).getJSONObject("deal");
                entity.setDealId(dealObj.getString("did"));
                entity.setBusinessId(dealObj.getString("bid"));
                entity.setName(dealObj.getString("name"));
                entity.setShortName(dealObj.getString("shortname"));
                entity.setPrice(dealObj.getInt("price"));
                entity.setDiscountPrice(dealObj.getInt("discountprice"));
                entity.setPhoto(PictureUtils.boxingPicture(dealObj.getJSONObject("picsrc")));
                entity.setPicUrl(dealObj.getString("picurl"));
                // Sale and validity times arrive as seconds and are scaled by the long 1000l. For
                // example, 1400000000 gives 1400000000000 ms, and the product cannot overflow an
                // int.
                entity.setOnSaleTime(dealObj.getInt("onsaletime") * 1000l);
                entity.setOffSaleTime(dealObj.getInt("offsaletime") * 1000l);
                entity.setSummary(dealObj.getString("summary"));
                entity.setBuyCount(dealObj.getInt("buycnt"));
                // The refundable, refund-expired and appointment flags are stored as the raw ints
                // the server sends.
                entity.setIsRefundable(dealObj.getInt("refundable"));
                entity.setIsRefundExpired(dealObj.getInt("refundexpired"));
                entity.setIsAppointment(dealObj.getInt("appointment"));
                entity.setSource(dealObj.getString("source"));
                entity.setSourceId(dealObj.getInt("sourceid"));
                entity.setValidStartTime(dealObj.getInt("validstarttime") * 1000l);
                entity.setValidEndTime(dealObj.getInt("validendtime") * 1000l);
                // Stamped with the device clock at parse time.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
