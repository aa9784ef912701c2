/*
 * Fetches one product's detail and flattens three parts of the response into a single
 * ProductDetail. Those parts are the product object, the top-level description, picture list and
 * recommend fields, and the store object. The nested response class does all parsing in its
 * constructor. parseResponse wraps that constructor, so a JSONException from any required key
 * yields null rather than a half-filled detail.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.ProductDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIProductDetail extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/productinfo";

    public InfoAPIProductDetail(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "wpid",
                "pid"
        });
    }

    public class InfoAPIProductDetailResponse extends BasicResponse {

        /**
         * Final and assigned once in the constructor. If the constructor returns, every setter
         * below has been called; if a getter throws, no response object exists.
         */
        public final ProductDetail mDetail;

        public InfoAPIProductDetailResponse(JSONObject json) throws JSONException {
            super(json);

            // Every lookup below uses an org.json get method, which throws JSONException when a
            // key is absent or cannot be converted. The server must therefore send all of these
            // fields.
            JSONObject product = json.getJSONObject("product");
            this.mDetail = new ProductDetail();
            this.mDetail.setProductId(product.getString("pid"));
            this.mDetail.setBusinessId(product.getString("bid"));
            this.mDetail.setRelatedBrand(product.getString("relatedbrand"));
            this.mDetail.setName(product.getString("name"));
            this.mDetail.setShortName(product.getString("shortname"));
            this.mDetail.setPrice(product.getInt("price"));
            this.mDetail.setDiscountPrice(product.getInt("discountprice"));
            this.mDetail.setPhoto(PictureUtils.boxingPicture(product.getJSONObject("picsrc")));
            this.mDetail.setCategory(product.getInt("category"));
            this.mDetail.setIsNew(product.getInt("isnew"));
            this.mDetail.setIsPromotion(product.getInt("ispromotion"));
            this.mDetail.setProductStatus(product.getInt("status"));

            this.mDetail.setDescription(json.getString("description"));
            // product.picsrc is read as a single object, but the top-level picsrc is an array and
            // goes through boxingPictureList.
            this.mDetail.setPhotoList(PictureUtils.boxingPictureList(json.getJSONArray("picsrc")));
            this.mDetail.setRecommend(json.getString("recommend"));

            // Store fields are copied onto the same ProductDetail under a Store prefix, so one
            // object carries both product and store data.
            JSONObject store = json.getJSONObject("store");
            this.mDetail.setStoreId(store.getString("sid"));
            this.mDetail.setStoreCategoryId(store.getInt("scid"));
            this.mDetail.setStoreBrandIdList(store.getString("brands"));
            this.mDetail.setStorePlazaId(store.getString("wpid"));
            this.mDetail.setStoreAddress(store.getString("address"));
            this.mDetail.setStoreNumber(store.getString("storenumber"));
            this.mDetail.setStoreTelephone(store.getString("tel"));
            this.mDetail.setStorePhoto(PictureUtils.boxingPicture(store.getJSONObject("picsrc")));
            this.mDetail.setStoreStatus(store.getInt("status"));
            this.mDetail.setStoreName(store.getString("name"));
            this.mDetail.setStoreQuanPin(store.getString("quanpin"));
            this.mDetail.setStoreAverageCost(store.getInt("averagecost"));
            this.mDetail.setStoreBusinessCategoryId(store.getInt("bcid"));
            this.mDetail.setStoreBusinessCategoryName(store.getString("bcname"));
            this.mDetail.setStoreXPos(store.getDouble("x"));
            this.mDetail.setStoreYPos(store.getDouble("y"));
            this.mDetail.setStoreFloor(store.getInt("floor"));

            // Local parse time, recorded after all other fields have been read.
            this.mDetail.setCreateTime(System.currentTimeMillis());
        }
    }

    @Override
    public InfoAPIProductDetailResponse parseResponse(JSONObject json) {
        InfoAPIProductDetailResponse response = null;
        try {
            response = new InfoAPIProductDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
