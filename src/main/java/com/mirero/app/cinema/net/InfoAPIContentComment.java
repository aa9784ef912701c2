/*
 * Fetches a page of comments for one content item by start, num and contentid, and converts every
 * element of "data" into a FilmContentComment. Every field is read with a throwing getter, so a
 * single malformed element makes parseResponse return null for the whole page.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmContentComment;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIContentComment extends CalvotorServerAPI{

    private static final String RELATIVE_URL = "/info/contentcomment";
    public InfoAPIContentComment(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "start", "num", "contentid" });
    }
    
    @Override
    public InfoAPIContentCommentResponse parseResponse(JSONObject json) {
        InfoAPIContentCommentResponse response = null;
        try {
            response = new InfoAPIContentCommentResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
    public class InfoAPIContentCommentResponse extends BasicResponse{
       
        public final List<FilmContentComment> mList = new ArrayList<FilmContentComment>();
        public InfoAPIContentCommentResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);
            JSONArray dataArray = dataConnection.getJSONArray("data");

            for (int i = 0, len = dataArray.length(); i < len; i++) {
                FilmContentComment entity = new FilmContentComment();

                JSONObject dataObject = dataArray.getJSONObject(i);

                // "cid" is stored as the comment's own id, and "sid" as the id of the content it
                // belongs to.
                entity.setType(dataObject.getInt("type"));
                entity.setContentCommentId(dataObject.getString("cid"));
                entity.setContentId(dataObject.getString("sid"));
                entity.setUserId(dataObject.getString("uid"));
                entity.setImage(dataObject.getString("image"));
                entity.setNick(dataObject.getString("nick"));
                entity.setContent(dataObject.getString("content"));
                entity.setStatus(dataObject.getString("status"));
                // Server seconds are widened to long before scaling to milliseconds. For example,
                // 1,600,000,000 times 1000 would exceed the int limit of about 2.1 billion.
                entity.setCommentSubmitTime((long) dataObject.getInt("submittime") * 1000L);
                // Local parse time in milliseconds, independent of the submit time above.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
        
    }
}
