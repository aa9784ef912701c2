/*
 * Fetches a user's film comments and maps each data entry's comment object, plus its optional
 * profile, into a UserFilmComment. The constructor passes the caller's map with the keys uid,
 * start and num to the base class. If any required field is missing, the response constructor
 * throws JSONException; parseResponse catches it and returns null, so one bad entry discards the
 * whole list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.UserFilmComment;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIFilmComment extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/filmcomment";

    public UserAPIFilmComment(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"uid", "start", "num"});
    }

    @Override
    public UserAPIFilmCommentResponse parseResponse(JSONObject json) {
        UserAPIFilmCommentResponse response = null;
        try {
            response = new UserAPIFilmCommentResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPIFilmCommentResponse extends BasicResponse {
        public final List<UserFilmComment> mList;

        public UserAPIFilmCommentResponse(JSONObject json) throws JSONException {
            super(json);
            mList = new ArrayList<UserFilmComment>();
            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                UserFilmComment entity = new UserFilmComment();
                JSONObject commentObj = dataArray.getJSONObject(i).getJSONObject("comment");
                // optJSONObject gives null when profile is absent or not an object. That selects
                // the fallback branch below instead of throwing.
                JSONObject profileObj = commentObj.optJSONObject("profile");

                entity.setCommentId(commentObj.getString("cid"));
                entity.setFilmId(commentObj.getString("filmid"));
                entity.setCommentTitle(commentObj.getString("title"));
                entity.setCommentContent(commentObj.getString("content"));
                // The 1000L literal makes the product a long, so 1500000000 becomes 1500000000000
                // instead of overflowing int.
                entity.setCommentSubmitTime(commentObj.getInt("submittime") * 1000L);
                entity.setCommentSource(commentObj.getString("source"));
                entity.setFilmName(commentObj.getString("filmname"));
                if (profileObj != null) {
                    entity.setUserId(profileObj.getString("uid"));
                    entity.setUserNicKName(profileObj.getString("nick"));
                    entity.setUserPhoto(ImageModelUtil.getImageUrl(profileObj, "photo"));
                    entity.setUserSex(profileObj.getInt("sex"));
                } else {
                    // Without a profile, the user fields get fixed values: id "0", empty nick and
                    // photo, and sex 0.
                    entity.setUserId(Integer.toString(0));
                    entity.setUserNicKName("");
                    entity.setUserPhoto("");
                    entity.setUserSex(0);
                }
                // This is the local parse time, separate from the server's submit time set above.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
