/*
 * Loads the points of interest for one plaza floor by sending "wpid" and "floor" to "/getfloorpoi"
 * at the address from NetConstants.getMapServerUrl(). Each "data" element holds a "poipoint"
 * object with identity and position and a "poipointextend" object with display data. It also
 * carries flags at element level, and all three feed one StorePoiPoint. Required fields use get*
 * and throw, which turns the whole response into null. Optional ones use opt* and fall back to 0.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.dao.StorePoiPoint;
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
 * 楼层图层POI信息获取
 *
 */
public class InfoAPIFloorPOI extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/getfloorpoi";

    public InfoAPIFloorPOI(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "wpid", "floor");
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getMapServerUrl();
    }

    @Override
    public InfoAPIFloorPOIResponse parseResponse(JSONObject json) {
        InfoAPIFloorPOIResponse response = null;

        try {
            response = new InfoAPIFloorPOIResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPIFloorPOIResponse extends BasicResponse{

        public final List<StorePoiPoint> mList = new ArrayList<StorePoiPoint>();

        public InfoAPIFloorPOIResponse(JSONObject json) throws JSONException {
            super(json);

            final JSONArray array = json.getJSONArray("data");
            JSONObject obj;
            JSONObject poiPoint;
            JSONObject poiPointExt;
            StorePoiPoint entity;
            for(int i = 0; i < array.length(); i++){
                obj = array.getJSONObject(i);
                poiPoint = obj.getJSONObject("poipoint");
                poiPointExt = obj.getJSONObject("poipointextend");
                entity = new StorePoiPoint();

                entity.setPoiId(poiPoint.getString("poiid"));
                entity.setPoiName(poiPoint.getString("poiname"));
                entity.setPoiType(poiPoint.getInt("poitype"));
                entity.setXPos(poiPoint.getDouble("x"));
                entity.setYPos(poiPoint.getDouble("y"));
                entity.setFloor(poiPoint.getInt("floor"));
                entity.setExtraTitle(poiPointExt.getString("title"));
                entity.setExtraType(poiPointExt.getInt("type"));
                entity.setExtraKeyword(poiPointExt.getString("keyword"));
                entity.setPhoto(PictureUtils.boxingPicture(poiPointExt.getJSONObject("picsrc")));
                entity.setExtraPicUrl(poiPointExt.getString("picurl"));
                // optInt yields 0 when "scid" is missing or not numeric, so a POI without a store
                // category still parses.
                entity.setStoreCategoryId(poiPointExt.optInt("scid"));

                // The feature flags also use optInt, so an absent flag reads as 0 rather than
                // failing the element.
                entity.setHasPoint(obj.optInt("acceptpoint"));
                entity.setHasCoupon(obj.optInt("hascoupon"));
                entity.setHasActivity(obj.optInt("hasactivity"));
                entity.setHasProduct(obj.optInt("hasproduct"));
                entity.setHasDeal(obj.optInt("hasdeal"));

                // Stamped per element, so entities in one response may carry slightly different
                // times.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
