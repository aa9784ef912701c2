/*
 * Looks up the KTV store in one plaza, identified by wpid, through "/ktv/plazaktv" on the KTV
 * server. The constructor passes only the path, so KTVServerAPI forwards null params and null
 * required keys. The wpid is instead appended in getRequestParams. The reply's "ktv" object is
 * copied field by field into a KtvStore, with the same keys that the store detail call reads.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvStore;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaKtv extends KTVServerAPI {

    private static final String RELATIVE_URL = "/ktv/plazaktv";

    /**
     * Held so that getRequestParams can add it on each request.
     */
    private final String mWpid;

    public InfoAPIPlazaKtv(String wpid) {
        super(RELATIVE_URL);
        mWpid = wpid;
    }

    @Override
    protected RequestParams getRequestParams() {
        // Adds wpid on top of whatever parameters the base builds; it relies on the base returning
        // a non-null RequestParams.
        RequestParams ret = super.getRequestParams();
        ret.put("wpid", mWpid);
        return ret;
    }

    @Override
    public InfoAPIPlazaKtvResponse parseResponse(JSONObject jsonObject) {
        // Returns null when any expected field is missing or mistyped, after printing the
        // exception.
        InfoAPIPlazaKtvResponse response = null;
        try {
            response = new InfoAPIPlazaKtvResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIPlazaKtvResponse extends BasicResponse {

        /**
         * Filled in place by the constructor; the inner class needs no outer state here.
         */
        public final KtvStore mKtvStore = new KtvStore();

        public InfoAPIPlazaKtvResponse(JSONObject response) throws JSONException {
            super(response);
            // Each getter throws JSONException on an absent key, so a partial "ktv" object yields
            // no store at all.
            JSONObject jsonObject = response.getJSONObject("ktv");
            mKtvStore.setCompanyId(jsonObject.getString("companyid"));
            mKtvStore.setPlazaId(jsonObject.getString("wpid"));
            mKtvStore.setStoreId(jsonObject.getString("storeid"));
            mKtvStore.setCompanyName(jsonObject.getString("companyname"));
            mKtvStore.setCompanyCode(jsonObject.getString("companycode"));
            mKtvStore.setCompanyFullName(jsonObject.getString("companyfullname"));
            mKtvStore.setStorePhoto(PictureUtils.boxingPicture(jsonObject.getJSONObject("picsrc")));
            mKtvStore.setCityId(jsonObject.getString("cityid"));
            mKtvStore.setCityName(jsonObject.getString("cityname"));
            mKtvStore.setCompanyAddress(jsonObject.getString("companyadd"));
            mKtvStore.setRoomCount(jsonObject.getInt("roomcount"));
            mKtvStore.setCompanyPhone(jsonObject.getString("companyphone"));
            mKtvStore.setMapAddress(jsonObject.getString("mapaddr"));
            // Longitude and latitude are kept as doubles, exactly as sent.
            mKtvStore.setLongitude(jsonObject.getDouble("longitude"));
            mKtvStore.setLatitude(jsonObject.getDouble("latitude"));
            mKtvStore.setAlipayAccount(jsonObject.getString("alipayaccount"));
            mKtvStore.setAlipayPartnerId(jsonObject.getString("alipaypartnerid"));
            mKtvStore.setAlipaySecurityCode(jsonObject.getString("alipaysecuritycode"));
            // Local parse time on the device, not a server field.
            mKtvStore.setCreateTime(System.currentTimeMillis());

        }

    }
}
