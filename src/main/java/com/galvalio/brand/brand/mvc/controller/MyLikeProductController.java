/*
 * Binds liked-product items and routes taps on them. Each instance fixes a display style through
 * its constructor: price color and the index where the price highlight starts, name color, image
 * saturation, off-sale badge visibility, and an available flag that ProductItemClickListener
 * checks before opening anything. Binding fills image, name and price, picks the badge image from
 * the item type, attaches a ProductItemClickListener, and sets a long press that opens the delete
 * dialog with the delete callback and adapter current at that moment. openProductDetail builds a
 * goods-detail page URL from device, city and last known location and routes to it.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.MyLikeProductAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeProductModel.MyLikeProductItemModel;
import com.galvalio.brand.brand.mvc.view.MyLikeProductItemView;
import com.galvalio.brand.brand.request.MyLikeDeleteReqeustBuilder;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class MyLikeProductController extends BrandBaseController {

    private int priceSpanStart;
    private int priceColor;
    private int nameColor;
    private int saturation;
    private int offsaleVisibility;
    /**
     * Package-visible so ProductItemClickListener can read it; false turns every tap into a toast
     * instead of navigation.
     */
    boolean available;

    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;
    private MyLikeProductAdapter adapter;

    // Lets the click listener reach the private openProductDetail.
    static void callOpenProductDetail(MyLikeProductController controller, Context context, String productId) {
        controller.openProductDetail(context, productId);
    }

    @Override
    public void bindItem(ViewProvider itemView, BaseModel item) {
        // Unchecked casts: other view or model types throw ClassCastException.
        bindProductItem((MyLikeProductItemView) itemView, (MyLikeProductItemModel) item);
    }

    public MyLikeProductController(int priceColor, int priceSpanStart, int nameColor, int saturation, int offsaleVisibility, boolean available) {
        this.priceColor = priceColor;
        this.priceSpanStart = priceSpanStart;
        this.nameColor = nameColor;
        this.saturation = saturation;
        this.offsaleVisibility = offsaleVisibility;
        this.available = available;
    }

    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAdapter(MyLikeProductAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Rebuilt from the base URL on each call; ProductItemClickListener adds query parameters to it
     * for type "2" items.
     */
    final String getDetailUrl() {
        return ApiVersionProvider.getBaseUrl() + "/app/goods/detail";
    }

    public void bindProductItem(final MyLikeProductItemView itemView, final MyLikeProductItemModel item) {
        if (itemView == null || item == null) {
            return;
        }

        // 商品图片
        itemView.getPic().setImageUrl(item.getPicture());
        // The saturation is applied as a color filter on the image: 0 renders it grey, 1 leaves
        // its colors unchanged.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        itemView.getPic().setColorFilter(f);

        // 商品名称
        itemView.getName().setText(item.getProductName());
        itemView.getName().setTextColor(nameColor);

        // 价格
        String minPrice = item.getGoodMinPrice();
        // An empty min price falls back to the max price for the formatted label.
        if (TextUtils.isEmpty(minPrice)) {
            minPrice = item.getGoodMaxPrice();
        }
        SpannableString ss = new SpannableString(ResourceUtils.getString(R.string.brand_product_price, new Object[]{minPrice}));
        // Colors from priceSpanStart to the end of the formatted text: for a 7-character string
        // and start 1, characters 1 to 6 take priceColor. A start past the text length makes
        // setSpan throw; EXCLUSIVE_INCLUSIVE lets text added at the end keep the color.
        ss.setSpan(new ForegroundColorSpan(priceColor), priceSpanStart, String.valueOf(ss).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        itemView.getPrice().setText(ss);

        // Badge visibility comes from the controller, not the item; the item type only picks the
        // image, with "2" getting action_finish and every other value offsale.
        itemView.getOffsale().setVisibility(offsaleVisibility);
        if ("2".equals(item.getType())) {
            itemView.getOffsale().setImageResource(R.drawable.action_finish);
        } else {
            itemView.getOffsale().setImageResource(R.drawable.offsale);
        }
        itemView.setOnClickListener(new ProductItemClickListener(this, item));

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Activity activity = ActivityUtils.findActivity(itemView);
                // Only a FragmentActivity host can show the dialog, since it needs a support
                // fragment manager.
                if (activity != null && activity instanceof FragmentActivity) {
                    MyLikeDeleteDialogFragment tipsDialogFragment = new MyLikeDeleteDialogFragment();
                    tipsDialogFragment.setItemId(item.getProductId());
                    tipsDialogFragment.setLikeType(MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.PRODUCT);
                    tipsDialogFragment.setDeleteListener(deleteListener);
                    tipsDialogFragment.setAdapter(adapter);
                    tipsDialogFragment.setItem(item);
                    tipsDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(),
                            MyLikeDeleteDialogFragment.class.getName());
                }
                // Unlike the brand controller, the long press is consumed even when no dialog
                // could be shown.
                return true;
            }
        });
    }

    private void openProductDetail(Context context, String productId) {
        // Without a last location both coordinates stay empty; otherwise each double is appended
        // to a string, so 31.2 becomes "31.2".
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        String longitude = "";
        String latitude = "";
        if (location != null) {
            latitude += location.getLatitude();
            longitude += location.getLongitude();
        }
        // The device id is looked up with the application context, not the context passed in.
        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        GoodsService.getGoodsService()
                .getRouter()
                .route(context,
                        H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, productId, "", PlazaManager.getInstance().getCurrentCityId(),
                                longitude, latitude, "1", ""));
    }
}
