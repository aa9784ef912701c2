/*
 * Requests the promotion list with no extra parameters and turns each data element into a
 * Popularize entity. Unlike the opt-based parsers next to it, every field here is read with a
 * strict getter. A single missing or mistyped field therefore makes parseResponse return null for
 * the whole list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Popularize;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPopularize extends CalvotorServerAPI {
    public static final String RELATIVE_URL = "/info/popularize";

    public InfoAPIPopularize() {
        super(RELATIVE_URL);
    }

    @Override
    public InfoAPIPopularizeResponse parseResponse(final JSONObject jsonObject) {
        // Null on any JSONException, including one raised by a single bad element.
        InfoAPIPopularizeResponse response = null;
        try {
            response = new InfoAPIPopularizeResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPIPopularizeResponse extends BasicResponse {

        public final List<Popularize> mList;

        public InfoAPIPopularizeResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            mList = new ArrayList<Popularize>();

            final JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                final Popularize entity = new Popularize();
                final JSONObject dataObject = jsonArray.getJSONObject(i);
                entity.setPopularizeId(dataObject.getString("pid"));
                entity.setType(dataObject.getInt("type"));
                entity.setDescription(dataObject.getString("description"));
                entity.setImage(ImageModelUtil.getImageUrl(dataObject, "image"));
                entity.setUrl(dataObject.getString("url"));
                entity.setPosition(dataObject.getInt("position"));
                // Both times are multiplied by 1000 to match the millisecond scale of createTime;
                // for example, a starttime of 1500 is stored as 1500000. The multiplication is
                // done on a long.
                entity.setStartTime(dataObject.getLong("starttime") * 1000);
                entity.setEndTime(dataObject.getLong("endtime") * 1000);
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
