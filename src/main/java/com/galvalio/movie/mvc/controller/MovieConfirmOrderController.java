/*
 * Fills the movie order confirmation screen from a MovieConfirmOrderModel: ticket details, the
 * add-on goods list, the price breakdown, the promotion and coupon section, the notice, the phone
 * number and the pay button. bind first reads the stored equity card promotion from AppPrefs into
 * subPromotionCheckInfo, and later binding steps and the switch listeners consult it. The card
 * switch and the promotion switch are toggled by click listeners; saveCheckInfo writes the current
 * coupon and promotion choice to AppPrefs, applySelectedCoupons reads it back, and every change
 * asks the fragment to recalculate the order. getSelectedCollocation reads the add-on adapter's
 * selection, which feeds both the price rows and promotion application.
 */
package com.galvalio.movie.mvc.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.activity.MoviePromotionCouponActivity;
import com.galvalio.movie.fragment.MovieConfirmOrderFragment;
import com.galvalio.movie.model.MovieConfirmOrderModel;
import com.galvalio.movie.model.OverflowCollocationModel;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.movie.mvc.adapter.OverflowCollocationAdapter;
import com.galvalio.movie.mvc.view.MovieConfirmOrderContainer;
import com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer;
import com.galvalio.movie.mvc.view.MovieOrderGoPayContainer;
import com.galvalio.movie.mvc.view.MovieOrderGoodsDetailContainer;
import com.galvalio.movie.mvc.view.MovieOrderOverflowCollocationContainer;
import com.galvalio.movie.mvc.view.MovieOrderPriceDetailContainer;
import com.galvalio.movie.utils.AppPrefs;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.movie.view.FixHeightListView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
public class MovieConfirmOrderController extends BaseBinder<MovieConfirmOrderContainer, MovieConfirmOrderModel> {
    /**
     * Flipped by OrderDetailToggleListener; it starts false, so the first click expands the price
     * detail.
     */
    boolean orderDetailExpanded;
    /**
     * Flipped by CollocationMoreListener; false means the add-on list holds a single item.
     */
    boolean collocationExpanded;
    /**
     * Replaced with a new adapter on each bindCollocation call that has add-on data, and null
     * before that, which is why getSelectedCollocation and clearCollocationSelection check it for
     * null.
     */
    OverflowCollocationAdapter collocationAdapter;
    /**
     * The same list instance is handed to the adapter and then cleared and refilled by
     * CollocationMoreListener.
     */
    List<OverflowCollocationModel.OverflowCollocationInfo> collocationList;
    /**
     * Number of add-ons shown when expanded: the list size capped at 3.
     */
    int collocationShowCount;
    /**
     * cardSwitch, preferentialSwitch and voucherContainer are cached by bindVoucherSection, and
     * the listeners and apply methods read them, so that method must have run before any of those
     * clicks.
     */
    ImageView cardSwitch;
    ImageView preferentialSwitch;
    MovieOrderActivitiesVoucherContainer voucherContainer;
    /**
     * Two-decimal discount text written by bindPriceDetail only when a numbered promotion is
     * bound; otherwise it keeps its previous value and starts empty.
     */
    private String equityReduceAmount = "";
    MovieConfirmOrderFragment fragment;
    private MovieOrderGoPayContainer goPayContainer;
    /**
     * Equity card promotion parsed from AppPrefs on every bind; it can be null when nothing usable
     * is stored, and every reader checks for that.
     */
    SubPromotionCheckModel.SubPromotionCheckInfo subPromotionCheckInfo;

    /**
     * The fragment is the target for order submission, recalculation, starting the coupon screen
     * and stat ids.
     */
    public MovieConfirmOrderController(MovieConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        // Without a model or its orderInfo nothing is bound, so the sections below may rely on
        // orderInfo being present.
        if (model == null || model.orderInfo == null) {
            return;
        }
        // Parsed again on each bind so that the voucher section and the switch listeners see the
        // card promotion as currently stored.
        subPromotionCheckInfo = GsonProvider.getGson().fromJson(AppPrefs.getEquityCardPromotionModel(),
                SubPromotionCheckModel.SubPromotionCheckInfo.class);
        bindGoodsDetail(container, model);
        // Add-ons are bound before the price detail because the price rows ask
        // getSelectedCollocation, which reads the adapter created here.
        bindCollocation(container, model);
        // The price detail runs before the voucher section because the card branch there shows
        // equityReduceAmount, which is computed here.
        bindPriceDetail(container, model);
        bindVoucherSection(container, model);
        bindNotice(container, model);
        bindPhoneNumber(container, model);
        bindConfirmButton(container, model);
    }

    /**
     * Public and callable on its own, so it does its own null checks: it does nothing without
     * goodsInfo, and it sets the price line only when orderInfo is present.
     */
    public void bindGoodsDetail(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        if (null == model.goodsInfo) {
            return;
        }
        MovieOrderGoodsDetailContainer goodsDetailContainer = container.getGoodsDetailContainer();

        goodsDetailContainer.getOrderMovieName().setText(model.goodsInfo.movieName);
        goodsDetailContainer.getOrderCinemaHall().setText(model.goodsInfo.cinemaHall);
        goodsDetailContainer.getOrderDate().setText(model.goodsInfo.movieDate);
        goodsDetailContainer.getOrderMovieSeat().setText(model.goodsInfo.movieSeats);

        if (null != model.orderInfo) {
            goodsDetailContainer.getOrderMoviePrice().setText(
                    MovieOrderUtils.buildPriceText(container.getContext(), model.orderInfo.getProducts())
            );
        }
    }

    private void bindConfirmButton(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        goPayContainer = container.getGoPayContainer();
        // A new listener is installed on every bind; clicking submits through the fragment.
        goPayContainer.getConfirmInRealPay().setOnClickListener(new ConfirmPayClickListener(this));
    }

    @NBSInstrumented
    class ConfirmPayClickListener implements View.OnClickListener {
        final MovieConfirmOrderController controller;

        ConfirmPayClickListener(MovieConfirmOrderController controller) {
            this.controller = controller;
        }

        // Click body for the around-click closure.
        static final void onConfirmClick(ConfirmPayClickListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View view) {
            controller.fragment.submitOrder(true, false, false);
        }
    }

    public void bindPriceDetail(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        // Fills four parts in turn: ticket total, discount row (card, activity or coupon), add-on
        // row, and the highlighted real-pay amount.
        MovieOrderPriceDetailContainer priceDetailContainer = container.getPriceDetailContainer();
        MovieOrderGoPayContainer goPayContainer = container.getGoPayContainer();
        priceDetailContainer.getOrderDetailRl().setOnClickListener(
                new OrderDetailToggleListener(this, priceDetailContainer, container));
        //影票总额显示
        if (null != model.getCheckInfo() && model.orderInfo != null
                && !CollectionUtils.isEmpty(model.orderInfo.getProducts())) {
            // Ticket total is the per-ticket original price times the number of movie products;
            // for example an original price of 45 with two ticket products gives 90, shown with
            // one decimal.
            double moviePrice = NumberUtils.parseDoubleSafe(model.getCheckInfo().getOriginalPrice()) * MovieOrderUtils.countMovieProducts(model.orderInfo);
            String priceText = NumberUtils.formatOneDecimal(moviePrice);
            priceDetailContainer.getRl_movieTicket().setVisibility(View.VISIBLE);
            priceDetailContainer.getMovieTicketPrice().setText(ResourceUtils.getString(R.string.filmnew_buying_start, priceText));
        } else {
            priceDetailContainer.getRl_movieTicket().setVisibility(View.GONE);
        }

        //券/卡 信息显示
        if (null != model.getCheckInfo() && !TextUtils.isEmpty(model.getCheckInfo().getNumber())) {//有活动
            double movieOriginalPrice = NumberUtils.parseDoubleSafe(model.getCheckInfo().getOriginalPrice());
            double seatsTotalPrice = NumberUtils.parseDoubleSafe(model.getCheckInfo().getPrice());
            // The product count falls back to 0 when the order has no products; the result is the
            // seat discount passed on to the rows below.
            double seatsTotalReducePrice = MovieOrderUtils.calculateSeatsPrice(
                    !CollectionUtils.isEmpty(model.orderInfo.getProducts())
                            ? MovieOrderUtils.countMovieProducts(model.orderInfo)
                            : 0, movieOriginalPrice, seatsTotalPrice, model.getCheckInfo().getLimit()
            );
            equityReduceAmount = NumberUtils.formatTwoDecimals(seatsTotalReducePrice);

            // hasCardInfo picks the equity card row over the activity row, and only one of the two
            // is made visible.
            if (MovieOrderUtils.hasCardInfo(model.getCheckInfo())) {
                priceDetailContainer.getMovieEquityCard().setVisibility(View.VISIBLE);
                priceDetailContainer.getRl_movieActivities().setVisibility(View.GONE);
                // The row appears only when the original price is above the promotional price; for
                // example 45 against 35 shows the reduction, while 35 against 35 hides the row.
                if (movieOriginalPrice > seatsTotalPrice) {
                    String priceText = NumberUtils.formatOneDecimal(seatsTotalReducePrice);
                    priceDetailContainer.getEquityCardPrice().setText(ResourceUtils.getString(R.string.movie_order_reduce_price, priceText));
                } else {
                    priceDetailContainer.getMovieEquityCard().setVisibility(View.GONE);
                }
            } else {
                priceDetailContainer.getMovieEquityCard().setVisibility(View.GONE);
                priceDetailContainer.getRl_movieActivities().setVisibility(View.VISIBLE);
                if (movieOriginalPrice > seatsTotalPrice) {
                    String priceText = NumberUtils.formatOneDecimal(seatsTotalReducePrice);
                    priceDetailContainer.getMovieActivitiesReducePrice().setText(ResourceUtils.getString(R.string.movie_order_reduce_price, priceText));
                } else {
                    priceDetailContainer.getRl_movieActivities().setVisibility(View.GONE);
                }
            }
        } else if (!CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons()) && null != model.getmCalculateResult()) {
            priceDetailContainer.getMovieEquityCard().setVisibility(View.GONE);
            priceDetailContainer.getRl_movieActivities().setVisibility(View.VISIBLE);
            priceDetailContainer.getMovieActivitiesReducePrice().setText(
                    ResourceUtils.getString(R.string.movie_order_reduce_price, model.getmCalculateResult().getUseCouponDiscount())
            );
        } else {
            priceDetailContainer.getRl_movieActivities().setVisibility(View.GONE);
            priceDetailContainer.getMovieEquityCard().setVisibility(View.GONE);
        }
        //捆绑商品价格显示
        if (null != getSelectedCollocation()) {
            priceDetailContainer.getRl_bundleGoods().setVisibility(View.VISIBLE);
            // When CommonUtils.hasDecimal accepts the price string it is shown as given; otherwise
            // it is parsed and formatted with one decimal, so "20" becomes "20.0".
            if (CommonUtils.hasDecimal(getSelectedCollocation().getPrice())) {
                priceDetailContainer.getMovieBundleGoods().setText(ResourceUtils.getString(R.string.movie_order_add_price, getSelectedCollocation().getPrice()));
            } else {
                priceDetailContainer.getMovieBundleGoods().setText(ResourceUtils.getString(R.string.movie_order_add_price
                        , String.format("%.1f", NumberUtils.parseDoubleSafe(getSelectedCollocation().getPrice()))));
            }
        } else {
            priceDetailContainer.getRl_bundleGoods().setVisibility(View.GONE);
        }

        //实付
        double realPay = 0;
        if (null != model.getmCalculateResult()) {
            realPay = model.getmCalculateResult().getRealPayAmount();
        }
        // The amount always has two decimals, for example 35.5 becomes "35.50", and it is inserted
        // into the filmnew_buying_start string.
        String orderAmount = String.format(ResourceUtils.getString(R.string.filmnew_buying_start), String.format("%.2f", realPay));
        SpannableString spannableString = new SpannableString(orderAmount);

        // The first character gets the size-14 style and the rest the size-16 style; the formatted
        // text is always longer than one character, so both ranges are valid.
        spannableString.setSpan(new TextAppearanceSpan(container.getContext(), R.style.film_order_real_price_size_14_color_ff4e5c)
                , 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(container.getContext(), R.style.film_order_real_price_size_16_color_ff4e5c)
                , 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        goPayContainer.getRealPayPrice().setText(spannableString);
    }


    private void bindPhoneNumber(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        container.getEditPhoneContainer().getOrderPhoneNum()
                .setText(model.orderInfo.getMobile());
        // Puts the cursor after the last digit so that typing continues the number.
        container.getEditPhoneContainer().getOrderPhoneNum()
                .setSelection(container.getEditPhoneContainer().getOrderPhoneNum().length());
    }

    /**
     * Shows the notice only when it has both content and a tag; otherwise the notice view's
     * visibility is left as it was.
     */
    public void bindNotice(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        SpecialNotice notice = model.getmSpecialNotice();
        View llMovieOrderNotice = container.getGoodsDetailContainer().getLlMovieOrderNotice();
        if (null != notice && !TextUtils.isEmpty(notice.getContent()) && !TextUtils.isEmpty(notice.getTag())) {
            llMovieOrderNotice.setVisibility(View.VISIBLE);
            int bg;
            int textColor;
            // WARNING picks the red background and every other level the green one; both branches
            // set the same text color.
            switch (notice.getLevel()) {
                case WARNING:
                    bg = R.drawable.film_notice_red_bg;
                    textColor = llMovieOrderNotice.getContext().getResources().getColor(R.color.fc_999999);
                    break;
                default:
                    bg = R.drawable.film_notice_green_bg;
                    textColor = llMovieOrderNotice.getContext().getResources().getColor(R.color.fc_999999);
                    break;
            }
            TextView tvTag = container.getGoodsDetailContainer().getMovieOrderNotice();
            tvTag.setBackgroundResource(bg);
            tvTag.setText(notice.getTag());

            TextView tvContent = container.getGoodsDetailContainer().getMovieOrderNoticeContent();
            tvContent.setTextColor(textColor);
            tvContent.setText(notice.getContent());
        }
    }


    /**
     * Caches the voucher views and switches for the listeners, then picks one of three states: an
     * active promotion without card info, an active promotion with a stored equity card, or no
     * promotion, which falls back to the coupon display.
     */
    public void bindVoucherSection(MovieConfirmOrderContainer container, MovieConfirmOrderModel model) {
        voucherContainer = container.getActivitiesVoucherContainer();
        preferentialSwitch = voucherContainer.getPreferentialSwitch();
        cardSwitch = voucherContainer.getCardSwitchIv();

        if (null != model.getCheckInfo() && !TextUtils.isEmpty(model.getCheckInfo().getNumber())) {//是否有优惠
            // The card check uses the stored subPromotionCheckInfo, not the model's check info, so
            // the stored card decides which promotion UI appears.
            if (!MovieOrderUtils.hasCardInfo(subPromotionCheckInfo)) {
                voucherContainer.getCouponAmount().setVisibility(View.GONE);
                voucherContainer.getPreferentialDetail().setVisibility(View.VISIBLE);
                voucherContainer.getEquityCardRl().setVisibility(View.GONE);
                //显示优惠使用详情，表明在使用优惠
                preferentialSwitch.setSelected(true);
                bindPromotionVoucher(model, voucherContainer);
            } else {
                // The card row shows equityReduceAmount, so bindPriceDetail must have run first;
                // the promotion switch goes off while the card switch goes on, keeping the two
                // exclusive.
                voucherContainer.getEquityReduceMoney().setText(ResourceUtils.getString(R.string.equity_reduce_money, equityReduceAmount));
                voucherContainer.getPreferentialDetail().setVisibility(View.GONE);
                preferentialSwitch.setSelected(false);
                /** 绑定影院会员卡信息 */
                voucherContainer.getEquityCardRl().setVisibility(View.VISIBLE);
                cardSwitch.setSelected(true);
                cardSwitch.setOnClickListener(new EquityCardToggleListener(this, model, container));
            }
        } else { //没有活动优惠
            // With no promotion the switch is turned on; the card row is hidden only when no card
            // info is stored and is otherwise left as it was.
            voucherContainer.getPreferentialSwitch().setSelected(true);
            if (subPromotionCheckInfo == null || subPromotionCheckInfo.getCard_info() == null) {
                voucherContainer.getEquityCardRl().setVisibility(View.GONE);
            }
            if (CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons())) {
                bindNoCouponVoucher(model, voucherContainer);
            } else {
                bindCouponVoucher(model, voucherContainer);
            }
        }
        // These listeners are reinstalled on every call, including the rebinding done by
        // applySelectedCoupons.
        voucherContainer.getPreferentialDetail().setOnClickListener(new CouponClickListener(this, model));
        preferentialSwitch.setOnClickListener(new PreferentialSwitchListener(this, model, container));
    }

    /**
     * Shows the grey "no coupon" text by default; when the model reports a coupon amount above 0
     * the same label turns red and shows that amount instead.
     */
    private void bindNoCouponVoucher(MovieConfirmOrderModel model, MovieOrderActivitiesVoucherContainer voucherContainer) {
        voucherContainer.getPreferentialName().setTextColor(ColorUtils.getColor(R.color.fc_999999));
        voucherContainer.getPreferentialName().setText(ResourceUtils.getString(R.string.movie_no_use_coupon));
        voucherContainer.getPreferentialLimit().setVisibility(View.GONE);
        if (model.getCouponAmount() > 0) {
            voucherContainer.getPreferentialName().setTextColor(ColorUtils.getColor(R.color.fc_ff4e5a));
            voucherContainer.getPreferentialName().setText(ResourceUtils.getString(R.string.movie_coupon_amount, model.getCouponAmount()));
        }
    }

    /**
     * Callers only reach this with a non-empty list, because the first coupon is read unguarded.
     */
    private void bindCouponVoucher(MovieConfirmOrderModel model, MovieOrderActivitiesVoucherContainer voucherContainer) {
        voucherContainer.getCouponAmount().setVisibility(View.GONE);
        OrderRelatedCoupon coupon = model.getmSelectedAvailableCoupons().get(0);
        // Two or more coupons show a generic text, while a single coupon shows its name, or an
        // empty text if the entry is null.
        if (model.getmSelectedAvailableCoupons().size() > 1) {
            voucherContainer.getPreferentialName().setText(ResourceUtils.getString(R.string.movie_multiple_voucher));
        } else {
            if (null != coupon) {
                voucherContainer.getPreferentialName().setText(coupon.getCouponName());
            } else {
                voucherContainer.getPreferentialName().setText("");
            }
        }
        // The limit line always follows the first coupon's pay type, even when several coupons are
        // selected.
        if (null == coupon || TextUtils.isEmpty(coupon.getPayType())) {
            voucherContainer.getPreferentialLimit().setVisibility(View.GONE);
        } else {
            voucherContainer.getPreferentialLimit().setVisibility(View.VISIBLE);
            voucherContainer.getPreferentialLimit().setText(
                    ResourceUtils.getString(R.string.movie_order_pay_limit, coupon.getPayType())
            );
        }

    }

    /**
     * The promotion tag becomes the name; the limit line combines the pay-type text and the limit
     * message and is hidden only when both are empty.
     */
    private void bindPromotionVoucher(MovieConfirmOrderModel model, MovieOrderActivitiesVoucherContainer voucherContainer) {
        if (null == model || null == model.getCheckInfo()) {
            return;
        }

        voucherContainer.getPreferentialName().setText(model.getCheckInfo().getTag());
        if (TextUtils.isEmpty(model.getCheckInfo().getLimitMessage())
                && TextUtils.isEmpty(model.getCheckInfo().getPayTypeName())) {
            voucherContainer.getPreferentialLimit().setVisibility(View.GONE);
        } else {
            String limitMessage = "";
            // With both parts present the result is the pay-type text, a separator, then the limit
            // message; with only a pay type the trailing separator remains.
            if (!TextUtils.isEmpty(model.getCheckInfo().getPayTypeName())) {
                limitMessage = ResourceUtils.getString(
                        R.string.movie_order_pay_limit, model.getCheckInfo().getPayTypeName()
                ) + "\uff0c";
            }
            if (!TextUtils.isEmpty(model.getCheckInfo().getLimitMessage())) {
                limitMessage = limitMessage + model.getCheckInfo().getLimitMessage();
            }

            voucherContainer.getPreferentialLimit().setVisibility(View.VISIBLE);
            voucherContainer.getPreferentialLimit().setText(limitMessage);
        }
    }

    @NBSInstrumented
    class EquityCardToggleListener implements View.OnClickListener {
        final MovieConfirmOrderController controller;
        final MovieConfirmOrderModel model;
        final MovieConfirmOrderContainer container;

        EquityCardToggleListener(MovieConfirmOrderController controller, MovieConfirmOrderModel model, MovieConfirmOrderContainer container) {
            this.controller = controller;
            this.model = model;
            this.container = container;
        }

        // Click body for the around-click closure.
        static final void onToggleEquityCard(EquityCardToggleListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View v) {
            controller.cardSwitch.setSelected(!controller.cardSwitch.isSelected());
            if (controller.cardSwitch.isSelected()) {
                controller.applyCheckInfo(model, container);
            } else {
                controller.voucherContainer.getPreferentialDetail().setVisibility(View.VISIBLE);
                controller.preferentialSwitch.setSelected(true);
                if(model.getBetterActivity()!=null) {
                    controller.applyBetterActivity(model, container);
                }
            }
        }
    }

    @NBSInstrumented
    class CouponClickListener implements View.OnClickListener {
        final MovieConfirmOrderController controller;
        final MovieConfirmOrderModel model;

        CouponClickListener(MovieConfirmOrderController controller, MovieConfirmOrderModel model) {
            this.controller = controller;
            this.model = model;
        }

        @Override
        public void onClick(View view) {
            MoviePromotionCouponActivity.Builder builder = new MoviePromotionCouponActivity.Builder();
            builder.setOrderInfo(model.orderInfo);
            builder.setCoupons(model.getmSelectedAvailableCoupons());
            builder.setCheckInfo(model.getCheckInfo());
            builder.setPlayId(model.playId);
            controller.trackCouponEntry(model);
            MoviePromotionCouponActivity.start(controller.fragment.getActivity(), builder);
        }
    }

    @NBSInstrumented
    class PreferentialSwitchListener implements View.OnClickListener {
        final MovieConfirmOrderController controller;
        final MovieConfirmOrderModel model;
        final MovieConfirmOrderContainer container;

        PreferentialSwitchListener(MovieConfirmOrderController controller, MovieConfirmOrderModel model, MovieConfirmOrderContainer container) {
            this.controller = controller;
            this.model = model;
            this.container = container;
        }

        // Click body for the around-click closure.
        static final void onPreferentialSwitch(PreferentialSwitchListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View view) {
            controller.preferentialSwitch.setSelected(!controller.preferentialSwitch.isSelected());
            if (!controller.preferentialSwitch.isSelected()) {
                controller.voucherContainer.getPreferentialDetail().setVisibility(View.GONE);
                //优惠信息开关变化时，传递相应信息
                MovieStatHelper.statOrderDiscountClose();
                controller.saveCheckInfo(model);
            } else {
                MovieStatHelper.statOrderDiscountOpen();
                controller.voucherContainer.getPreferentialDetail().setVisibility(View.VISIBLE);
                // When a card promotion is stored, the card switch is cleared so that the card and
                // the promotion are never both selected.
                if (MovieOrderUtils.hasCardInfo(controller.subPromotionCheckInfo)) {
                    if (controller.cardSwitch.isSelected()) {
                        controller.cardSwitch.setSelected(false);
                    }
                    if (model.getBetterActivity() != null) {
                        controller.applyBetterActivity(model, container);
                    }
                } else {
                    controller.applySelectedCoupons(model, container);
                }
            }
        }
    }

    private void applyCheckInfo(MovieConfirmOrderModel model, MovieConfirmOrderContainer container) {
        // Saves the current coupon choice first, so that turning the promotion back on can restore
        // it through applySelectedCoupons.
        voucherContainer.getPreferentialDetail().setVisibility(View.GONE);
        preferentialSwitch.setSelected(false);
        saveCheckInfo(model);

        // Without a stored card promotion, only the UI change and the save above happen.
        if (null != subPromotionCheckInfo) {
            MovieOrderUtils.applyPromotionToOrder(model, subPromotionCheckInfo, subPromotionCheckInfo.getNumber()
                    , getSelectedCollocation());
            // Builds a calculate result from the order amounts that applyPromotionToOrder just
            // set, so the model has a result before the fragment's recalculation replaces it.
            CalculateOrderResultModel.CalculateOrderResultInnerModel innerModel =
                    new CalculateOrderResultModel.CalculateOrderResultInnerModel();
            innerModel.setOrderAmt(String.valueOf(model.orderInfo.getOrderAmount()));
            innerModel.setRealPayAmt(String.valueOf(model.orderInfo.getRealPayAmount()));
            model.setmCalculateResult(new CalculateOrderResult(innerModel));
            model.setCheckInfo(subPromotionCheckInfo);
            // With coupons still selected the fragment recalculates with its boolean overload,
            // otherwise with the new check info; applyBetterActivity and applySelectedCoupons use
            // the same rule.
            if (!CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons()) && model.getmSelectedAvailableCoupons().size() > 0) {
                fragment.calculateOrder(true);
            } else {
                fragment.calculateOrder(model.getCheckInfo());
            }
        }
    }

    /**
     * Same sequence as applyCheckInfo but with the model's better activity, followed by refreshing
     * the voucher texts. Callers check getBetterActivity for null first, because it is
     * dereferenced directly.
     */
    private void applyBetterActivity(MovieConfirmOrderModel model, MovieConfirmOrderContainer container) {
        SubPromotionCheckModel.SubPromotionCheckInfo bestChekInfo = model.getBetterActivity();
        MovieOrderUtils.applyPromotionToOrder(model, bestChekInfo, bestChekInfo.getNumber(), getSelectedCollocation());
        CalculateOrderResultModel.CalculateOrderResultInnerModel innerModel = new CalculateOrderResultModel.CalculateOrderResultInnerModel();
        innerModel.setOrderAmt(String.valueOf(model.orderInfo.getOrderAmount()));
        innerModel.setRealPayAmt(String.valueOf(model.orderInfo.getRealPayAmount()));
        model.setmCalculateResult(new CalculateOrderResult(innerModel));
        model.setCheckInfo(bestChekInfo);
        if (!CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons()) && model.getmSelectedAvailableCoupons().size() > 0) {
            fragment.calculateOrder(true);
        } else {
            fragment.calculateOrder(model.getCheckInfo());
        }
        bindVoucher(model, voucherContainer);
    }

    /**
     * Refreshes only the voucher texts with the same promotion, coupon and no-coupon rule as
     * bindVoucherSection; it changes no switches, rows or listeners.
     */
    public void bindVoucher(MovieConfirmOrderModel model, MovieOrderActivitiesVoucherContainer containerview) {
        if (null != model.getCheckInfo() && !TextUtils.isEmpty(model.getCheckInfo().getNumber())) {//是否有优惠
            bindPromotionVoucher(model, containerview);
        } else {
            if (CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons())) {
                bindNoCouponVoucher(model, containerview);
            } else {
                bindCouponVoucher(model, containerview);
            }
        }
    }

    /**
     * Restores from AppPrefs the coupons, calculate result and check info that saveCheckInfo
     * stored, recalculates, then rebinds the whole voucher section. When no coupons are stored the
     * list parses as null and the check-info recalculation is used.
     */
    private void applySelectedCoupons(MovieConfirmOrderModel model, MovieConfirmOrderContainer container) {
        voucherContainer.getPreferentialDetail().setVisibility(View.VISIBLE);
        List<OrderRelatedCoupon> coupons = GsonProvider.getGson().fromJson(
                AppPrefs.getOrderRelatedCoupons(), new TypeToken<List<OrderRelatedCoupon>>() {
                }.getType());
        model.setmSelectedAvailableCoupons(coupons);
        model.setmCalculateResult(CalculateOrderResult.unBoxing(AppPrefs.getCalculateResult()));
        model.setCheckInfo(GsonProvider.getGson().fromJson(AppPrefs.getCheckInfo(),
                SubPromotionCheckModel.SubPromotionCheckInfo.class));
        if (!CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons()) && model.getmSelectedAvailableCoupons().size() > 0) {
            fragment.calculateOrder(true);
        } else {
            fragment.calculateOrder(model.getCheckInfo());
        }
        bindVoucherSection(container, model);
    }

    /**
     * With coupons selected it stores them plus a check info rebuilt from the order and the
     * original price, then recalculates with false. Otherwise it stores the current check info and
     * a JSON null for the coupons, then recalculates with no promotion.
     */
    private void saveCheckInfo(MovieConfirmOrderModel model) {
        if (!CollectionUtils.isEmpty(model.getmSelectedAvailableCoupons())) {
            AppPrefs.setOrderRelatedCoupons(GsonProvider.getGson().toJson(model.getmSelectedAvailableCoupons()));
            if (model.getCheckInfo() != null) {
                SubPromotionCheckModel.SubPromotionCheckInfo promotionCheckInfo = new SubPromotionCheckModel.SubPromotionCheckInfo();
                MovieOrderUtils.fillCheckInfo(model.orderInfo, promotionCheckInfo, model.getCheckInfo().getOriginalPrice());
                AppPrefs.setCheckInfo(GsonProvider.getGson().toJson(promotionCheckInfo));
            }
            fragment.calculateOrder(false);
        } else {
            AppPrefs.setCheckInfo(GsonProvider.getGson().toJson(model.getCheckInfo()));
            // Gson writes null as the text "null", so applySelectedCoupons later reads back a null
            // coupon list.
            AppPrefs.setOrderRelatedCoupons(GsonProvider.getGson().toJson(null));
            fragment.calculateOrder((SubPromotionCheckModel.SubPromotionCheckInfo) null);
        }
        voucherContainer.getPreferentialDetail().setVisibility(View.GONE);
    }

    /**
     * Reports the coupon entry click with the fragment's stat id and the play id.
     */
    final void trackCouponEntry(MovieConfirmOrderModel model) {
        MovieStatHelper.statOrderUseCoupon(fragment.getStatId(), model.playId);
    }

    @NBSInstrumented
    class OrderDetailToggleListener implements View.OnClickListener {
        final MovieConfirmOrderController controller;
        final MovieOrderPriceDetailContainer priceDetailContainer;
        final MovieConfirmOrderContainer confirmContainer;

        OrderDetailToggleListener(MovieConfirmOrderController controller,
                                  MovieOrderPriceDetailContainer priceDetailContainer, MovieConfirmOrderContainer confirmContainer) {
            this.controller = controller;
            this.priceDetailContainer = priceDetailContainer;
            this.confirmContainer = confirmContainer;
        }

        // Click body for the around-click closure.
        static final void onToggleOrderDetail(OrderDetailToggleListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View v) {
            controller.orderDetailExpanded = !controller.orderDetailExpanded;
            if (controller.orderDetailExpanded) {
                priceDetailContainer.getOrderDetailArrow().getDrawable().setLevel(1);
                priceDetailContainer.getOrderDetail().setVisibility(View.VISIBLE);
                // The scroll is posted so that it runs after the newly visible detail has been
                // laid out; scrolling right away would stop short of the new bottom.
                v.post(new ScrollToBottomRunnable(this));
            } else {
                priceDetailContainer.getOrderDetailArrow().getDrawable().setLevel(0);
                priceDetailContainer.getOrderDetail().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scrolls the confirmation ScrollView to its bottom, using the container held by the toggle
     * listener.
     */
    class ScrollToBottomRunnable implements Runnable {
        final OrderDetailToggleListener toggleListener;

        ScrollToBottomRunnable(OrderDetailToggleListener toggleListener) {
            this.toggleListener = toggleListener;
        }

        @Override
        public void run() {
            toggleListener.confirmContainer.getMovieOrderScrollView().fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Hides the add-on block when there are no add-ons. Otherwise it shows the expanded count
     * capped at 3, so five add-ons give 3 and two give 2, and it starts a fresh adapter with only
     * the first add-on, the collapsed state.
     */
    public void bindCollocation(MovieConfirmOrderContainer container,
                                MovieConfirmOrderModel model) {
        MovieOrderOverflowCollocationContainer collocationContainer = container.getCollocationContainer();

        if (CollectionUtils.isEmpty(model.getCollocationInfos())) {
            collocationContainer.setVisibility(View.GONE);
        } else {
            collocationContainer.setVisibility(View.VISIBLE);
            collocationShowCount = model.getCollocationInfos().size();
            if (collocationShowCount > 3) {
                collocationShowCount = 3;
            }
            TextView moreGoodsView = collocationContainer.getMovieOrderMoreGoods();
            moreGoodsView.setText(ResourceUtils
                    .getString(R.string.movie_order_more_collocation, collocationShowCount));
            FixHeightListView collocationListView = collocationContainer.getOverflowCollocation();
            collocationAdapter = new OverflowCollocationAdapter(fragment);
            collocationList = new ArrayList<>();
            collocationList.add(model.getCollocationInfos().get(0));
            collocationListView.setAdapter(collocationAdapter);
            collocationAdapter.setData(collocationList);
            moreGoodsView.setOnClickListener(new CollocationMoreListener(this, model, moreGoodsView));
        }
    }

    @NBSInstrumented
    class CollocationMoreListener implements View.OnClickListener {
        final MovieConfirmOrderController controller;
        final MovieConfirmOrderModel model;
        final TextView moreGoodsView;

        CollocationMoreListener(MovieConfirmOrderController controller, MovieConfirmOrderModel model, TextView moreGoodsView) {
            this.controller = controller;
            this.model = model;
            this.moreGoodsView = moreGoodsView;
        }

        // Click body for the around-click closure.
        static final void onCollocationMore(CollocationMoreListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View view) {
            if (model.getCollocationInfos().size() > 1) {
                OverflowCollocationModel.OverflowCollocationInfo selectCollocation = controller.getSelectedCollocation();
                controller.collocationExpanded = !controller.collocationExpanded;
                controller.collocationList.clear();

                if (controller.collocationExpanded) {
                    controller.trackCollocationExpand(model);
                    // Index 2 of getCompoundDrawables is the right-hand drawable, so the "more"
                    // text needs one; level 1 marks expanded and level 0 collapsed.
                    moreGoodsView.getCompoundDrawables()[2].setLevel(1);
                    if (null == selectCollocation) {
                        for (int i = 0; i < controller.collocationShowCount; i++) {
                            controller.collocationList.add(i, model.getCollocationInfos().get(i));
                        }
                    } else {
                        for (int i = 0; i < controller.collocationShowCount; i++) {
                            // The selected object replaces the entry with the same goods id, which
                            // keeps its selected flag in the rebuilt list; a selection outside the
                            // first collocationShowCount entries is not added.
                            if (selectCollocation.getGoodsId().equals(model.getCollocationInfos().get(i).getGoodsId())) {
                                controller.collocationList.add(i, selectCollocation);
                            } else {
                                controller.collocationList.add(i, model.getCollocationInfos().get(i));
                            }
                        }
                    }
                } else {
                    moreGoodsView.getCompoundDrawables()[2].setLevel(0);
                    // When collapsed, the list shows the selected add-on if there is one,
                    // otherwise the first add-on.
                    if (null == selectCollocation) {
                        controller.collocationList.add(0, model.getCollocationInfos().get(0));
                    } else {
                        controller.collocationList.add(selectCollocation);
                    }
                }

                controller.collocationAdapter.setData(controller.collocationList);
                // Recalculates because the visible add-ons, and so the possible selection, may
                // have changed.
                controller.fragment.calculateOrder(controller.fragment.getCalculateParam());
            }
        }
    }

    /**
     * Reports the expand click with the fragment's stat id and the play id.
     */
    final void trackCollocationExpand(MovieConfirmOrderModel model) {
        MovieStatHelper.statOrderMoreGoods(fragment.getStatId(), model.playId);
    }

    /**
     * Returns the last adapter item flagged as selected, or null when there is no adapter, the
     * data is empty, or nothing is flagged.
     */
    public OverflowCollocationModel.OverflowCollocationInfo getSelectedCollocation() {
        OverflowCollocationModel.OverflowCollocationInfo selected = null;
        if (null != collocationAdapter && !CollectionUtils.isEmpty(collocationAdapter.getData())) {
            for (OverflowCollocationModel.OverflowCollocationInfo collocationInfo : collocationAdapter.getData()) {
                if (collocationInfo.isSelect()) {
                    selected = collocationInfo;
                }
            }
        }
        return selected;
    }

    /**
     * Clears every selected flag and refreshes the list, even when the data is empty, as long as
     * an adapter exists.
     */
    public void clearCollocationSelection() {
        if (null != collocationAdapter) {
            if (!CollectionUtils.isEmpty(collocationAdapter.getData())) {
                for (OverflowCollocationModel.OverflowCollocationInfo collocationInfo : collocationAdapter.getData()) {
                    collocationInfo.setSelect(false);
                }
            }
            collocationAdapter.notifyDataSetChanged();
        }
    }

    public OverflowCollocationAdapter getCollocationAdapter() {
        return collocationAdapter;
    }

    /**
     * Returns the discount text from the last numbered promotion bound in bindPriceDetail.
     */
    public String getEquityReduceAmount() {
        return equityReduceAmount;
    }
}
