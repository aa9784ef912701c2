/*
 * Provides UI helpers for the order confirmation screen. They bind the item count, amount, freight
 * and double-point text, and build product rows and thumbnails. They also convert cart products
 * into request items, open the goods detail page and show a non-cancelable back-confirm dialog.
 * The singleton keeps no state besides itself. Each method works only on the views and data passed
 * in, so the methods can be called in any order.
 */
package com.galvalio.o2o.business.trade.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.OrderGoodsView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.model.CartRequestItemModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.PhysicalGoodsProductInfo;
import com.galvalio.o2o.business.trade.mvc.view.ConfimGoodsOrderTagView;
import com.galvalio.o2o.business.trade.utils.PriceFormatUtils;
import com.galvalio.o2o.business.trade.utils.TradeCreateOrderGoodItemBuilder;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 支付View帮助类
 */

public class TradeViewHelper {
    private static TradeViewHelper instance;

    private TradeViewHelper(){}

    /**
     * Created lazily on first call, with no locking.
     */
    public static TradeViewHelper getInstance(){
        if (instance == null){
            instance = new TradeViewHelper();
        }
        return instance;
    }

    /**
     * 显示金额相关信息
     * @param context 上下文
     * @param view 需要展示的视图
     * @param info 要显示的订单信息
     * @param result 订单计算结果
     */
    public void bindOrderAmounts(Context context, View view, CreateOrderInfo info, CalculateOrderResult result) {
        // Each view is looked up independently and skipped when the layout lacks it, so layouts
        // with only some of these ids still work.
        TextView amountPrefix = (TextView)view.findViewById(R.id.order_amount_prefix);
        TextView amount = (TextView)view.findViewById(R.id.order_amount);
        TextView freight = (TextView)view.findViewById(R.id.tv_freight);
        if (amountPrefix != null) {
            // Sums quantities across products, e.g. counts 2 and 3 give "5"; info.getProducts()
            // must not be null.
            int count = 0;
            for (CreateOrderProductInfo product : info.getProducts()) {
                count += product.getCount();
            }
            amountPrefix.setText(String.format(context.getText(R.string.trade_create_order_goods_amount_prefix).toString(), String.format("%d", count)));
        }

        if (amount != null) {
            // Order type 2 shows points: with a result it uses getUsePointDiscount, and without
            // one it uses getOrderAmount. Both use two decimals, e.g. 12.5 becomes "12.50".
            if (info.getOrderType() == 2) {
                String pointPriceFormat = ResourceUtils.getString(R.string.trade_create_order_point_price);
                // 积分支付, 显示积分值
                if (result != null) {
                    amount.setText(String.format(pointPriceFormat, String.format("%.2f", result.getUsePointDiscount())));
                } else {
                    amount.setText(String.format(pointPriceFormat, String.format("%.2f", info.getOrderAmount())));
                }
            } else {
                amount.setText(String.format(ResourceUtils.getString(R.string.trade_create_order_price_format), String.format("%.2f", info.getOrderAmount())));
            }
        }

        // Freight is written only when a result exists; otherwise the view keeps its previous
        // text.
        if ( freight != null && result != null ) {
            freight.setText(
                String.format(
                    ResourceUtils.getString( R.string.trade_create_order_price_format ),
                    String.format( "%.2f", result.getFreight() ) ) );
        }

        // 显示双倍积分信息
        if (result != null) {
            // Without a result the member profit container keeps its current visibility.
            bindMemberProfit(result.getDoublePointAmount(), view);
        }
    }

    /**
     * 绑定双倍积分
     */
    private void bindMemberProfit(final int point, View view) {
        View container = view.findViewById(R.id.member_profit_container);
        if(container != null) {
            TextView multiReturnPoints = (TextView) container.findViewById(R.id.tv_multi_return_points);
            // Zero or a negative value hides the container; a positive value fills in the count
            // and shows it.
            if (point > 0) {
                multiReturnPoints.setText(String.format(ResourceUtils.getString(R.string.trade_create_order_return_multi_point), point));
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建商品一览
     *
     * @param context 上下文
     * @param info    商品信息
     * @return 商品数据
     */
    public View buildGoodItemView(Context context, PhysicalGoodsProductInfo info) {
        TradeCreateOrderGoodItemBuilder builder = new TradeCreateOrderGoodItemBuilder();
        builder
                .setName(info.getProductName())
                .setDetail(info.getSpecific())
                .setPrice(info.getUnitPrice())
                .setCount(info.getCount())
                .setImageUrl(info.getProductImage());
        return builder.build(context);
    }

    /**
     * 展示商品相关信息
     */
    public void showGoodsNum(String[] urls, int goodsCount, OrderGoodsView orderGoodsView, ViewGroup viewGroup) {
        int urlsLength = urls.length;
        int count = 0;
        // Stops after three images are added; a URL whose image view cannot be created is skipped
        // and not counted. E.g. with five URLs where the second fails, URLs 1, 3 and 4 are added.
        for (String url : urls) {
            if (!addGoodsImage(viewGroup, url)) {
                continue;
            }
            count++;
            if (count >= 3) {
                break;
            }
        }
        // The text shows goodsCount, and its first three characters are colored c4, so setSpan
        // needs the formatted text to be at least three characters long.
        String goodsNum = ResourceUtils.formatString(R.string.goods_confirm_order_more, new Object[]{goodsCount});
        SpannableString spannableString = new SpannableString(goodsNum);
        spannableString.setSpan(new ForegroundColorSpan(orderGoodsView.getContext().getResources().getColor(R.color.c4)),0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderGoodsView.getGoodsNum().setText(spannableString);
        // The counter is shown only when both values are at least 4. E.g. 3 URLs with 10 goods
        // sets it INVISIBLE, which still keeps its space in the layout.
        if(urlsLength >= 4 && goodsCount >= 4) {
            orderGoodsView.getGoodsNum().setVisibility(View.VISIBLE);
        } else {
            orderGoodsView.getGoodsNum().setVisibility(View.INVISIBLE);
        }
    }

    private boolean addGoodsImage(ViewGroup viewGroup, String url) {
        Context context = viewGroup.getContext();
        if (context == null) {
            return false;
        }

        // 加载View xml
        GalvalioImageView itemView = (GalvalioImageView) LayoutInflater.from(context).inflate(R.layout.layout_order_goods_item_view, null);
        if (itemView == null) {
            return false;
        }

        itemView.loadImage(url);

        // 设置布局宽高
        int itemWidth = (int) ((ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(50.f, context)) * 0.25);
        int itemRight = ScreenUtils.dip2px(10.f, context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        layoutParams.setMargins(0, 0, itemRight, 0);

        viewGroup.addView(itemView);
        // The params are applied after addView and replace the defaults the parent assigned.
        itemView.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * 展示商品信息
     */
    public void addCartProductView(ViewGroup viewGroup, CartProduct product) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.confirm_goods_order_item_layout, null);

        // 加载商品图
        GalvalioImageView avatar = (GalvalioImageView) itemView.findViewById(R.id.good_item_img);
        avatar.loadImage(product.getSkuPic());

        // 商品价格
        TextView goodCartTvUnitPrice = (TextView) itemView.findViewById(R.id.good_item_unit_price);

        // 商品数量
        TextView goodCartTvCount = (TextView) itemView.findViewById(R.id.good_item_units);

        // 商品名称
        TextView goodCartTvTitle = (TextView) itemView.findViewById(R.id.good_item_name);

        // 规格
        TextView goodCartTvSpec = (TextView) itemView.findViewById(R.id.good_item_detail);

        LinearLayout llTagContainer = (LinearLayout) itemView.findViewById(R.id.tag_container);

        // 商品标签
        if(CollectionUtils.isEmpty(product.desc)) {
            llTagContainer.setVisibility(View.GONE);
        } else {
            for (String key : product.desc.keySet()) {
                String value = product.desc.get(key);

                ConfimGoodsOrderTagView tagView = ConfimGoodsOrderTagView.inflate(itemView.getContext());
                tagView.setText(value);
                if (llTagContainer.getChildCount() == 0) {//第一个TagView
                    llTagContainer.addView(tagView);
                } else {//tag与tag之间间隔11dp
                    // Tags after the first are added with an 11dp left margin, using the first
                    // child's params object.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llTagContainer.getChildAt(0).getLayoutParams();
                    lp.leftMargin = ScreenUtils.dpToPx(11.0F);
                    llTagContainer.addView(tagView, lp);
                }

            }
        }

        // All four fields are made visible; when the quantity is empty, the count and price keep
        // their layout text.
        goodCartTvUnitPrice.setVisibility(View.VISIBLE);
        goodCartTvCount.setVisibility(View.VISIBLE);
        goodCartTvTitle.setVisibility(View.VISIBLE);
        goodCartTvSpec.setVisibility(View.VISIBLE);

        // 数量为空时不显示商品个数以及商品单价
        String num = product.getNum();
        if (!TextUtils.isEmpty(num)) {
            goodCartTvCount.setText(ResourceUtils.formatString(R.string.label_format_string_count, new Object[]{num}));
            // 客户端价为空则使用skuPrice
            String clientPrice = product.getPromotionPrice();
            // Uses the promotion price when present and falls back to the SKU price when it is
            // empty.
            goodCartTvUnitPrice.setText(PriceFormatUtils.formatPrice(R.string.price_float_value, TextUtils.isEmpty(clientPrice) ? product.getSkuPrice() : clientPrice));
        }
        goodCartTvTitle.setText(product.getSkuName());
        goodCartTvSpec.setText(product.getSkuAttrStr());
        viewGroup.addView(itemView);
    }

    /**
     * 将CartProductData转换成请求数据
     * @param productDataList 购物车数据
     */
    public List<CartRequestItemModel> buildRequestItems(List<CartProductData> productDataList) {
        // 所有的product转换后的数据
        List<CartRequestItemModel> items  = new ArrayList<>();
        // Flattens every group's products, in order, into one list; a group with null or empty
        // products adds nothing. Null or empty input returns an empty list, never null.
        if (productDataList != null && !productDataList.isEmpty()) {
            for (CartProductData data : productDataList) {
                List<CartProduct> productList = data.getProducts();
                List<CartRequestItemModel> products = convertToRequestItems(productList);
                if (products != null && !products.isEmpty()) {
                    items.addAll(products);
                }
                if (items == null || items.isEmpty()) {
                    continue;
                }
            }
        }
        return items;
    }

    /**
     * 将CartProduct转换成RequestItemModel
     * @param products 商品
     * @return CartRequestItemModel
     */
    @Nullable
    public List<CartRequestItemModel> convertToRequestItems(List<CartProduct> products) {
        // Returns null, not an empty list, for null or empty input; buildRequestItems checks for
        // that.
        List<CartRequestItemModel> items = null;
        if (products != null && !products.isEmpty()) {
            items = new ArrayList<>();
            for (CartProduct product : products) {
                CartRequestItemModel items1 = new CartRequestItemModel();
                items1.skuId = product.getSkuId();
                items1.storeId = product.getStoreId();
                items1.checkType = product.getCheckType();
                items1.num = product.getNum();
                // The request's unit price is always the SKU price, never the promotion price.
                items1.unitPrice = product.getSkuPrice();
                String oldSkuId = product.getOldSkuId();
                // Old ids are copied only when non-empty; otherwise the model keeps its default.
                if (!TextUtils.isEmpty(oldSkuId)) {
                    items1.oldSkuId = oldSkuId;
                }
                String oldStoreId = product.getOldStoreId();
                if (!TextUtils.isEmpty(oldStoreId)) {
                    items1.oldStoreId = oldStoreId;
                }
                items.add(items1);
            }
        }
        return items;
    }

    public interface OnBackConfirmListener {
        void onConfirm();
    }

    /**
     * 跳转到商品详情页
     */
    public void openGoodsDetail(final String goodsId, final String storeId, final Context context) {
        GalvalioLocation lastLocation = LocationManager2.getInstance().getLastLocation();
        String latitude = "";
        String longitude = "";
        // Without a last known location, latitude and longitude stay empty strings in the URL.
        if (lastLocation != null) {
            double lat = lastLocation.getLatitude();
            double lng = lastLocation.getLongitude();
            // String concatenation gives Double.toString output, e.g. 31.2 becomes "31.2".
            latitude = lat + "";
            longitude = lng + "";
        }
        String deviceID = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());

        // Opens the detail page through the goods service router, with the device id, goods and
        // store ids, current city id and coordinates built into the URL.
        GoodsService.getGoodsService().getRouter().openUrl(context,
                H5Pages.NEW_GOODS_DETAIL.getUrl(deviceID, goodsId, storeId, PlazaManager.getInstance().getCurrentCityId(), longitude,
                        latitude, "1", ""));

    }

    /**
     * 展示后退确认页
     * @param activity 活动
     */
    public void showBackConfirm(final Activity activity) {
        // Confirming sets RESULT_CANCELED and finishes the activity; the other button only closes
        // the dialog.
        showConfirmDialog(activity, ResourceUtils.getString(R.string.confirm_order_back), R.string.confirm_order_back_not, R.string.confirm_order_back_yes, new OnBackConfirmListener() {
            @Override
            public void onConfirm() {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    /**
     * 显示信息确认框
     * @param activity 活动组件
     * @param message 需要显示的信息
     * @param left 左边消息
     * @param right 右边消息
     * @param listener 事件监听
     */
    public void showConfirmDialog(Activity activity, String message, int left, int right, final OnBackConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Calls the listener only when one is given; AlertDialog buttons close the dialog after
        // their click handler runs.
        builder.setPositiveButton(right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               if (listener != null) {
                   listener.onConfirm();
               }
            }
        });
        // Back and outside taps do not close the dialog, so the user must pick one of the two
        // buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

}
