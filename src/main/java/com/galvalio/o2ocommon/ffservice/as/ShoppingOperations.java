package com.galvalio.o2ocommon.ffservice.as;

import android.content.Context;

import com.galvalio.o2o.business.shopping.ShoppingType;

/**
 * 消费模块外部操作接口
 */
public interface ShoppingOperations {

    /**
     * 打开办卡页面
     *
     * @param context
     */
    void openShopping(Context context);

    /**
     * 打开指定办卡页面
     *
     * @param context
     * @param type    见ShoppingType类
     */
    void openShoppingType(Context context, ShoppingType type);

    /**
     * 打开指定办卡页面
     *
     * @param context
     * @param type     见ShoppingType类
     * @param cityId
     * @param sequence 已结束=-1; 推荐=1; 已开始=2
     * @param mallId
     * @param merchantId
     */
    void openShoppingFiltered(Context context, ShoppingType type, String cityId, int sequence, String mallId, int merchantId);

    /**
     * 打开指定办卡页面
     *
     * @param context
     * @param type      见ShoppingType类
     * @param cityId
     * @param sequence  已结束=-1; 推荐=1; 已开始=2
     * @param mallId
     * @param merchantId
     * @param itemIndex 跳转到第几项
     */
    void openShoppingPaged(Context context, ShoppingType type, String cityId, int sequence, String mallId, int merchantId, int itemIndex);

    /**
     * Takes only the shopping id, with no sequence, city, mall or merchant filter. Across this
     * interface sequence is an int in openShoppingFiltered, openShoppingPaged and openShoppingAt,
     * but a String in openShoppingWithParams and openShoppingDetail. The same goes for type: a
     * ShoppingType enum in some methods and a plain String in openShoppingWithParams. So callers
     * passing JS data need no conversion.
     */
    void openShoppingById(Context context, String mShoppingId);

    /**
     * 过滤结果展示详情, 可加载更多
     *
     * @param context
     * @param id
     * @param sequence
     */
    void openShoppingAt(Context context, String id, int sequence);

    /**
     * 打开指定办卡页面
     *
     * @param context
     * @param mJSONParams 可直接从JS接口传递{"merchantId":"","mallId":"","cityId":""}
     * @param shoppingType    见ShoppingType类
     * @param sequence    已结束=-1; 推荐=1; 已开始=2
     */
    void openShoppingWithParams(Context context, String mJSONParams, String shoppingType, String sequence);

    /**
     * 打开指定申请详情界面
     *
     * @param context
     * @param trialId       申请的主键ID
     * @param sequence      数据项所在列表的序号0~n, -1:表示列表加入全量缓存, 即不显示分页加载
     * @param itemType      0:普通申请页, 1:申领页, 2:公共服务落地页, 3:红包页
     * @param to            跳转到具体URL, 可为空
     * @param json          UI接口JSON数据格式,为了兼容BridgeHost接口
     * @param params
     * @param backRefresh   返回后是否刷新页面
     */
    void openShoppingDetail(Context context, String trialId, String sequence, String itemType, String to, String json, String params, boolean backRefresh);

    /**
     * 关闭申请列表
     *
     * @param context
     */
    void closeShopping(Context context);

    /**
     * 向申请列表发送刷新指令
     *
     * @param context
     */
    void refreshShopping(Context context);

    /**
     * 打开购物车
     * @param context
     */

    void showShoppingCart(Context context);

    // The names callers use for the pages above.
    default void openShopping(Context context, ShoppingType type) {
        openShoppingType(context, type);
    }

    default void openGoodsList(Context context, ShoppingType type) {
        openShoppingType(context, type);
    }

    default void openGoodsList(Context context, ShoppingType type, String title, int catId, String keyword, int source) {
        openShoppingFiltered(context, type, title, catId, keyword, source);
    }

    default void startGoodsList(Context context, ShoppingType type, String title, int catId, String keyword, int source) {
        openShoppingFiltered(context, type, title, catId, keyword, source);
    }

    default void startDetailsActivityForResult(Context context, ShoppingType type, String title, int catId, String keyword,
                                               int source, int pageFrom) {
        openShoppingPaged(context, type, title, catId, keyword, source, pageFrom);
    }

    default void openGoodsDetail(Context context, String goodsId, String plazaId, String cityId) {
        openShoppingWithParams(context, goodsId, plazaId, cityId);
    }

    default void openProduct(Context context, String goodsId, String plazaId, String cityId) {
        openShoppingWithParams(context, goodsId, plazaId, cityId);
    }

    default void openMoreCategories(Context context) {
        showShoppingCart(context);
    }

    default void openShoppingHome(Context context) {
        openShopping(context);
    }

    default void openBrandList(Context context) {
        closeShopping(context);
    }

    default void openMoreGoods(Context context) {
        refreshShopping(context);
    }

    default void showPictures(Context context, String url, int position) {
        openShoppingAt(context, url, position);
    }

    default void openUrl(Context context, String url) {
        openShoppingById(context, url);
    }

    default void openBrandStoreGoodList(Context context, String sellerId, String storeId, String sort, String pageNo,
                                        String cityId, String plazaId, boolean useNavigator) {
        openShoppingDetail(context, sellerId, storeId, sort, pageNo, cityId, plazaId, useNavigator);
    }
}
