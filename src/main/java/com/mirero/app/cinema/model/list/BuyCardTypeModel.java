/*
 * Supplies the card-purchase type list to the ListAbstractModel base. It names the BuyCardType
 * entity, builds an InfoAPIBuyCardType request from the caller's parameters, and returns the
 * response's list. It keeps the longest cache among its sibling models that do not use thirty
 * days: one full day.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.BuyCardType;
import com.mirero.app.cinema.model.columns.BuyCardTypeColumns;
import com.mirero.app.cinema.net.InfoAPIBuyCardType;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class BuyCardTypeModel
                extends
                ListAbstractModel<BuyCardType, InfoAPIBuyCardType, InfoAPIBuyCardType.InfoAPIBuyCardTypeResponse>
                implements BuyCardTypeColumns
{

    /**
     * One day in milliseconds: 60 * 60 * 1000 * 24 = 86,400,000. This still fits in int
     * arithmetic, so no L suffix is needed, unlike the thirty-day values.
     */
    public static final long sDefaultCacheExpiredTime = 60 * 60 * 1000 * 24;

    public static final String sDefaultUrl = "buycardtypelist";

    public static final String VCOLUMN_CITY_ID = "cityid";

    /**
     * Parameter keys for the map passed to newAPIInstance, which forwards it without change.
     */
    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public BuyCardTypeModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime()
    {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected ModelResponse getProviderResponse()
    {
        return new Response();
    }

    @Override
    protected Class<BuyCardType> getDAOModelClassName()
    {
        return BuyCardType.class;
    }

    @Override
    protected InfoAPIBuyCardType newAPIInstance(Map<String, Object> paramters)
    {
        return new InfoAPIBuyCardType(paramters);
    }

    @Override
    protected List<BuyCardType> getAPIResponse(InfoAPIBuyCardType.InfoAPIBuyCardTypeResponse InfoAPIResponse)
    {
        // Returns the response's own mList reference; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    /**
     * Empty inner subclass; getProviderResponse makes a new one per call.
     */
    public class Response extends ModelResponse
    {
    }
}
