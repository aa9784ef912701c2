/*
 * Builds a request for the coming-soon film endpoint from a city and cinema argument map, and
 * turns the JSON reply into a list of ComingSoonFilm entries. parseResponse hands the reply to the
 * inner response class. Its constructor walks the "data" array, where each element holds a nested
 * "film" object for the film fields and counters beside it. Any JSONException during parsing makes
 * parseResponse print the trace and return null, so callers must check for null rather than for an
 * empty list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.ComingSoonFilm;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIComingSoonFilm extends CalvotorServerAPI{

   public static final String RELATIVE_URL = "/info/comingsoonfilm";    
    public InfoAPIComingSoonFilm(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "cityid","cinemaid" });
    }

    
    @Override
    public InfoAPIComingSoonFilmResponse parseResponse(JSONObject json) {
    	InfoAPIComingSoonFilmResponse response = null;
        try {
            response = new InfoAPIComingSoonFilmResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIComingSoonFilmResponse extends BasicResponse {

        public final List<ComingSoonFilm> mList = new ArrayList<ComingSoonFilm>();

        /**
         * Most film fields use opt readers, so a missing key yields "" or 0 instead of failing.
         * "film" itself and "dimen" use throwing readers, so one entry lacking either aborts the
         * whole response, not just that entry.
         */
        public InfoAPIComingSoonFilmResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);
            
            JSONArray array=dataConnection.getJSONArray("data");
            for (int i = 0,len=array.length(); i < len; i++) {
                ComingSoonFilm entity = new ComingSoonFilm();
                
                JSONObject object = array.getJSONObject(i);
                JSONObject film=object.getJSONObject("film");               

                entity.setFilmId(film.optString("fid"));
                entity.setName(film.optString("name"));
                entity.setEngName(film.optString("engname"));
                entity.setShowDate(film.optString("showdate"));
                entity.setSummary(film.optString("summary"));
                entity.setDescription(film.optString("description"));
                entity.setMainPoster(ImageModelUtil.getImageUrl(film, "mainposter"));
                entity.setProduceCrop(film.optString("producecrop"));
                entity.setStarring(film.optString("starring"));
                entity.setDirector(film.optString("director"));
                entity.setType(film.optString("type"));
                entity.setArea(film.optString("area"));
                entity.setLanguage(film.optString("language"));
                entity.setDuration(film.optInt("duration"));
                entity.setStatus(film.optInt("status"));
                // Only an exact 1 counts as true. A missing key reads as 0, and values such as 2
                // also give false.
                entity.setIsNew(film.optInt("isnew")==1);
                entity.setIsPresale(film.optInt("ispresale")==1);
                entity.setDimen(film.getInt("dimen"));

                // These counters and the follow flag are read from the outer element, not from
                // "film", and default to 0 or false when absent.
                entity.setFollowCount(object.optInt("followcnt"));
                entity.setShareCount(object.optInt("sharecnt"));
                entity.setCommentCount(object.optInt("commentcnt"));
                entity.setIsFollowed(object.optInt("isfollowed")==1);
                
                // Stamps the local time of parsing in milliseconds, not a server time, so every
                // entry in one reply gets nearly the same value.
                entity.setCreateTime(System.currentTimeMillis());
                
                mList.add(entity);
               
            }
          
        }

    }


}
