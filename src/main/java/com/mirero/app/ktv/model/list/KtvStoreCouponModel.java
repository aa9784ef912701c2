/*
 * Configures ListAbstractModel for a store's coupon list: KtvStoreCoupon entities,
 * InfoAPIKtvStoreCouponList requests built from the params map, and the response's mList returned
 * unchanged. Column names come from CouponColumns and KtvStoreColumns, and entries expire after
 * three minutes.
 */
package com.mirero.app.ktv.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvStoreColumns;
import com.mirero.app.ktv.net.InfoAPIKtvStoreCouponList;
import com.mirero.app.wanhui.dao.KtvStoreCoupon;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class KtvStoreCouponModel
        extends ListAbstractModel<KtvStoreCoupon, InfoAPIKtvStoreCouponList, InfoAPIKtvStoreCouponList.InfoAPIKtvStoreCouponListResponse>
        implements CouponColumns,KtvStoreColumns {

/**
 * Empty ModelResponse subclass, created anew by getProviderResponse.
 */
public class Response extends ModelResponse {
      
    }	

    public KtvStoreCouponModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDatabase, abstractDaoMaster);
    }

    @Override
    protected Class<KtvStoreCoupon> getDAOModelClassName(){
        return KtvStoreCoupon.class;
    }

    /**
     * "sid" here and "sort" below are lowercase keys, separate from the capitalized column names;
     * KtvStoreActivityModel declares the same "sid".
     */
    public static final String VCOLUMN_STORE_ID = "sid";
    public static final String VCOLUMN_SORT = "sort";

    public static final String sDefaultUrl="ktvstorecouponlist";
    /**
     * Named differently from the sDefaultCacheExpiredTime of the sibling models; 3 * 60 * 1000 =
     * 180,000 ms, which getCacheExpiredTime returns.
     */
    public static final long DEFAULT_CACHE_EXPIRED_TIME = 3 * 60 * 1000;

    @Override
    protected InfoAPIKtvStoreCouponList newAPIInstance(Map<String, Object> params) {
        return new InfoAPIKtvStoreCouponList(params);
    }

    @Override
    protected List<KtvStoreCoupon> getAPIResponse(InfoAPIKtvStoreCouponList.InfoAPIKtvStoreCouponListResponse response) {
        return response.mList;
    }
    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }
    @Override
    protected long getCacheExpiredTime() {
        return DEFAULT_CACHE_EXPIRED_TIME;
    }
}
