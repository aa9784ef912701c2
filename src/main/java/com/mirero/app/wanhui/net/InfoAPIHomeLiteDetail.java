/*
 * Fetches the lighter "/liteindexcontents" payload for the plaza given as "wpid" and keeps only
 * its film list in a HomeLiteDetail. The plaza id is read from the caller's own parameter map at
 * construction, so the parsed result is tagged with the plaza that was asked for. A JSON error is
 * printed and yields a null response.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.HomeLiteDetail;
import com.mirero.app.wanhui.model.util.HomeDetailUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIHomeLiteDetail extends WanhuiServerAPI
{
    private final String mPlazaId;

    public InfoAPIHomeLiteDetail(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"wpid"});
        // The cast throws ClassCastException if "wpid" holds a non-String; an absent key leaves
        // mPlazaId null.
        mPlazaId = (String)params.get("wpid");
    }

    @Override
    protected InfoAPIHomeLiteDetailResponse parseResponse(JSONObject json)
    {
        InfoAPIHomeLiteDetailResponse response = null;
        try
        {
            response = new InfoAPIHomeLiteDetailResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIHomeLiteDetailResponse extends BasicResponse
    {
        public final HomeLiteDetail mHomeLiteDetail = new HomeLiteDetail();

        public InfoAPIHomeLiteDetailResponse(JSONObject jsObj) throws JSONException
        {
            super(jsObj);

            mHomeLiteDetail.setPlazaId(mPlazaId);
            // A missing "film" array makes the constructor throw, which parseResponse turns into
            // null.
            mHomeLiteDetail.setFilmList(HomeDetailUtil.boxingAdvertiseList(jsObj.getJSONArray("film")));
            mHomeLiteDetail.setCreateTime(System.currentTimeMillis());
        }
    }

    private static final String RELATIVE_URL = "/liteindexcontents";
}
