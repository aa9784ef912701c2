/*
 * Supplies the cinema product list to the ListAbstractModel base. It uses a one-hour cache
 * (3,600,000 ms), the CinemaProduct entity class, an InfoAPICinemaProduct request built from the
 * caller's map, and the list taken from the response.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.CinemaProduct;
import com.mirero.app.cinema.model.columns.CinemaProductColumns;
import com.mirero.app.cinema.net.InfoAPICinemaProduct;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class CinemaProductModel
                extends
                ListAbstractModel<CinemaProduct, InfoAPICinemaProduct, InfoAPICinemaProduct.InfoAPICinemaProductResponse>
                implements CinemaProductColumns
{

    public static final long sDefaultCacheExpiredTime = 60 * 60 * 1000;

    public static final String sDefaultUrl = "cinemaproductlist";

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    /**
     * Cinema and source keys a caller may set in the map. newAPIInstance passes that map through
     * without adding anything.
     */
    public static final String VCOLUMN_SOURCE = "source";

    public CinemaProductModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<CinemaProduct> getDAOModelClassName()
    {
        return CinemaProduct.class;
    }

    @Override
    protected InfoAPICinemaProduct newAPIInstance(Map<String, Object> paramters)
    {
        return new InfoAPICinemaProduct(paramters);
    }

    @Override
    protected List<CinemaProduct> getAPIResponse(InfoAPICinemaProduct.InfoAPICinemaProductResponse InfoAPIResponse)
    {
        // Returns the response's mList field itself; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    /**
     * Empty inner subclass; a new instance is returned from each getProviderResponse call.
     */
    public class Response extends ModelResponse
    {
    }
}
