/*
 * Fetches the full detail of one film by filmid and builds a single FilmDetail from the reply.
 * Film attributes come from the nested "film" object, and counters and user flags come from the
 * reply's top level. The poster, still, video and film-activity arrays are handed to
 * FilmDetailModelUtil to be turned into lists. Nearly every key is read with a throwing getter, so
 * any missing field makes parseResponse return null instead of a partially filled detail.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmDetail;
import com.mirero.app.cinema.model.util.FilmDetailModelUtil;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIFilmDetail extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/filmdetail";

    public InfoAPIFilmDetail(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "filmid" });
    }

    @Override
    public InfoAPIFilmDetailResponse parseResponse(JSONObject json) {
        InfoAPIFilmDetailResponse response = null;
        try {
            response = new InfoAPIFilmDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFilmDetailResponse extends BasicResponse {

        /**
         * Assigned once in the constructor; when parsing fails, callers get a null response rather
         * than a response holding a half-built detail.
         */
        public final FilmDetail mDetail;

        public InfoAPIFilmDetailResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            mDetail = new FilmDetail();

            JSONObject filmObject = dataConnection.getJSONObject("film");
            // Unlike the coming-soon list, these reads throw on a missing key, so the detail is
            // all-or-nothing.
            mDetail.setFilmId(filmObject.getString("fid"));
            mDetail.setName(filmObject.getString("name"));
            mDetail.setEngName(filmObject.getString("engname"));
            mDetail.setShowDate(filmObject.getString("showdate"));
            mDetail.setSummary(filmObject.getString("summary"));
            mDetail.setDescription(filmObject.getString("description"));
            mDetail.setMainPoster(ImageModelUtil.getImageUrl(filmObject, "mainposter"));
            mDetail.setProduceCrop(filmObject.getString("producecrop"));
            mDetail.setStarring(filmObject.getString("starring"));
            mDetail.setDirector(filmObject.getString("director"));
            mDetail.setType(filmObject.getString("type"));
            mDetail.setArea(filmObject.getString("area"));
            mDetail.setLanguage(filmObject.getString("language"));
            mDetail.setDuration(filmObject.getInt("duration"));
            mDetail.setStatus(filmObject.getInt("status"));
            // True only for an exact 1; any other number gives false, while a missing key throws.
            mDetail.setIsNew(filmObject.getInt("isnew") == 1);
            mDetail.setIsPresale(filmObject.getInt("ispresale") == 1);

            mDetail.setDimen(filmObject.getInt("dimen"));

            // These counts and the isvoted and isfollowed flags sit beside "film" at the top level
            // of the reply. The flags are true only for an exact 1.
            mDetail.setLikeCount(dataConnection.getInt("likecnt"));
            mDetail.setVoteCount(dataConnection.getInt("votecnt"));
            mDetail.setFollowCount(dataConnection.getInt("followcnt"));
            mDetail.setShareCount(dataConnection.getInt("sharecnt"));
            mDetail.setCommentCount(dataConnection.getInt("commentcnt"));
            mDetail.setIsVoted(dataConnection.getInt("isvoted") == 1);
            mDetail.setIsFollowed(dataConnection.getInt("isfollowed") == 1);

            JSONArray posterArray = dataConnection.getJSONArray("poster");
            if (posterArray != null) {
                mDetail.setPosterList(FilmDetailModelUtil.posterBoxing(posterArray));
            }

            // The still, video and filmactivity arrays are required; each is converted in turn and
            // stored on the detail.
            JSONArray stillArray = dataConnection.getJSONArray("still");
            mDetail.setStillList(FilmDetailModelUtil.stillBoxing(stillArray));

            JSONArray videoArray = dataConnection.getJSONArray("video");
            mDetail.setVideoList(FilmDetailModelUtil.videoBoxing(videoArray));

            JSONArray filmActivityArray = dataConnection.getJSONArray("filmactivity");
            mDetail.setFilmActivity(FilmDetailModelUtil.filmActivityBoxing(filmActivityArray));

            // Local parse time in milliseconds.
            mDetail.setCreateTime(System.currentTimeMillis());
        }

    }

}
