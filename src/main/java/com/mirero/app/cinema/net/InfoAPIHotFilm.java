/*
 * Fetches the hot-film list and turns each element of the reply into a HotFilm entity. The
 * constructor passes a parameter map and the key names cityid and cinemaid to the server API base.
 * parseResponse then builds InfoAPIHotFilmResponse, whose constructor walks the data array and
 * fills one entity per element: most fields come from the nested film object, and the social
 * counters come from the element itself. Any JSONException during that walk makes parseResponse
 * return null instead of a partly filled list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.HotFilm;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIHotFilm extends CalvotorServerAPI {
    public static final String RELATIVE_URL = "/info/hotfilm";

    public InfoAPIHotFilm(
            Map<String, Object> map) {
        super(RELATIVE_URL, map, new String[] {"cityid", "cinemaid"});
    }

    @Override
    public InfoAPIHotFilmResponse parseResponse(final JSONObject jsonObject) {
        // Stays null when parsing throws, so callers must null-check the result; an empty data
        // array gives an empty list instead.
        InfoAPIHotFilmResponse response = null;
        try {
            response = new InfoAPIHotFilmResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * This is a non-static inner class, so each response is created through an InfoAPIHotFilm
     * instance and keeps a reference to it.
     */
    public class InfoAPIHotFilmResponse extends BasicResponse {

        public final List<HotFilm> mList;

        public InfoAPIHotFilmResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            mList = new ArrayList<HotFilm>();

            // getJSONArray, getJSONObject and getString throw when a key is absent, and that
            // aborts the whole response. The optInt reads below fall back to 0 instead.
            final JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final HotFilm entity = new HotFilm();

                final JSONObject dataObject = jsonArray.getJSONObject(i);
                final JSONObject filmObj = dataObject.getJSONObject("film");

                entity.setFilmId(filmObj.getString("fid"));
                entity.setName(filmObj.getString("name"));
                entity.setEngName(filmObj.getString("engname"));
                entity.setShowDate(filmObj.getString("showdate"));
                entity.setSummary(filmObj.getString("summary"));
                entity.setDescription(filmObj.getString("description"));
                entity.setMainPoster(ImageModelUtil.getImageUrl(filmObj, "mainposter"));
                entity.setProduceCrop(filmObj.getString("producecrop"));
                entity.setStarring(filmObj.getString("starring"));
                entity.setDirector(filmObj.getString("director"));
                entity.setType(filmObj.getString("type"));
                entity.setArea(filmObj.getString("area"));
                entity.setLanguage(filmObj.getString("language"));
                entity.setDuration(filmObj.optInt("duration"));
                entity.setStatus(filmObj.optInt("status"));

                // 是否新片
                boolean isNew = filmObj.optInt("isnew") == 1;
                entity.setIsNew(isNew);

                // 是否预售
                boolean isPresale = filmObj.optInt("ispresale") == 1;
                entity.setIsPresale(isPresale);
                // The explicit default of 0 is the same value plain optInt returns for a missing
                // key.
                entity.setDimen(filmObj.optInt("dimen", 0));

                // 剩余场次
                final int showCountLeft = filmObj.optInt("showcntleft");
                entity.setShowCountLeft(showCountLeft);

                // 点赞数
                final int likeCount = dataObject.optInt("likecnt");
                entity.setLikeCount(likeCount);

                // 投票数
                final int voteCount = dataObject.optInt("votecnt");
                entity.setVoteCount(voteCount);

                // 分享数
                final int shareCount = dataObject.optInt("sharecnt");
                entity.setShareCount(shareCount);

                // 评论数
                final int commentCount = dataObject.optInt("commentcnt");
                entity.setCommentCount(commentCount);

                // 我是否投过票
                final boolean isVoted = dataObject.optInt("isvoted") == 1;
                entity.setIsVoted(isVoted);

                // This is the device clock at parse time, not a server value, so every entity from
                // one response gets nearly the same stamp.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
