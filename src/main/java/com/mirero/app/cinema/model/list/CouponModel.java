package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.model.columns.CouponColumns;
import com.mirero.app.cinema.net.UserAPICoupon;
import com.mirero.app.cinema.net.UserAPICoupon.UserAPICouponResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

/**
 * Adapts ListAbstractModel to the user's coupon list through fixed hook answers: a UserAPICoupon
 * per request built from the given parameters, the list read from its response, the Coupon entity
 * class, a five-minute cache lifetime and a new Response. Nothing here holds state between calls.
 */
public class CouponModel extends ListAbstractModel<Coupon, UserAPICoupon, UserAPICoupon.UserAPICouponResponse> implements CouponColumns {
    /**
     * 5 * 60 * 1000 = 300,000, five minutes in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 5 * 60 * 1000;
    public static final String sDefaultUrl = "usercouponlist";
    public static final String VCOLUMN_COUPON_TYPE = "type";

    public CouponModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);

    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<Coupon> getAPIResponse(final UserAPICouponResponse response) {
        // Returns mList itself, so the result is null whenever the response carries no list.
        return response.mList;
    }

    @Override
    protected UserAPICoupon newAPIInstance(final Map<String, Object> params) {
        return new UserAPICoupon(params);
    }

    @Override
    protected Class<Coupon> getDAOModelClassName() {
        return Coupon.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Inner, not static, so each instance keeps a reference to its CouponModel.
     */
    public class Response extends ModelResponse {
    }
}
