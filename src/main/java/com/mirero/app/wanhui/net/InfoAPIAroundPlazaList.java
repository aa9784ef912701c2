/*
 * Fetches the plazas within a radius of a longitude/latitude point from "/aroundplazalist". The
 * three query values are fixed in the constructor and added to the inherited request parameters in
 * getRequestParams. parseResponse turns each "data" entry into a Plaza, including a per-floor list
 * of category ids and names that PlazaUtil packs before storing. A malformed reply yields null
 * rather than a partial list.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取指定坐标周边指定半径内的广场列表
 */
public class InfoAPIAroundPlazaList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/aroundplazalist";

    private final int mRadius;
    private final double mLongitude;
    private final double mLatitude;

    public InfoAPIAroundPlazaList(int radius, double longitude, double latitude) {
        super(RELATIVE_URL);

        mRadius = radius;
        mLongitude = longitude;
        mLatitude = latitude;
    }

    /**
     * Starts from the base parameters and adds radius, lon and lat as strings. For example, radius
     * 500 at 121.47, 31.23 gives "500", "121.47" and "31.23".
     */
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("radius", Integer.toString(mRadius));
        ret.put("lon", String.valueOf(mLongitude));
        ret.put("lat", String.valueOf(mLatitude));

        return ret;
    }

    @Override
    public InfoAPIAroundPlazaListResponse parseResponse(JSONObject json) {
        InfoAPIAroundPlazaListResponse ret = null;

        try {
            ret = new InfoAPIAroundPlazaListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPIAroundPlazaListResponse extends BasicResponse {

        public final List<Plaza> mList = new ArrayList<Plaza>();

        /**
         * Each data entry holds a "plaza" object with the plaza's own fields, with an optional
         * "floorbrand" array beside it.
         */
        public InfoAPIAroundPlazaListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                Plaza entity = new Plaza();

                JSONObject dataobj = data.getJSONObject(i);
                JSONObject plaza = dataobj.getJSONObject("plaza");
                entity.setPlazaId(plaza.getString("wpid"));
                entity.setName(plaza.getString("name"));
                entity.setLatitude(plaza.getDouble("lat"));
                entity.setLongitude(plaza.getDouble("lon"));
                // x and y arrive as doubles and are narrowed to float, so some precision is lost.
                entity.setXPos((float)plaza.getDouble("x"));
                entity.setYPos((float)plaza.getDouble("y"));
                entity.setFloor(plaza.getInt("floor"));
                // Math.toDegrees treats the value as radians, so 1.5708 is stored as about 90.0.
                entity.setDirection(Math.toDegrees(plaza.getDouble("direction")));
                // optString and optInt let buildid, pinyin and plazaserious be absent without
                // throwing, unlike the get calls around them.
                entity.setBuildId(plaza.optString("buildid"));
                // The two boolean flags are stored as 1 or 0, while supportconsumelist already
                // arrives as an int.
                entity.setIsSupportAR(plaza.getBoolean("supportar") ? 1 : 0);
                entity.setIsSupportParking(plaza.getBoolean("supportfindcar") ? 1 : 0);
                entity.setIsSupportConsumeList(plaza.getInt("supportconsumelist"));
                entity.setPinYin(plaza.optString("pinyin"));
                entity.setSerious(plaza.optInt("plazaserious"));

                List<PlazaUtil.FloorInfo> floorInfoList = new ArrayList<PlazaUtil.FloorInfo>();
                // When floorbrand is absent, the floor list stays empty and is still packed and
                // stored.
                JSONArray floorInfoAry = dataobj.optJSONArray("floorbrand");
                if (floorInfoAry != null) {
                    for (int j = 0; j < floorInfoAry.length(); j++) {
                        JSONObject floor = floorInfoAry.getJSONObject(j);
                        int floorId = floor.getInt("floor");
                        JSONArray floorinfo = floor.getJSONArray("floorinfo");
                        List<String> categoryIdList = new ArrayList<String>();
                        List<String> categoryNameList = new ArrayList<String>();

                        // categoryIdList and categoryNameList are filled in step, so index k of
                        // one matches index k of the other.
                        for (int k = 0; k < floorinfo.length(); k++) {
                            JSONObject categoryInfo = floorinfo.getJSONObject(k);
                            categoryIdList.add(categoryInfo.getString("categoryid"));
                            categoryNameList.add(categoryInfo.getString("categoryname"));
                        }

                        PlazaUtil.FloorInfo floorInfoEntity = new PlazaUtil.FloorInfo(floorId, categoryIdList, categoryNameList);
                        floorInfoList.add(floorInfoEntity);
                    }
                }

                entity.setFloorInfoList(PlazaUtil.boxingFloorList(floorInfoList));

                entity.setCreateTime(System.currentTimeMillis());

                // createTime is set for each entity from the local clock at parse time.
                mList.add(entity);
            }
        }
    }
}
