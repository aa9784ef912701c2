/*
 * Configures the list-model base class for film showings. It names Show as the entity, builds an
 * InfoAPIFilmShow request from the key map, reads the parsed list from the response's mList field,
 * and sets a five-second cache lifetime. The class only returns fixed values and new objects, so
 * it keeps no shared state.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.columns.ShowColumns;
import com.mirero.app.cinema.net.InfoAPIFilmShow;
import com.mirero.app.cinema.net.InfoAPIFilmShow.InfoAPIFilmShowResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

/**
 * 场次数据模型
 */
public class ShowModel extends ListAbstractModel<Show,
        InfoAPIFilmShow, InfoAPIFilmShowResponse> implements ShowColumns {

    public static final String sDefaultUrl = "filmshowlist";
    /**
     * 5 × 1000L = 5,000 ms, five seconds. This is the shortest lifetime among these list models.
     */
    public static final long sDefaultCacheExpiredTime = 5 * 1000l;


    public class Response extends ModelResponse {
    }

    public ShowModel(Context context, SQLiteDatabase db, AbstractDaoMaster master) {
        super(context, db, master);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<Show> getDAOModelClassName() {
        return Show.class;
    }

    @Override
    protected InfoAPIFilmShow newAPIInstance(Map<String, Object> key) {
        // A new request object is built on every call, from whatever keys the caller put in the
        // map.
        return new InfoAPIFilmShow(key);
    }

    @Override
    protected List<Show> getAPIResponse(InfoAPIFilmShowResponse response) {
        // Returns the response's mList field directly.
        return response.mList;
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

}
