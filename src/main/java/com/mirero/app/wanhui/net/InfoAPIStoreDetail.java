/*
 * Fetches one store's details and copies the store object, plus several top-level fields, into a
 * StoreDetail. The sid sent in the request is also kept and reused as the map store id. As a
 * result, the response's own sid and the request's sid end up in two separate fields. acceptpoint
 * is the only optional field and becomes 0 when absent through optInt. Every other key is read
 * with a throwing getter, and parseResponse reports a JSONException by returning null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIStoreDetail extends WanhuiServerAPI {

    private final String mStoreId;
    
    private static final String RELATIVE_URL = "/store";

    public InfoAPIStoreDetail(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "sid",
        });
        this.mStoreId = (String) params.get("sid");
    }

    public class InfoAPIStoreDetailResponse extends BasicResponse {

        /**
         * Created with the response and filled in place. If a getter throws partway through, the
         * constructor fails and parseResponse never returns the partly filled object.
         */
        public final StoreDetail mDetail = new StoreDetail();

        public InfoAPIStoreDetailResponse(JSONObject json) throws JSONException {
            super(json);

            // Fields up to floor come from the nested store object. The latest ids and the
            // business description further down are read from the top-level json instead.
            JSONObject jobject = json.getJSONObject("store");
            // 商家ID
            this.mDetail.setStoreId(jobject.getString("sid"));
            // 商家业务ID
            this.mDetail.setBusinessId(jobject.getString("bid"));
            // 商家关联品牌
            this.mDetail.setBrandIdList(jobject.getString("brands"));
            // 商家所在广场ID
            this.mDetail.setPlazaId(jobject.getString("wpid"));
            // 商家名字
            this.mDetail.setName(jobject.getString("name"));
            // 商家名字全拼
            this.mDetail.setQuanPin(jobject.getString("quanpin"));
            // 商家地址
            this.mDetail.setAddress(jobject.getString("address"));
            // 商家铺位号
            this.mDetail.setStoreNumber(jobject.getString("storenumber"));
            // 商家电话
            this.mDetail.setTelephone(jobject.getString("tel"));
            // 商家图片链接
            JSONObject jstr = jobject.getJSONObject("picsrc");
            // boxingPicture receives the whole picsrc object rather than a URL string.
            this.mDetail.setPhoto(PictureUtils.boxingPicture(jstr));
            // 商家状态
            this.mDetail.setStatus(jobject.getInt("status"));
            // 商家消费
            this.mDetail.setAverageCost(jobject.getInt("averagecost"));
            // 商家店铺分类
            this.mDetail.setCategoryId(jobject.getInt("scid"));
            // 商家业务分类
            this.mDetail.setBusinessCategoryId(jobject.getInt("bcid"));
            // 商家业务名称
            this.mDetail.setBusinessCategoryName(jobject.getString("bcname"));
            // 商家x坐标
            this.mDetail.setStoreXPos(jobject.getDouble("x"));
            // 商家y坐标
            this.mDetail.setStoreYPos(jobject.getDouble("y"));
            // 商家楼层
            this.mDetail.setStoreFloor(jobject.getInt("floor"));
            // 商家对应的唯一地图id
            this.mDetail.setMapStoreId(mStoreId);
            // 商家是否接受积分
            this.mDetail.setHasPoint(jobject.optInt("acceptpoint"));
            // 商家最新的活动、优惠券、团购和商品ID
            this.mDetail.setLatestActivityID(json.getString("topaid"));
            // Like topaid, these ids are required strings that sit at the top level of the
            // response, beside store rather than inside it.
            this.mDetail.setLatestCouponID(json.getString("topcid"));
            this.mDetail.setLatestDealID(json.getString("topdid"));
            this.mDetail.setLatestProductID(json.getString("toppid"));
            this.mDetail.setBusinessDescription(json.getString("bizdescription"));
            // Local parse time, recorded after all other fields have been read.
            this.mDetail.setCreateTime(System.currentTimeMillis());
        }
    }

    @Override
    public InfoAPIStoreDetailResponse parseResponse(JSONObject json) {
        InfoAPIStoreDetailResponse response = null;
        try {
            response = new InfoAPIStoreDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
