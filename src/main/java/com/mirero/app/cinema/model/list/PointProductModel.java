/*
 * Ties the point-product list to the shared list-model base class. Through overrides it supplies
 * the PointProduct entity class, a request object built from a key map, the list taken out of the
 * parsed response, and a cache lifetime of one day. The class holds no state of its own; the
 * constructor passes the context, database and DAO master straight up.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.PointProduct;
import com.mirero.app.cinema.model.columns.PointProductColumns;
import com.mirero.app.cinema.net.InfoAPIPointProduct;
import com.mirero.app.cinema.net.InfoAPIPointProduct.InfoAPIPointProductResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PointProductModel extends ListAbstractModel<PointProduct,
    InfoAPIPointProduct, InfoAPIPointProductResponse> implements PointProductColumns {

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, one day. The product is computed in int, which it fits,
     * and then widened to long.
     */
    public static final long sDefaultCacheExpiredTime = 1000 * 60 * 60 * 24;  // 1天
    public static final String sDefaultUrl = "pointproductlist";


    public PointProductModel(Context context, SQLiteDatabase db, AbstractDaoMaster master) {
        super(context, db, master);
    }

    public class Response extends ModelResponse {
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
    protected Class<PointProduct> getDAOModelClassName() {
        return PointProduct.class;
    }

    @Override
    protected InfoAPIPointProduct newAPIInstance(Map<String, Object> key) {
        return new InfoAPIPointProduct(key);
    }

    @Override
    protected List<PointProduct> getAPIResponse(InfoAPIPointProductResponse response) {
        return response.mList;
    }

}
