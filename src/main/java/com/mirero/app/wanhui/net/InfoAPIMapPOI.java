/*
 * Looks up one point of interest on a plaza map by plaza id and map id, and sends the request to
 * the map server instead of the default host. The reply has three parts that are merged into a
 * single StorePoiPoint. The "poipoint" object gives identity, position and floor, and the
 * "poipointextend" object gives display and redirect data. Top-level integers give the
 * availability flags. Both ids are fixed at construction and added in getRequestParams. A parse
 * failure yields null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.dao.StorePoiPoint;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIMapPOI extends WanhuiServerAPI
{
    public InfoAPIMapPOI(String plazaId, String mapId)
    {
        super(RELATIVE_URL);
        mPlazaId = plazaId;
        mMapId = mapId;
    }

    @Override
    protected RequestParams getRequestParams()
    {
        RequestParams ret = super.getRequestParams();
        ret.put("wpid", mPlazaId);
        ret.put("mapid", mMapId);
        return ret;
    }

    @Override
    protected String getServerUrl()
    {
        // Replaces the base server address for this request with the map server URL from
        // NetConstants.
        return NetConstants.getMapServerUrl();
    }

    @Override
    public InfoAPIMapPOIResponse parseResponse(JSONObject json)
    {
        InfoAPIMapPOIResponse response = null;
        try
        {
            response = new InfoAPIMapPOIResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIMapPOIResponse extends BasicResponse
    {
        public final StorePoiPoint mPoiPoint = new StorePoiPoint();

        public InfoAPIMapPOIResponse(JSONObject json) throws JSONException
        {
            super(json);

            // Both nested objects are required; a reply without either one throws before any field
            // is set.
            JSONObject poiPoint = json.getJSONObject("poipoint");
            JSONObject poiPointExt = json.getJSONObject("poipointextend");

            mPoiPoint.setPoiId(poiPoint.getString("poiid"));
            mPoiPoint.setPoiName(poiPoint.getString("poiname"));
            mPoiPoint.setPoiType(poiPoint.getInt("poitype"));
            // Coordinates are read as doubles, the floor as an int.
            mPoiPoint.setXPos(poiPoint.getDouble("x"));
            mPoiPoint.setYPos(poiPoint.getDouble("y"));
            mPoiPoint.setFloor(poiPoint.getInt("floor"));

            mPoiPoint.setExtraTitle(poiPointExt.getString("title"));
            mPoiPoint.setExtraType(poiPointExt.getInt("type"));
            mPoiPoint.setExtraKeyword(poiPointExt.getString("keyword"));
            mPoiPoint.setPhoto(PictureUtils.boxingPicture(poiPointExt.getJSONObject("picsrc")));
            mPoiPoint.setExtraPicUrl(poiPointExt.getString("picurl"));
            // optInt gives 0 when "scid" is absent or not numeric, so a missing store category is
            // not an error.
            mPoiPoint.setStoreCategoryId(poiPointExt.optInt("scid"));

            // These four flags are required, while "acceptpoint" below is optional and defaults to
            // 0.
            mPoiPoint.setHasCoupon(json.getInt("hascoupon"));
            mPoiPoint.setHasActivity(json.getInt("hasactivity"));
            mPoiPoint.setHasProduct(json.getInt("hasproduct"));
            mPoiPoint.setHasDeal(json.getInt("hasdeal"));
            mPoiPoint.setHasPoint(json.optInt("acceptpoint"));
            // Local parse time in milliseconds.
            mPoiPoint.setCreateTime(System.currentTimeMillis());
        }
    }

    private static final String RELATIVE_URL = "/getmappoi";

    private final String mPlazaId;
    private final String mMapId;
}
