/*
 * Fetches the plaza list and turns each reply item into a Plaza record, adding a derived index
 * letter and a boxed list of floor categories. The constructor passes null in place of a key-name
 * array, and the version is reported as 2. Each data element supplies its scalar fields from its
 * plaza object. Per-floor category ids and names come from the sibling floorbrand array.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * url:/plazalist
 */
public class InfoAPIPlazaList extends WanhuiServerAPI{
    private static final String RELATIVE_URL = "/plazalist";

    public InfoAPIPlazaList(Map<String, Object> params) {
        super(RELATIVE_URL, params, null);
    }

    @Override
    public int getServerAPIVersion() {
        return 2;
    }
    
    @Override
    public InfoAPIPlazaListResponse parseResponse(JSONObject response) {
		// Any JSONException, whether from a plaza or from a floor entry, is printed and yields
		// null, so one malformed item loses the whole list.
		InfoAPIPlazaListResponse resp = null;
		try {
			resp = new InfoAPIPlazaListResponse(response);
		} catch (JSONException e) {
			e.printStackTrace();
		}		

        return resp;
    }


    public class InfoAPIPlazaListResponse extends BasicResponse {
        public final List<Plaza> mList = new ArrayList<Plaza>();

        public InfoAPIPlazaListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i ++) {
                Plaza entity = new Plaza();
                JSONObject dataObj = array.getJSONObject(i);
                JSONObject plazaObj = dataObj.getJSONObject("plaza");
                entity.setPlazaId(plazaObj.getString("wpid"));
                entity.setName(plazaObj.getString("name"));
                entity.setLatitude(plazaObj.getDouble("lat"));
                entity.setLongitude(plazaObj.getDouble("lon"));
                entity.setXPos((float) plazaObj.getDouble("x"));
                entity.setYPos((float) plazaObj.getDouble("y"));
                entity.setFloor(plazaObj.getInt("floor"));
                // Converts the server value from radians to degrees; for example, 1.5707963
                // becomes about 90.0.
                entity.setDirection(Math.toDegrees(plazaObj.getDouble("direction")));
                // optString gives an empty string when buildid is absent, so this key is optional
                // while most others are required.
                entity.setBuildId(plazaObj.optString("buildid"));
                entity.setIsSupportAR(plazaObj.getBoolean("supportar") ? 1 : 0);
                entity.setIsSupportParking(plazaObj.getBoolean("supportfindcar") ? 1 : 0);
                entity.setIsSupportConsumeList(plazaObj.getInt("supportconsumelist"));
                String pinyin = plazaObj.optString("pinyin");
                entity.setPinYin(pinyin);
                // When StringUtils.isLetter accepts the pinyin, the index letter is its first
                // character uppercased in the default locale, so an accepted "wanda" gives "W".
                // Otherwise the letter is "#".
                if(StringUtils.isLetter(pinyin)){
                    pinyin = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
                }else{
                    pinyin = "#";
                }
                entity.setFirstLetter(pinyin);
                // optInt yields 0 when plazaserious is missing.
                entity.setSerious(plazaObj.optInt("plazaserious"));
                List<PlazaUtil.FloorInfo> floorInfoList = new ArrayList<PlazaUtil.FloorInfo>();
                // floorbrand is read from the data element beside plaza and may be absent. In that
                // case the floor list stays empty but is still boxed and stored.
                JSONArray floorbrandAry = dataObj.optJSONArray("floorbrand");
                if (floorbrandAry != null) {
                    for(int j = 0; j < floorbrandAry.length(); j++){
                        JSONObject floorbrandObj = floorbrandAry.getJSONObject(j);
                        int floorNo = floorbrandObj.getInt("floor");
                        JSONArray floorInfoAry = floorbrandObj.getJSONArray("floorinfo");
                        // The id and name lists are filled in step, so index k in each list refers
                        // to the same category.
                        List<String> cateIdList = new ArrayList<String>();
                        List<String> cateNameList = new ArrayList<String>();
                        for(int k = 0; k < floorInfoAry.length(); k++){
                            JSONObject floorInfoObj = floorInfoAry.getJSONObject(k);
                            cateIdList.add(floorInfoObj.getString("categoryid"));
                            cateNameList.add(floorInfoObj.getString("categoryname"));
                        }
                        PlazaUtil.FloorInfo floorInfo = new PlazaUtil.FloorInfo(floorNo, cateIdList, cateNameList);
                        floorInfoList.add(floorInfo);
                    }
                }
                entity.setFloorInfoList(PlazaUtil.boxingFloorList(floorInfoList));
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
