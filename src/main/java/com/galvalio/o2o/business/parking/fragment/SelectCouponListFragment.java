/*
 * Lets the user pick either a parking promotion or one coupon for an order. Launch arguments
 * supply the plate, store, source, fee and any previous choice; onStartLoading requests the
 * discounts and the callback builds the adapter, binds the promotion row and sets which sections
 * show. useActivity and couponId hold the current choice, kept exclusive by the row listener and
 * the adapter's selection callback, and refreshViewState redraws from them. confirmSelection
 * returns the choice as an "extra_id" result and finishes the host.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.parking.request.ParkingDiscountsRequest;
import com.galvalio.o2o.business.parking.mvc.adapter.ParkingDiscountsListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingDiscountsListModel;
import com.galvalio.o2o.business.parking.view.ParkingCouponListEmptyView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.parking.R;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.Iterator;
import java.util.List;

/**
 * 优惠列表
 *
 */
public class SelectCouponListFragment extends AsyncLoadFragment {

    private TextView couponHeader;
    private TextView activityHeader;
    private TextView activityName;
    private TextView activityRule;
    private TextView discountPrice;
    private ImageView activitySelectIcon;
    private ImageView dividerLine;
    private ListView couponList;
    private LinearLayout couponLayout;
    private View discountDivider;
    private LinearLayout activitiesLayout;
    private ParkingCouponListEmptyView emptyView;
    private String carLicense;
    private String storeId;
    private String parkingSource;
    private String parkingFee;
    private LinearLayout activitiesContext;
    private RelativeLayout activityItem;
    /**
     * True while the promotion is chosen; package-private so the row listener can toggle it.
     */
    boolean useActivity;// 是否选中活动
    /**
     * Id of the chosen coupon, with "" meaning none; the row listener and the adapter callback
     * write it.
     */
    String couponId;
    /**
     * Set only from a response that has a discount, when the server flag equals 1; until then it
     * is false and the promotion row stays disabled.
     */
    private boolean canUseActivity;
    /**
     * Created anew on each successful response, replacing any earlier adapter; stays null until
     * the first one arrives.
     */
    ParkingDiscountsListAdapter adapter;

    @Override
    protected void onStartLoading() {
        loadCoupons();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Missing arguments default to "", so later string calls on these fields do not see null
        // from the arguments.
        carLicense = getArguments().getString("CAR_LICENSE_TAG", "");
        parkingFee = getArguments().getString("PARKING_FEE_TAG", "");
        storeId = getArguments().getString("PARKING_STOREID_TAG", "");
        parkingSource = getArguments().getString("PARKING_SOURCE", "");
        couponId = getArguments().getString("COUPON_ID_TAG", "");
        // "UseActivity" is the same marker confirmSelection returns, so a previous promotion
        // choice comes back as useActivity rather than as a coupon id.
        if(couponId.equalsIgnoreCase("UseActivity")) {
            couponId = "";
            useActivity = true;
        }
        emptyView = (ParkingCouponListEmptyView) mContentView.findViewById(R.id.empty_view);
        // The empty view's refresh reruns the full request, rebuilding the adapter.
        emptyView.setOnRefreshListener(new ParkingCouponListEmptyView.CouponEmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }
        });
        activitiesLayout = (LinearLayout) mContentView.findViewById(R.id.park_activities_layout);
        couponLayout = (LinearLayout) mContentView.findViewById(R.id.park_coupon_layout);
        discountDivider = mContentView.findViewById(R.id.discount_divider);
        couponList = (ListView) mContentView.findViewById(R.id.parking_coupon_list);
        couponHeader = (TextView)mContentView.findViewById(R.id.parking_coupon_list_header);

        activityName = (TextView) mContentView.findViewById(R.id.tv_park_activity_name);
        activityRule = (TextView) mContentView.findViewById(R.id.tv_park_activity_rule);
        dividerLine = (ImageView) mContentView.findViewById(R.id.img_divider_line);
        discountPrice = (TextView) mContentView.findViewById(R.id.tv_discount_price);
        activitiesContext = (LinearLayout) mContentView.findViewById(R.id.ll_activities_context);
        activitySelectIcon = (ImageView) mContentView.findViewById(R.id.iv_select_activity);
        activityItem = (RelativeLayout) mContentView.findViewById(R.id.parking_activity_item);
        activityHeader = (TextView) mContentView.findViewById(R.id.parking_activity_header);

        // Runs before any data arrives, so with canUseActivity still false the promotion row
        // starts disabled and the discount price hidden.
        refreshViewState();
        activityItem.setOnClickListener(new SelectCouponListFragment$2(this));
    }

    /**
     * Colours each header by its choice, then enables the promotion row and shows its price only
     * when the server allowed the promotion.
     */
    final void refreshViewState() {
        if(useActivity) {
            activityHeader.setTextColor(getResources().getColor(R.color.park_add_license_background_color));
        } else {
            activityHeader.setTextColor(getResources().getColor(R.color.parking_tips_txt_gray));
        }

        if(!couponId.equals("") && couponId != null) {
            couponHeader.setTextColor(getResources().getColor(R.color.park_add_license_background_color));
        } else {
            couponHeader.setTextColor(getResources().getColor(R.color.parking_tips_txt_gray));
        }

        if(canUseActivity) {
            setActivityEnabled(true);
            setActivitySelected(useActivity);
            setDiscountVisibility(View.VISIBLE);
        } else {
            setActivityEnabled(false);
            setDiscountVisibility(View.GONE);
        }
    }

    private void setDiscountVisibility(int visibility) {
        dividerLine.setVisibility(visibility);
        discountPrice.setVisibility(visibility);
    }

    private void setActivitySelected(boolean select) {
        activitiesContext.setSelected(select);
        activityName.setSelected(select);
        activitySelectIcon.setSelected(select);
        dividerLine.setSelected(select);
        discountPrice.setSelected(select);
    }

    private void setActivityEnabled(boolean enable) {
        activitiesContext.setEnabled(enable);
        activityName.setEnabled(enable);
        activityItem.setEnabled(enable);
        activityRule.setEnabled(enable);
        activitySelectIcon.setEnabled(enable);
        dividerLine.setEnabled(enable);
        discountPrice.setEnabled(enable);
    }

    /**
     * Only a BaseTitleActivity host gets the confirm button, so other hosts have no way to call
     * confirmSelection from this view.
     */
    private void showConfirmButton() {
        if (getActivity() instanceof BaseTitleActivity) {
            View rightView = ViewInflater.inflate(getActivity(), R.layout.parking_activities_voucher_select_ok);
            ((BaseTitleActivity)getActivity()).setRightTitleView(rightView);
            rightView.setOnClickListener(new SelectCouponListFragment$3(this));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_coupong_list_layout;
    }

    /**
     * 加载优惠列表
     */
    private void loadCoupons() {
        // The loading view is dismissed first thing in the callback, whatever the response.
        showLoadingView();
        ParkingDiscountsRequest request = new ParkingDiscountsRequest();
        request.setCarLicense(carLicense);
        request.setStoreId(storeId);
        request.setParkingSource(parkingSource);
        request.setParkingFee(parkingFee);
        request.setDataCallback(new DataCallback<ParkingDiscountsListModel>() {
            @Override
            public void onDataCallback(ParkingDiscountsListModel model) {
                handleCouponResponse(model);
            }

            public void handleCouponResponse(ParkingDiscountsListModel model) {
                dismissLoadingView();
                // A null model is treated as a network failure.
                if (model == null) {
                    emptyView.showEmpty();
                    emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                } else if (ResponseUtils.isSuccess(model.getStatus())) {
                    emptyView.hideEmpty();
                    // The previous choice is carried into the new adapter so it shows as selected.
                    adapter = new ParkingDiscountsListAdapter();
                    adapter.setSelectedType(couponId);
                    // Picking a coupon drops the promotion, mirroring the row listener, which
                    // drops the coupon.
                    adapter.setOnSelectionChangeListener(new ParkingDiscountsListAdapter.OnSelectionChangeListener() {
                        @Override
                        public void onSelected(String type) {
                            useActivity = false;
                            couponId = type;
                            refreshViewState();
                        }
                    });
                    //判断是否有优惠
                    if (hasDiscount(model)) {
                        /** 优惠不为0，展示活动 */
                        canUseActivity = model.getActivity().getCanUseActivity() == 1;
                        // canUseActivity is set before this and before bindActivity, whose
                        // refreshViewState depends on it being current.
                        showConfirmButton();
                        // 绑定活动数据
                        bindActivity(model);
                        // 如果优惠券不为空，显示优惠券
                        if (model.getCopons() != null) {
                            // Coupons are checked here for null, not emptiness; a non-null list
                            // shows the divider and coupon section beside the promotion.
                            setListVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE);
                        } else {
                            // 如果优惠券为空
                            setListVisibility(View.VISIBLE, View.GONE, View.GONE);
                        }
                    } else if (!CollectionUtils.isEmpty(model.getCopons())) {
                        // 如果优惠券的列表不为空，隐藏活动，显示优惠券
                        showConfirmButton();
                        // With no discount but some coupons, the promotion section and divider are
                        // hidden, which later makes confirmSelection return the coupon instead of
                        // "UseActivity".
                        setListVisibility(View.GONE, View.GONE, View.VISIBLE);
                    } else {
                        //没有可用的优惠，显示空视图
                        emptyView.showEmpty();
                        // Reached when the promotion gives no discount and there are no coupons.
                        emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_list_empty));
                    }
                    //如果优惠券列表不为空，对优惠券视图赋值
                    if (!CollectionUtils.isEmpty(model.getCopons())) {
                        // Reordering puts the previous choice first; setting the selection again
                        // keeps the adapter in step with couponId, which the listener may have
                        // changed.
                        adapter.setData(moveCouponToTop(couponId, model.getCopons()));
                        adapter.setSelectedType(couponId);
                        couponHeader.setText(ResourceUtils.getString(R.string.parking_coupons_text));
                        couponList.setAdapter(adapter);
                    }
                } else {
                    //请求失败，显示返回的信息
                    emptyView.showEmpty();
                    // On a failed status the server's message is shown as the empty text.
                    emptyView.setEmptyText(model.getMessage());
                }
            }
        });
        request.build().start();
    }

    /**
     * 绑定活动数据
     */
    private void bindActivity(ParkingDiscountsListModel model) {
        // Only called after hasDiscount, so getActivity() is non-null here.
        String activityNameStr = model.getActivity().getPromotionName();
        if (org.apache.commons.lang3.StringUtils.isEmpty(activityNameStr)) {
            // 如果活动名称为空，给出默认活动名称
            activityNameStr = ResourceUtils.getString(R.string.plaza_parking_discount);
        }
        activityName.setText(activityNameStr);
        refreshViewState();
        // 如果活动可用
        if (canUseActivity) {
            // An allowed promotion shows its pay remark as the rule text, hiding the rule when the
            // remark is null or "".
            if (model.getActivity().getPayRemark() == null || model.getActivity().getPayRemark().equals("")) {
                activityRule.setVisibility(View.GONE);
            } else {
                activityRule.setVisibility(View.VISIBLE);
                activityRule.setText(model.getActivity().getPayRemark());
            }

            // 如果活动价格不为空
            if (!TextUtils.isEmpty(model.getActivity().getDisPrice())) {
                SpannableStringBuilder discountPriceStr;
                int num;
                String price;
                // Example: "12.50" splits into "12" and "50", num is 2 and the text is "减12.50元";
                // "8" gives num 1 and "减8元". num marks how many characters after "减" get the large
                // size.
                if(model.getActivity().getDisPrice().contains(".")) {
                    String temp[] = model.getActivity().getDisPrice().split("\\.");
                    num = temp[0].length();
                    price = "减" + temp[0] + "." + temp[1] + "元";
                    discountPriceStr = buildPriceSpan(price, num);
                } else {
                    num = model.getActivity().getDisPrice().length();
                    price = "减" + model.getActivity().getDisPrice() + "元";
                    discountPriceStr = buildPriceSpan(price, num);
                }
                discountPrice.setText(discountPriceStr == null ? "" : discountPriceStr);
            }
        } else {
            // A disallowed promotion shows its general remark instead, hidden when null or "".
            activityRule.setVisibility(View.VISIBLE);

            if (model.getActivity().getRemark() == null || model.getActivity().getRemark().equals("")) {
                activityRule.setVisibility(View.GONE);
            } else {
                activityRule.setVisibility(View.VISIBLE);
                activityRule.setText(model.getActivity().getRemark());
            }
        }
    }

    /**
     *  格式化金额：“减”和“元”用h5字号，金额用h1字号，整体加粗
     */
    public SpannableStringBuilder buildPriceSpan(String priceStr, int num) {
        // Returns null for empty input; the caller turns null into "".
        SpannableStringBuilder priceBuilder = null;
        if (!TextUtils.isEmpty(priceStr)) {
            priceBuilder = new SpannableStringBuilder(priceStr);
            priceBuilder.setSpan(new AbsoluteSizeSpan((int)getContext().getResources().getDimension(R.dimen.h5)), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With "减12.50元" and num 2, spans are [0,1) small for "减", [1,3) large for "12", and
            // [3,7) small for ".50元", all bold.
            priceBuilder.setSpan(new AbsoluteSizeSpan((int)getContext().getResources().getDimension(R.dimen.h1)), 1, num + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new AbsoluteSizeSpan((int)getContext().getResources().getDimension(R.dimen.h5)), num + 1, priceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceBuilder;
    }

    /**
     * 是否有优惠活动
     */
    private boolean hasDiscount(ParkingDiscountsListModel model) {
        // Parses the discount price with 0.0 as the default, so "0" or "0.00" count as no
        // discount; anything above 0.001 counts.
        return model.getActivity()!=null && CoordinateUtils.parseDouble(model.getActivity().getDisPrice() , 0.0) > 0.001f;
    }

    /**
     * 设置列表显示状态
     */
    private void setListVisibility(int activitiesVisible, int divderVisible, int couponLayoutVisible) {
        activitiesLayout.setVisibility(activitiesVisible);
        discountDivider.setVisibility(divderVisible);
        couponLayout.setVisibility(couponLayoutVisible);
    }

    public void confirmSelection() {
        if (isAdded()) {
            Intent intent = new Intent();
            // Returns the marker only when the promotion is chosen, allowed and its section
            // visible; otherwise the adapter's selection, possibly "", is returned.
            if(useActivity && canUseActivity && activitiesLayout.getVisibility() == View.VISIBLE) {
                intent.putExtra("extra_id", "UseActivity");
            } else {
                intent.putExtra("extra_id", adapter.getSelectedType());
            }
            // The host is closed straight after setting the result.
            getActivity().setResult(BaseTitleActivity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * 选中券置顶
     */
    private List<ParkingDiscountsListModel.CoponsBean> moveCouponToTop(String couponId,
            List<ParkingDiscountsListModel.CoponsBean> beans) {
        // An empty id or list is returned as is.
        if (TextUtils.isEmpty(couponId) || CollectionUtils.isEmpty(beans)) {
            return beans;
        }
        ParkingDiscountsListModel.CoponsBean couponBean = null;
        Iterator<ParkingDiscountsListModel.CoponsBean> iterator = beans.iterator();
        while (iterator.hasNext()) {
            ParkingDiscountsListModel.CoponsBean temp = iterator.next();
            // Matching stops at the first bean whose id equals couponId; null beans are skipped.
            if (temp != null && couponId.equals(temp.getCouponId())) {
                couponBean = temp;
                break;
            }
        }
        if (couponBean != null) {
            // Reorders the caller's list in place, e.g. [A, B, C] with id "C" becomes [C, A, B];
            // an id not found leaves the order unchanged.
            beans.remove(couponBean);
            beans.add(0, couponBean);
        }
        return beans;
    }
}
