/*
 * Asks /usercurrplaza for a plaza, optionally sending the caller's longitude and latitude, and
 * builds one Plaza from the reply. getRequestParams adds the coordinates to the base parameters,
 * and parseResponse delegates to the inner response class. That constructor fills the Plaza's
 * fields from the plaza object and its floor list from the optional floorbrand array. A missing
 * required field makes parseResponse return null.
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

public class UserAPICurrPlaza extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/usercurrplaza";


    /**
     * A zero value here is treated as unknown and left out of the request.
     */
    private final double mLon;
    private final double mLat;


    public UserAPICurrPlaza(final double lon, final double lat) {

        super(RELATIVE_URL);

        mLon = lon;
        mLat = lat;
    }


    @Override
    protected RequestParams getRequestParams() {

        RequestParams ret = super.getRequestParams();

        // A coordinate is sent only when its magnitude is at least 1e-9, so 0.0 and 0.0000000005
        // are left out while 31.2 is sent as "31.2". Longitude and latitude are tested separately,
        // so one can be sent without the other.
        if (Math.abs(mLon - 0.00000000d) >= 0.000000001d) {

            ret.put("lon", String.valueOf(mLon));
        }

        if (Math.abs(mLat - 0.00000000d) >= 0.000000001d) {

            ret.put("lat", String.valueOf(mLat));
        }

        return ret;
    }


    @Override
    public UserAPICurrPlazaResponse parseResponse(JSONObject json) {

        UserAPICurrPlazaResponse response = null;
        try {
            response = new UserAPICurrPlazaResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPICurrPlazaResponse extends BasicResponse {


        public final Plaza mPlaza;


        public UserAPICurrPlazaResponse(JSONObject json) throws JSONException {

            super(json);

            Plaza entity = new Plaza();

            JSONObject plazaObj = json.getJSONObject("plaza");
            entity.setPlazaId(plazaObj.getString("wpid"));
            entity.setName(plazaObj.getString("name"));
            entity.setCityId(plazaObj.getString("cid"));
            entity.setLatitude(plazaObj.getDouble("lat"));
            entity.setLongitude(plazaObj.getDouble("lon"));
            entity.setXPos((float)plazaObj.getDouble("x"));
            entity.setYPos((float)plazaObj.getDouble("y"));
            entity.setFloor(plazaObj.getInt("floor"));
            // The reply angle is converted from radians to degrees, so 1.5708 is stored as about
            // 90.
            entity.setDirection(Math.toDegrees(plazaObj.getDouble("direction")));
            // optString yields an empty string and optInt yields 0 when these keys are missing, so
            // unlike the get calls they never fail the parse.
            entity.setBuildId(plazaObj.optString("buildid"));
            // The two booleans are stored as 1 or 0, while supportconsumelist is already an int
            // and is stored as it is.
            entity.setIsSupportAR(plazaObj.getBoolean("supportar") ? 1 : 0);
            entity.setIsSupportParking(plazaObj.getBoolean("supportfindcar") ? 1 : 0);
            entity.setIsSupportConsumeList(plazaObj.getInt("supportconsumelist"));
            entity.setPinYin(plazaObj.optString("pinyin"));
            entity.setSerious(plazaObj.optInt("plazaserious"));

            List<PlazaUtil.FloorInfo> floors = new ArrayList<PlazaUtil.FloorInfo>();

            // floorbrand may be absent, and then floors stays empty.
            JSONArray floorArray = json.optJSONArray("floorbrand");
            if (null != floorArray) {

                JSONObject floorObj = null;
                JSONObject floorInfoObj = null;
                JSONArray floorInfoArray = null;
                PlazaUtil.FloorInfo floorInfo = null;
                List<String> ids = null;
                List<String> names = null;
                int floor = 0;
                final int size = floorArray.length();
                for (int index = 0; index < size; index++) {

                    floorObj = floorArray.getJSONObject(index);
                    floor = floorObj.getInt("floor");
                    floorInfoArray = floorObj.getJSONArray("floorinfo");

                    // Each floor gets fresh lists, so no two floors share one. ids and names are
                    // filled in step, so index i in both belongs to the same category.
                    ids = new ArrayList<String>();
                    names = new ArrayList<String>();

                    final int s = floorInfoArray.length();
                    for (int i = 0; i < s; i++) {

                        floorInfoObj = floorInfoArray.getJSONObject(i);

                        ids.add(floorInfoObj.getString("categoryid"));
                        names.add(floorInfoObj.getString("categoryname"));
                    }

                    floorInfo = new PlazaUtil.FloorInfo(floor, ids, names);
                    floors.add(floorInfo);
                }
            }

            // Runs even when there are no floors, so the Plaza always receives a boxed floor list.
            entity.setFloorInfoList(PlazaUtil.boxingFloorList(floors));

            mPlaza = entity;
        }
    }

}
