/*
 * Requests the KTV city list and turns the reply's data array into KtvCity records. Each record
 * gets the server's id, name, spelling, area and special string. It also gets a first letter for
 * grouping, taken from the spelling, and a create time stamped during parsing. Any JSONException
 * makes parseResponse return null instead of a partial list.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvCity;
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
 * KTV城市列表
 */
public class InfoAPIKtvCityList extends KTVServerAPI {

    private static final String RELATIVE_URL = "/ktv/citylist";

    public InfoAPIKtvCityList(Map<String, Object> parameters) {
        super(RELATIVE_URL, parameters, null);
    }

    @Override
    public InfoAPICityListResponse parseResponse(JSONObject obj) {
        InfoAPICityListResponse response = null;
        try {
            response = new InfoAPICityListResponse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    public class InfoAPICityListResponse extends BasicResponse {
        public final List<KtvCity> mList = new ArrayList<KtvCity>();

        /**
         * The reply must contain a data array. An entry missing cid, name, cityletter, area or
         * specialstring throws, so one bad entry discards the whole list.
         */
        public InfoAPICityListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                KtvCity entity = new KtvCity();
                JSONObject dataObj = dataArray.getJSONObject(i);

                // cid 城市id
                entity.setCityId(dataObj.getString("cid"));

                // name 城市名称
                entity.setCityName(dataObj.getString("name"));

                // cityletter 城市拼音
                String cityLetter = dataObj.getString("cityletter");
                entity.setCityLetter(cityLetter);

                // 得到首字母
                String firstLetter;
                // When StringUtils.isLetter accepts the spelling, its first character is
                // upper-cased; "beijing" gives "B". Otherwise the city is grouped under "#".
                if (StringUtils.isLetter(cityLetter)) {
                    firstLetter = cityLetter.substring(0, 1).toUpperCase(
                            Locale.getDefault());
                } else {
                    firstLetter = "#";
                }

                entity.setCityFirstLetter(firstLetter);

                // area 所在区域
                entity.setCityArea(dataObj.getString("area"));

                // specialstring 字符串
                entity.setSpecialString(dataObj.getString("specialstring"));

                // The create time records when the reply was parsed; it is not a value from the
                // server.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
