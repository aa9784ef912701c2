/*
 * Fetches a page of images attached to one content item and maps each "data" element to a
 * FilmContentImage with its id, title, description and photo URL. Any JSONException ends parsing
 * and parseResponse yields null, so an empty list means the server sent an empty array, not a
 * failure.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmContentImage;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIContentImage  extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/info/contentimage";

    public InfoAPIContentImage(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "start", "num", "contentid" });
    }

    @Override
    public InfoAPIContentImageResponse parseResponse(JSONObject json) {
    	InfoAPIContentImageResponse response = null;
        try {
            response = new InfoAPIContentImageResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIContentImageResponse extends BasicResponse {

        public final List<FilmContentImage> mList = new ArrayList<FilmContentImage>();

        public InfoAPIContentImageResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            JSONArray dataArray = dataConnection.getJSONArray("data");

            for (int i = 0, len = dataArray.length(); i < len; i++) {
                // contentid, title and description use throwing readers. The photo URL is resolved
                // by ImageModelUtil from the "photo" key of the same element.
                JSONObject dataObject = dataArray.getJSONObject(i);
                FilmContentImage entity = new FilmContentImage();

                entity.setContentId(dataObject.getString("contentid"));
                entity.setTitle(dataObject.getString("title"));
                entity.setDescription(dataObject.getString("description"));
                entity.setPhoto(ImageModelUtil.getImageUrl(dataObject, "photo"));
                // Local parse time, the same for all images within one reply to within
                // milliseconds.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
