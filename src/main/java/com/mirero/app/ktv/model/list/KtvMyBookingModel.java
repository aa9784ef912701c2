/*
 * Configures ListAbstractModel for the user's booking list: KtvBooking entities,
 * InfoAPIKtvMyBooking requests built from the params map, and the response's mList passed through
 * as the result. Its cache lifetime is three minutes, far shorter than the seven days used for the
 * city and store lists.
 */
package com.mirero.app.ktv.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvMyBookingColumns;
import com.mirero.app.ktv.net.InfoAPIKtvMyBooking;
import com.mirero.app.wanhui.dao.KtvBooking;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class KtvMyBookingModel
		extends
		ListAbstractModel<KtvBooking, InfoAPIKtvMyBooking, InfoAPIKtvMyBooking.InfoAPIKTVMyBookingResponse>
		implements KtvMyBookingColumns {
	/**
	 * 3 * 60 * 1000 = 180,000 ms.
	 */
	public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;
    public static final String sDefaultUrl = "ktvmybooking";

    public class Response extends ModelResponse {
    }

    public KtvMyBookingModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDatabase, abstractDaoMaster);
    }
    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

	@Override
	protected Class<KtvBooking> getDAOModelClassName() {
		return KtvBooking.class;
	}

	@Override
	protected InfoAPIKtvMyBooking newAPIInstance(Map<String, Object> params) {
		return new InfoAPIKtvMyBooking(params);
	}

	@Override
	protected List<KtvBooking> getAPIResponse(
			InfoAPIKtvMyBooking.InfoAPIKTVMyBookingResponse response) {

		// Returned as is, so whatever list the response holds reaches the base class unchanged.
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {

		return sDefaultCacheExpiredTime;
	}

}
