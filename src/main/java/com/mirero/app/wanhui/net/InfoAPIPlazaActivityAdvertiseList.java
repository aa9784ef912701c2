/*
 * Requests "/advertiselist" for a plaza and advertise type, both taken from the caller's map under
 * "wpid" and ACTIVITY_TYPE_KEY. It builds one PlazaActivityAdvertise per element of the reply's
 * "data" array. Each entry carries a picture, title, related brand and a redirect type and
 * keyword, and entries keep the server's order. A missing field in any element aborts the whole
 * list, and parseResponse returns null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaActivityAdvertise;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaActivityAdvertiseList extends WanhuiServerAPI
{
    public InfoAPIPlazaActivityAdvertiseList(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"wpid", ACTIVITY_TYPE_KEY});
    }

    @Override
    public InfoAPIPlazaActivityAdvertiseListResponse parseResponse(JSONObject json)
    {
        InfoAPIPlazaActivityAdvertiseListResponse response = null;
        try
        {
            response = new InfoAPIPlazaActivityAdvertiseListResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIPlazaActivityAdvertiseListResponse extends BasicResponse
    {
        public final List<PlazaActivityAdvertise> mList = new ArrayList<PlazaActivityAdvertise>();

        public InfoAPIPlazaActivityAdvertiseListResponse(JSONObject json) throws JSONException
        {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            // An empty "data" array yields an empty list, not null.
            for (int i = 0; i < dataArray.length(); i++)
            {
                PlazaActivityAdvertise entity = new PlazaActivityAdvertise();
                JSONObject dataObj = dataArray.getJSONObject(i);

                entity.setPhoto(PictureUtils.boxingPicture(dataObj.getJSONObject("picsrc")));
                entity.setTitle(dataObj.getString("title"));
                entity.setRelatedBrand(dataObj.getString("relatedbrand"));
                // The item's "type" is its redirect type, distinct from the request parameter that
                // shares the name.
                entity.setRedirectType(dataObj.getInt("type"));
                entity.setRedirectKeyword(dataObj.getString("keyword"));
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

    /**
     * Public so callers can use it as the key in the map they pass to the constructor.
     */
    public static final String ACTIVITY_TYPE_KEY = "type";

    private static final String RELATIVE_URL = "/advertiselist";
}
