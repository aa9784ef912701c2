/*
 * Requests "/advertiselist" for the plaza and type given in the caller's map under "wpid" and
 * ACTIVITY_TYPE_KEY. It builds one PlazaAdvertise per element of the reply's "data" array, in
 * server order. The path, keys and field mapping match the activity advertise list; only the
 * entity class differs. A missing field in any element aborts the list, and parseResponse returns
 * null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaAdvertise;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaAdvertiseList extends WanhuiServerAPI
{
    public InfoAPIPlazaAdvertiseList(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"wpid", ACTIVITY_TYPE_KEY});
    }

    @Override
    public InfoAPIPlazaAdvertiseListResponse parseResponse(JSONObject json)
    {
        InfoAPIPlazaAdvertiseListResponse response = null;
        try
        {
            response = new InfoAPIPlazaAdvertiseListResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIPlazaAdvertiseListResponse extends BasicResponse
    {
        public final List<PlazaAdvertise> mList = new ArrayList<PlazaAdvertise>();

        public InfoAPIPlazaAdvertiseListResponse(JSONObject json) throws JSONException
        {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            // No elements means an empty list rather than a null one.
            for (int i = 0; i < dataArray.length(); i++)
            {
                PlazaAdvertise entity = new PlazaAdvertise();
                JSONObject dataObj = dataArray.getJSONObject(i);

                entity.setPhoto(PictureUtils.boxingPicture(dataObj.getJSONObject("picsrc")));
                entity.setTitle(dataObj.getString("title"));
                entity.setRelatedBrand(dataObj.getString("relatedbrand"));
                // This "type" belongs to each item and picks its redirect, unlike the request
                // parameter of the same name.
                entity.setRedirectType(dataObj.getInt("type"));
                entity.setRedirectKeyword(dataObj.getString("keyword"));
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

    /**
     * Public key for the type entry in the caller's parameter map.
     */
    public static final String ACTIVITY_TYPE_KEY = "type";

    private static final String RELATIVE_URL = "/advertiselist";
}
