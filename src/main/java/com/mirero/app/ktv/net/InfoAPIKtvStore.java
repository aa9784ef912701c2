/*
 * Requests the KTV stores of one city and turns each entry of the reply's data array into a
 * KtvStore. The entries carry company, plaza and store ids, names, photo, city, address, room
 * count, phone, map address, coordinates and payment account fields. Any JSONException makes
 * parseResponse return null, so callers never get a partial list. The resulting stores can be
 * carried as text through KtvStoreUtil.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvStore;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * KTV 门店信息
 */
public class InfoAPIKtvStore extends KTVServerAPI {

    private static final String RELATIVE_URL = "/ktv/cityktv";

    public InfoAPIKtvStore(Map<String, Object> parameters) {
        // The array names cityid as the parameter key this request uses.
        super(RELATIVE_URL, parameters, new String[] {
            "cityid"
        });
    }

    /**
     * Returns null when BasicResponse parsing or any entry lookup throws JSONException.
     */
    @Override
    public InfoAPIKtvStoreResponse parseResponse(JSONObject obj) {
        InfoAPIKtvStoreResponse response = null;
        try {
            response = new InfoAPIKtvStoreResponse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    public class InfoAPIKtvStoreResponse extends BasicResponse {

        public final List<KtvStore> mList = new ArrayList<KtvStore>();

        /**
         * Every entry must contain all nineteen keys read below, with roomcount an int and the
         * coordinates numeric. One bad entry throws and the whole response is dropped.
         */
        public InfoAPIKtvStoreResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                // The entity's id is never set here; NetKtvStore later writes a null id as 0.
                KtvStore entity = new KtvStore();
                JSONObject dataObj = dataArray.getJSONObject(i);

                // companyid String 公司ID
                entity.setCompanyId(dataObj.getString("companyid"));

                // wpid String 广场ID
                entity.setPlazaId(dataObj.getString("wpid"));

                // storeid String 门店ID
                entity.setStoreId(dataObj.getString("storeid"));

                // companyname String 公司名称--简称
                entity.setCompanyName(dataObj.getString("companyname"));

                // companycode String 公司编号
                entity.setCompanyCode(dataObj.getString("companycode"));

                // companyfullname String 公司名称--全称
                entity.setCompanyFullName(dataObj.getString("companyfullname"));

                // picsrc String 门店照片地址
                entity.setStorePhoto(dataObj.getString("picsrc"));

                // cityid String 城市ID
                entity.setCityId(dataObj.getString("cityid"));

                // cityname String 城市名称
                entity.setCityName(dataObj.getString("cityname"));

                // companyadd String 门店地址
                entity.setCompanyAddress(dataObj.getString("companyadd"));

                // roomcount int 包房数量
                entity.setRoomCount(dataObj.getInt("roomcount"));

                // companyphone String 门店电话
                entity.setCompanyPhone(dataObj.getString("companyphone"));

                // mapaddr String 地图地址
                entity.setMapAddress(dataObj.getString("mapaddr"));

                // longitude double 门店经度
                entity.setLongitude(dataObj.getDouble("longitude"));

                // latitude double 门店纬度
                entity.setLatitude(dataObj.getDouble("latitude"));

                // alipayaccount String 支付平台账户ID
                entity.setAlipayAccount(dataObj.getString("alipayaccount"));

                // alipaypartnerid String 支付平台的合作者身份(PID)
                entity.setAlipayPartnerId(dataObj.getString("alipaypartnerid"));

                // alipaysecuritycode String 支付平台的交易校验码
                entity.setAlipaySecurityCode(dataObj
                        .getString("alipaysecuritycode"));

                // The create time is the moment of parsing; NetKtvStore keeps it and only fills in
                // a current time when it is null.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }

    }
}
