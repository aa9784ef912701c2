/*
 * Requests a page of comments for one film and flattens each reply element into a FilmComment.
 * Each element carries counters at its own level, the comment under "comment", and the optional
 * author under the comment's "profile". parseResponse returns null when any required key is absent
 * or has the wrong type, which drops the whole page.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmComment;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIFilmComment extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/filmcomment";

    public InfoAPIFilmComment(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "filmid", "start", "num" });
    }

    @Override
    public InfoAPIFilmCommentResponse parseResponse(JSONObject json) {
        InfoAPIFilmCommentResponse response = null;
        try {
            response = new InfoAPIFilmCommentResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFilmCommentResponse extends BasicResponse {

        public final List<FilmComment> mList = new ArrayList<FilmComment>();

        public InfoAPIFilmCommentResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            JSONArray dataArray = dataConnection.getJSONArray("data");

            for (int i = 0, len = dataArray.length(); i < len; i++) {
                FilmComment entity = new FilmComment();

                JSONObject dataObject = dataArray.getJSONObject(i);

                // Each entry nests the comment, which in turn may nest the author profile; the
                // comment is required.
                JSONObject commentObject = dataObject.getJSONObject("comment");
                // optJSONObject returns null rather than throwing when "profile" is missing or not
                // an object, which the null check below relies on.
                JSONObject profileObject = commentObject.optJSONObject("profile");

                entity.setCommentId(commentObject.getString("cid"));
                entity.setFilmId(commentObject.getString("filmid"));
                entity.setCommentTitle(commentObject.getString("title"));
                entity.setCommentContent(commentObject.getString("content"));
                // submittime is optional: a missing value reads as 0 and becomes 0 ms rather than
                // failing. Present values are widened to long before multiplying by 1000.
                entity.setCommentSubmitTime((long) commentObject.optInt("submittime") * 1000L);
                entity.setCommentSource(commentObject.getString("source"));
                entity.setFilmName(commentObject.getString("filmname"));
                // A comment without a profile keeps the user fields unset.
                if (profileObject != null) {
                    // Once a profile exists, its uid and nick are required, so a profile missing
                    // either still aborts parsing.
                    entity.setUserId(profileObject.getString("uid"));
                    entity.setUserNicKName(profileObject.getString("nick"));
                    entity.setUserPhoto(ImageModelUtil.getImageUrl(profileObject, "photo"));
                    entity.setUserSex(profileObject.optInt("sex"));
                }
                // These counters come from the outer element, not from the comment, and default to
                // 0 when absent.
                entity.setShareCount(dataObject.optInt("sharecnt"));
                entity.setUpCount(dataObject.optInt("upcnt"));
                entity.setDownCount(dataObject.optInt("downcnt"));
                entity.setIsOperated(dataObject.optInt("isoperated"));
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

}
