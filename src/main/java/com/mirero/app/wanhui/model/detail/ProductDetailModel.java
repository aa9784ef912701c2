/*
 * Adapts product details to DetailAbstractModel. An InfoAPIProductDetail request is built from the
 * request map, and its mDetail becomes the ProductDetail entity. Rows are matched on ProductId.
 * Inserts zero the hit count, and updates rewrite the row under its local id.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.ProductDetail;
import com.mirero.app.wanhui.model.columns.ProductColumns;
import com.mirero.app.wanhui.model.columns.ProductDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIProductDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class ProductDetailModel extends
        DetailAbstractModel<ProductDetail, InfoAPIProductDetail,InfoAPIProductDetail.InfoAPIProductDetailResponse>
        implements ProductColumns,ProductDetailColumns {

    public static final String sDefaultUrl ="proudctdetail";
    
    /**
     * 3 * 60 * 1000 = 180,000 ms, which is three minutes.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

    public static final String VCOLUMN_PRODUCT_ID = "pid";

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    public ProductDetailModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    /**
     * Empty subclass; getProviderResponse returns a new one on every call, and its type marks this
     * model as the source.
     */
    public class Response extends ModelResponse {
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<ProductDetail> getDAOModelClassName() {
        return ProductDetail.class;
    }

    @Override
    protected InfoAPIProductDetail newAPIInstance(Map<String, Object> requestValues) {
        return new InfoAPIProductDetail(requestValues);
    }

    @Override
    protected ProductDetail getAPIResponse(InfoAPIProductDetail.InfoAPIProductDetailResponse apiResponse) {
        return apiResponse.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "ProductId";
    }

    @Override
    protected String getModelDistinctValue(ProductDetail productDetailModel) {
        // The product id is converted with toString, so an id of 42 gives the key "42", and a null
        // id throws NullPointerException.
        return productDetailModel.getProductId().toString();
    }

    @Override
    protected void insertModel(AbstractDao<ProductDetail, Long> abstractDao,
            final ProductDetail productDetailModel) {
        // The hit count starts at 0 on each insert.
        productDetailModel.setHitCount(0);
        abstractDao.insertInTx(productDetailModel);
    }

    @Override
    protected void updateModel(AbstractDao<ProductDetail, Long> abstractDao,
            final ProductDetail productDetailModel, final long localId) {
        // Setting the local id lets greenDAO's primary-key update replace the cached row.
        productDetailModel.setId(localId);
        abstractDao.updateInTx(productDetailModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // 500, as in every detail model in this package.
        return 500;
    }
}
