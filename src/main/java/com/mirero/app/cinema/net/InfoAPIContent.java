/*
 * Requests paged content items by start, num and types, and maps each element of the reply's
 * "data" array to a FilmContent. A parsing failure in any element makes parseResponse return null
 * instead of a partial list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmContent;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIContent extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/info/content";

    public InfoAPIContent(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "start", "num", "types" });
    }

    @Override
    public InfoAPIContentResponse parseResponse(JSONObject json) {
        InfoAPIContentResponse response = null;
        try {
            response = new InfoAPIContentResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIContentResponse extends BasicResponse {

        public final List<FilmContent> mList = new ArrayList<FilmContent>();

        /**
         * Only "type" is optional here and defaults to 0. The other fields use throwing readers,
         * so an element missing any of them discards the whole list.
         */
        public InfoAPIContentResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            JSONArray dataArray = dataConnection.getJSONArray("data");

            for (int i = 0, len = dataArray.length(); i < len; i++) {
                FilmContent entity = new FilmContent();

                JSONObject dataObject = dataArray.getJSONObject(i);

                entity.setType(dataObject.optInt("type"));
                entity.setInfoId(dataObject.getString("infoid"));
                entity.setTitle(dataObject.getString("title"));
                entity.setSummary(dataObject.getString("summary"));
                entity.setUrl(dataObject.getString("url"));
                entity.setPhoto(ImageModelUtil.getImageUrl(dataObject, "photo"));
                entity.setCommentCount(dataObject.getInt("commentcnt"));
                entity.setIsLiked(dataObject.getInt("isliked"));
                entity.setLikedCount(dataObject.getInt("likedcnt"));
                // The cast to long comes before the multiply, so seconds become milliseconds
                // without int overflow. For example, 1,500,000,000 s becomes 1,500,000,000,000 ms,
                // which would wrap if multiplied as int.
                entity.setCommentSubmitTime((long) dataObject.getInt("createtime") * 1000L);
                // Local parse time, kept separate from the server's createtime converted above.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
