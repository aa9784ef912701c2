/*
 * Turns one consume-recommend JSON item into one of four Plaza entity objects, chosen by its
 * integer type and built from its nested common object. parseCosumeRecommend is the only public
 * entry: it reads type and hands common to one private parser. Each parser copies named JSON
 * fields into setters, scales second timestamps to milliseconds and stamps CreateTime with the
 * local clock. A missing required key throws JSONException out to the caller, so one bad item ends
 * that call instead of yielding a partial object.
 */
package com.mirero.app.wanhui.model.util;

import com.mirero.app.wanhui.dao.PlazaActivityHot;
import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.dao.PlazaDeal;
import com.mirero.app.wanhui.dao.PlazaProductHot;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeRecommendUtil {

    /**
     * 按 type 解析消费推荐项，未知类型返回 null
     * 
     * @param cosumeRecommendObj
     * @return
     * @throws JSONException 
     */
    public static Object parseCosumeRecommend(JSONObject cosumeRecommendObj) throws JSONException {
        Object obj = null;
        // type is required, and a missing or non-numeric value throws JSONException before any
        // dispatch. For example, {"type":3,"common":{...}} goes to parseCoupon and returns a
        // PlazaCoupon.
        int cosumeRecommendType = cosumeRecommendObj.getInt("type");
        switch (cosumeRecommendType) {
            case 1:
                // Every recognized type needs a common object, and getJSONObject throws if it is
                // absent.
                obj = parseActivity(cosumeRecommendObj.getJSONObject("common"));
                break;
            case 2:
                obj = parseProduct(cosumeRecommendObj.getJSONObject("common"));
                break;
            case 3:
                obj = parseCoupon(cosumeRecommendObj.getJSONObject("common"));
                break;
            case 4:
                obj = parseDeal(cosumeRecommendObj.getJSONObject("common"));
                break;
        }
        return obj;
    }

    /**
     * 将json型数据转成PlazaCoupon对象
     * 
     * @param couponObj
     * @return
     * @throws JSONException
     */
    private static PlazaCoupon parseCoupon(JSONObject couponObj) throws JSONException {
        PlazaCoupon coupon = new PlazaCoupon();
        // getString and getInt make each of these keys required. Only shortname uses optString, so
        // a missing shortname does not throw.
        coupon.setCouponId(couponObj.getString("cid"));
        coupon.setBusinessId(couponObj.getString("bid"));

        coupon.setName(couponObj.getString("name"));
        coupon.setShortName(couponObj.optString("shortname"));
        // The nested picsrc object is converted by PictureUtils.boxingPicture and stored as the
        // picture value.
        coupon.setPicture(PictureUtils.boxingPicture(couponObj
                .getJSONObject("picsrc")));
        coupon.setType(couponObj.getInt("type"));
        coupon.setIsConsume(couponObj.getInt("isconsume"));
        coupon.setPayType(couponObj.getInt("paytype"));
        // Converts seconds to milliseconds. The 1000L literal makes the product long, so
        // 1500000000 gives 1500000000000 instead of overflowing int.
        coupon.setStartTime(couponObj.getInt("starttime") * 1000L);
        coupon.setEndTime(couponObj.getInt("endtime") * 1000L);
        // scid arrives as a string and is parsed as an integer. A non-numeric value throws
        // NumberFormatException, which is not a JSONException.
        coupon.setStoreCategoryId(Integer.valueOf(couponObj
                .getString("scid")));
        coupon.setSummary(couponObj.getString("summary"));
        coupon.setPrice(couponObj.getInt("price"));
        coupon.setCouponCount(couponObj.getInt("couponcnt"));
        coupon.setPoint(couponObj.getInt("point"));
        
        // CreateTime records when this object was parsed on the device, not a value from the JSON.
        coupon.setCreateTime(System.currentTimeMillis());
        return coupon;
    }

    /**
     * 将json型数据转成PlazaProductHot对象
     * 
     * @param productObj
     * @return
     * @throws JSONException
     */
    private static PlazaProductHot parseProduct(JSONObject productObj) throws JSONException {
        PlazaProductHot product = new PlazaProductHot();
        product.setProductId(productObj.getString("pid"));
        product.setBusinessId(productObj.getString("bid"));
        product.setRelatedBrand(productObj.getString("relatedbrand"));
        product.setName(productObj.getString("name"));
        product.setShortName(productObj.optString("shortname"));
        product.setPrice(productObj.getInt("price"));
        product.setDiscountPrice(productObj.getInt("discountprice"));
        product.setPhoto(PictureUtils.boxingPicture(productObj
                .getJSONObject("picsrc")));
        product.setCategory(productObj.getInt("category"));
        // Flags such as isnew and ispromotion are kept as the raw ints the JSON carries.
        product.setIsNew(productObj.getInt("isnew"));
        product.setIsPromotion(productObj.getInt("ispromotion"));

        product.setCreateTime(System.currentTimeMillis());
        return product;
    }

    /**
     * 将json型数据转成PlazaActivityHot对象
     * 
     * @param activityObj
     * @return
     * @throws JSONException
     */
    private static PlazaActivityHot parseActivity(JSONObject activityObj) throws JSONException {
        PlazaActivityHot activity = new PlazaActivityHot();
        activity.setActivityId(activityObj.getString("aiid"));
        activity.setBusinessId(activityObj.getString("bid"));
        activity.setRelatedBrand(activityObj.getString("relatedbrand"));
        activity.setName(activityObj.getString("name"));
        activity.setShortName(activityObj.optString("shortname"));
        activity.setPhoto(PictureUtils.boxingPicture(activityObj
                .getJSONObject("picsrc")));
        // Applies the same seconds-to-milliseconds scaling as the coupon times.
        activity.setStartTime(activityObj.getInt("starttime") * 1000L);
        activity.setEndTime(activityObj.getInt("endtime") * 1000L);
        activity.setCategory(activityObj.getInt("category"));
        activity.setStatus(activityObj.getInt("status"));
        activity.setSummary(activityObj.getString("summary"));

        activity.setCreateTime(System.currentTimeMillis());
        return activity;
    }

    /**
     * 解析json对象转成PlazaDeal
     * 
     * @param dealObj
     * @return
     * @throws JSONException
     */
    private static PlazaDeal parseDeal(JSONObject dealObj) throws JSONException {
        PlazaDeal deal = new PlazaDeal();
        deal.setDealId(dealObj.getString("did"));
        deal.setBusinessId(dealObj.getString("bid"));
        deal.setName(dealObj.getString("name"));
        deal.setShortName(dealObj.optString("shortname"));
        deal.setPrice(dealObj.getInt("price"));
        deal.setDiscountPrice(dealObj.getInt("discountprice"));
        deal.setPhoto(PictureUtils.boxingPicture(dealObj
                .getJSONObject("picsrc")));
        // Deals keep both the boxed picsrc photo and a separate picurl string, unlike the other
        // parsers.
        deal.setPicUrl(dealObj.getString("picurl"));
        deal.setOnSaleTime(dealObj.getInt("onsaletime") * 1000L);
        deal.setOffSaleTime(dealObj.getInt("offsaletime") * 1000L);
        deal.setSummary(dealObj.getString("summary"));
        deal.setBuyCount(dealObj.getInt("buycnt"));
        deal.setIsRefundable(dealObj.getInt("refundable"));
        deal.setIsRefundExpired(dealObj.getInt("refundexpired"));
        deal.setIsAppointment(dealObj.getInt("appointment"));
        deal.setSource(dealObj.getString("source"));
        deal.setSourceId(dealObj.getInt("sourceid"));
        // All four deal time fields (on-sale, off-sale, validity start and validity end) are
        // scaled from seconds to milliseconds.
        deal.setValidStartTime(dealObj.getInt("validstarttime") * 1000L);
        deal.setValidEndTime(dealObj.getInt("validendtime") * 1000L);

        deal.setCreateTime(System.currentTimeMillis());
        return deal;
    }
}
