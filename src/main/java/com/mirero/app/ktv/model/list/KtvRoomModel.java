/*
 * Configures ListAbstractModel for room lists: KtvRoom entities kept for seven days,
 * InfoAPIKtvRoom requests built from the params map, and the response's mList returned as the
 * rooms.
 */
package com.mirero.app.ktv.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvRoomColumns;
import com.mirero.app.ktv.net.InfoAPIKtvRoom;
import com.mirero.app.wanhui.dao.KtvRoom;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class KtvRoomModel
        extends ListAbstractModel<KtvRoom, InfoAPIKtvRoom, InfoAPIKtvRoom.InfoAPIKtvRoomResponse>
        implements KtvRoomColumns {

    /**
     * 7*24*60*60*1000 = 604,800,000 ms, which fits in int before widening to long.
     */
    public static final long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60 * 1000;
    public static final String sDefaultUrl = "ktvroom";

    public class Response extends ModelResponse {
    }

    public KtvRoomModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDatabase, abstractDaoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<KtvRoom> getDAOModelClassName() {
        return KtvRoom.class;
    }

    /**
     * Lowercase keys, kept apart from the capitalized column names of KtvRoomColumns such as
     * BusinessDate and CompanyId.
     */
    public static final String VCOLUMN_BUSINESS_DATE = "bizdate"; 
    /**
     * "companyid" is the same string that KtvStoreDetailModel.VCOLUMN_KTV_ID uses.
     */
    public static final String VCOLUMN_COMPANY_ID = "companyid"; 

    @Override
    protected InfoAPIKtvRoom newAPIInstance(Map<String, Object> params) {
        return new InfoAPIKtvRoom(params);
    }


    /**
     * Returns the response's list directly, with no copy or filtering.
     */
    @Override
    protected List<KtvRoom> getAPIResponse(InfoAPIKtvRoom.InfoAPIKtvRoomResponse response) {
        return response.mList;
    }
}
