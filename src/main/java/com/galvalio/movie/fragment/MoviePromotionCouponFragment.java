package com.galvalio.movie.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MoviePromotionCouponActivity;
import com.galvalio.movie.api.MemberQualificationsRequest;
import com.galvalio.movie.api.MovieCouponListRequest;
import com.galvalio.movie.api.OrderCalculateRequest;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.movie.mvc.adapter.MoviePromotionCouponAdapter;
import com.galvalio.movie.mvc.adapter.MoviePromotionCouponAdapter2;
import com.galvalio.movie.mvc.view.MoviePromotionCouponContainer;
import com.galvalio.movie.utils.AppPrefs;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.GetCouponListModel;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;
import com.galvalio.o2o.business.trade.utils.OrderCouponConverter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's promotion activities for the play and the coupons usable on the order. An
 * activity and coupons exclude each other; every change recalculates the order. Confirming saves
 * the choice (AppPrefs check info, coupons and calculation) and closes with RESULT_OK.
 */
public class MoviePromotionCouponFragment extends AsyncLoadFragment {

    /** Coupon products: 1001 coupon, 1002 exchange code. */
    private static final int COUPON_TYPE_COUPON = 1001;
    private static final int COUPON_TYPE_EXCHANGE = 1002;

    /** Asks once before a coupon replaces a chosen activity. */
    public boolean showMutexTip = true;

    private CreateOrderInfo orderInfo;
    private List<OrderRelatedCoupon> selectedCoupons = new ArrayList<OrderRelatedCoupon>();
    private SubPromotionCheckModel.SubPromotionCheckInfo checkInfo;
    private String playId;

    private MovieOrderActivitiesModel activitiesModel;
    private MoviePromotionCouponAdapter2 activitiesAdapter;
    private MoviePromotionCouponAdapter couponAdapter;
    private CalculateOrderResult calculateResult;
    private TextView priceView;
    private int calculateSerial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderInfo = (CreateOrderInfo) args.getParcelable(MoviePromotionCouponActivity.EXTRA_ORDER_INFO);
            List<OrderRelatedCoupon> coupons = args.getParcelableArrayList(MoviePromotionCouponActivity.EXTRA_COUPONS);
            if (coupons != null) {
                selectedCoupons.addAll(coupons);
            }
            checkInfo = (SubPromotionCheckModel.SubPromotionCheckInfo) args.getSerializable(MoviePromotionCouponActivity.EXTRA_CHECK_INFO);
            playId = args.getString(MoviePromotionCouponActivity.EXTRA_PLAY_ID);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_promotion_coupon_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        MoviePromotionCouponContainer container = (MoviePromotionCouponContainer) contentView.findViewById(R.id.movie_promotion_coupon_container);
        activitiesAdapter = new MoviePromotionCouponAdapter2(this);
        couponAdapter = new MoviePromotionCouponAdapter(this);
        container.getActivities().setAdapter(activitiesAdapter);
        container.getVouchers().setAdapter(couponAdapter);
        priceView = (TextView) contentView.findViewById(R.id.tv_promotion_coupon_price);
        contentView.findViewById(R.id.tv_promotion_coupon_confirm).setOnClickListener(new MoviePromotionCouponFragment$1(this));
    }

    @Override
    protected void onStartLoading() {
        loadActivities();
        loadCoupons();
    }

    private void loadActivities() {
        MemberQualificationsRequest request = new MemberQualificationsRequest();
        request.setPlayId(playId).setOrderInfo(orderInfo);
        request.setDataCallback(new ActivitiesCallback(this));
        request.build().start();
    }

    void onActivitiesLoaded(MovieOrderActivitiesModel model) {
        if (getActivity() == null || model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            return;
        }
        activitiesModel = model;
        // The activity the order already uses stays chosen, unless coupons are chosen.
        if (checkInfo != null && !TextUtils.isEmpty(checkInfo.getNumber()) && CollectionUtils.isEmpty(selectedCoupons)) {
            MovieOrderUtils.selectActivity(checkInfo.getNumber(), model);
        }
        activitiesAdapter.setData(model.getData() == null
                ? new ArrayList<MovieOrderActivitiesModel.MovieOrderActivitiesInfo>() : model.getData());
    }

    private void loadCoupons() {
        MovieCouponListRequest request = new MovieCouponListRequest();
        String storeId = null;
        if (orderInfo != null && !CollectionUtils.isEmpty(orderInfo.getProducts())) {
            storeId = orderInfo.getProducts().get(0).getStoreId();
        }
        request.setStoreId(storeId).setOrderInfo(orderInfo);
        request.setDataCallback(new CouponsCallback(this));
        request.build().start();
    }

    void onCouponsLoaded(GetCouponListModel model) {
        if (getActivity() == null) {
            return;
        }
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                ToastUtils2.show(model.getMessage());
            }
            return;
        }
        List<OrderRelatedCoupon> coupons = new ArrayList<OrderRelatedCoupon>();
        coupons.addAll(OrderCouponConverter.toOrderRelatedCoupons(model, COUPON_TYPE_COUPON));
        coupons.addAll(OrderCouponConverter.toOrderRelatedCoupons(model, COUPON_TYPE_EXCHANGE));
        List<SelectableCoupon> items = new ArrayList<SelectableCoupon>();
        for (OrderRelatedCoupon coupon : coupons) {
            items.add(new SelectableCoupon(coupon, isChosen(coupon)));
        }
        couponAdapter.setData(items);
        updateSelectedCoupons();
        updatePrice();
        updateViews();
    }

    private boolean isChosen(OrderRelatedCoupon coupon) {
        for (OrderRelatedCoupon chosen : selectedCoupons) {
            if (chosen != null && TextUtils.equals(chosen.getCouponId(), coupon.getCouponId())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSelectedActivity() {
        return getSelectedActivity() != null;
    }

    private MovieOrderActivitiesModel.MovieOrderActivitiesInfo getSelectedActivity() {
        if (activitiesAdapter == null || CollectionUtils.isEmpty(activitiesAdapter.getData())) {
            return null;
        }
        for (MovieOrderActivitiesModel.MovieOrderActivitiesInfo info : activitiesAdapter.getData()) {
            if (info.isSelect()) {
                return info;
            }
        }
        return null;
    }

    public List<OrderRelatedCoupon> getSelectedCoupons() {
        return selectedCoupons;
    }

    /** At most one exchange code per ticket. */
    public int getMaxExchangeNum() {
        return orderInfo == null ? 0 : MovieOrderUtils.countMovieProducts(orderInfo);
    }

    /**
     * Reads the chosen coupons from the list; choosing a coupon drops the chosen activity.
     */
    public void updateSelectedCoupons() {
        selectedCoupons = new ArrayList<OrderRelatedCoupon>();
        if (couponAdapter != null && !CollectionUtils.isEmpty(couponAdapter.getData())) {
            for (SelectableCoupon coupon : couponAdapter.getData()) {
                if (coupon.getSelected()) {
                    selectedCoupons.add(coupon.getCoupon());
                }
            }
        }
        if (!selectedCoupons.isEmpty() && hasSelectedActivity()) {
            for (MovieOrderActivitiesModel.MovieOrderActivitiesInfo info : activitiesAdapter.getData()) {
                info.setSelect(false);
            }
            activitiesAdapter.notifyDataSetChanged();
            checkInfo = null;
        }
    }

    /**
     * Takes the chosen activity as the order's promotion; choosing an activity drops the chosen
     * coupons.
     */
    public void updatePromotion() {
        MovieOrderActivitiesModel.MovieOrderActivitiesInfo selected = getSelectedActivity();
        if (selected == null) {
            checkInfo = null;
            return;
        }
        checkInfo = MovieOrderUtils.toPromotionCheckInfo(activitiesModel, selected.getNumber());
        if (couponAdapter != null && !CollectionUtils.isEmpty(couponAdapter.getData())) {
            for (SelectableCoupon coupon : couponAdapter.getData()) {
                coupon.setSelected(false);
            }
            couponAdapter.notifyDataSetChanged();
        }
        selectedCoupons = new ArrayList<OrderRelatedCoupon>();
    }

    /** Recalculates after an activity change. */
    public void updateOrderPrice() {
        updatePrice();
        updateViews();
    }

    /**
     * Recalculates the order with the chosen activity's prices or the chosen coupons. Only the
     * answer to the latest request is kept.
     */
    public void updatePrice() {
        if (orderInfo == null) {
            return;
        }
        CreateOrderInfo order = orderInfo.clone();
        if (checkInfo != null && !TextUtils.isEmpty(checkInfo.getNumber())) {
            MovieOrderUtils.applyPromotionToProducts(order, checkInfo);
        }
        List<String> couponIds = new ArrayList<String>();
        for (OrderRelatedCoupon coupon : selectedCoupons) {
            couponIds.add(coupon.getCouponId());
        }
        calculateSerial++;
        OrderCalculateRequest request = new OrderCalculateRequest();
        request.setOrderInfo(order).setCouponIds(couponIds);
        request.setDataCallback(new CalculateCallback(this, calculateSerial));
        request.build().start();
    }

    void onCalculated(CalculateOrderResultModel model, int serial) {
        if (getActivity() == null || serial != calculateSerial) {
            return;
        }
        if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getInnerModel() == null) {
            calculateResult = null;
            if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                ToastUtils2.show(model.getMessage());
            }
        } else {
            calculateResult = new CalculateOrderResult(model.getInnerModel());
        }
        updateViews();
    }

    /** Shows the amount to pay with the current choice. */
    public void updateViews() {
        if (priceView == null) {
            return;
        }
        if (calculateResult == null) {
            priceView.setText(null);
        } else {
            double realPay = calculateResult.getRealPayAmount() < 0 ? 0 : calculateResult.getRealPayAmount();
            priceView.setText(ResourceUtils.getString(R.string.filmnew_buying_start, String.format("%.2f", realPay)));
        }
    }

    /** Saves the choice for the order page and closes. */
    void confirm() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        AppPrefs.setCheckInfo(GsonProvider.getGson().toJson(checkInfo));
        AppPrefs.setOrderRelatedCoupons(GsonProvider.getGson().toJson(selectedCoupons));
        AppPrefs.setCalculateResult(calculateResult == null ? null : CalculateOrderResult.boxing(calculateResult));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private static class ActivitiesCallback extends DataCallback<MovieOrderActivitiesModel> {
        private final MoviePromotionCouponFragment fragment;

        ActivitiesCallback(MoviePromotionCouponFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataCallback(MovieOrderActivitiesModel data) {
            fragment.onActivitiesLoaded(data);
        }
    }

    private static class CouponsCallback extends DataCallback<GetCouponListModel> {
        private final MoviePromotionCouponFragment fragment;

        CouponsCallback(MoviePromotionCouponFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataCallback(GetCouponListModel data) {
            fragment.onCouponsLoaded(data);
        }
    }

    private static class CalculateCallback extends DataCallback<CalculateOrderResultModel> {
        private final MoviePromotionCouponFragment fragment;
        private final int serial;

        CalculateCallback(MoviePromotionCouponFragment fragment, int serial) {
            this.fragment = fragment;
            this.serial = serial;
        }

        @Override
        public void onDataCallback(CalculateOrderResultModel data) {
            fragment.onCalculated(data, serial);
        }
    }
}
