/*
 * Bottom bar of the seat-selection screen. It shows either an empty hint or chips for the chosen
 * seats with a total price, and its buy button checks the selection and opens order confirmation.
 * Callers feed it state through setSceneData, setSeatData, setSinglePrice, setPromotionNum and
 * updateSeats. updateSeats switches between the two containers and recomputes the price. A click
 * runs the seat-rule check, then the promotion minimum, then submitOrder, which reads all of the
 * cached state to build the order.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.activity.MovieConfirmOrderActivity;
import com.galvalio.o2o.business.movie.model.CinemaFilmItemModel;
import com.galvalio.o2o.business.movie.model.MovieOrderGoodsInfo;
import com.galvalio.o2o.business.movie.model.MovieSeatModel;
import com.galvalio.o2o.business.movie.model.SeatItemModel;
import com.galvalio.o2o.business.movie.utils.MovieSeatUtils;
import com.galvalio.o2o.business.movie.utils.MovieUtils;
import com.galvalio.o2o.business.movie.utils.OrderInfoFactory;
import com.galvalio.o2o.business.movie.utils.SeatSelectionValidator;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 电影座位选择界面底部
 */
public class MovieSeatSelectBottom extends LinearLayout implements ViewWrapper {

    private LinearLayout noneSeatContainer;
    private LinearLayout selectedSeatContainer;

    private TextView priceText;
    private TextView buyButton;
    private TextView supportText;

    private CinemaFilmItemModel.SceneItemModel sceneData;
    /**
     * Both lists are stored only when updateSeats receives a non-empty selection. A null or empty
     * call keeps the previous references.
     */
    private List<SeatItemModel> allSeats;;
    private List<SeatItemModel> selectedSeats;
    /**
     * Set by updatePrice; showEmptyState does not reset it.
     */
    private double totalPrice;
    /**
     * Parsed from text by setSinglePrice; stays 0 if that is never called.
     */
    private double singlePrice;
    private MovieSeatModel.MovieSeatsData seatData;
    /**
     * Passed unchanged into the order info and on to the confirm-order screen.
     */
    private String promotionNum;
    /**
     * Cached by isMinSeatCountReached so the toast below can quote the limit.
     */
    private int minSeatCount;
    /**
     * Filled from the scene's play id just before the confirm screen opens.
     */
    private String playId;

    public MovieSeatSelectBottom(Context context) {
        super(context);
    }

    public MovieSeatSelectBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        noneSeatContainer = (LinearLayout) findViewById(R.id.ll_select_none_movie_seat);
        selectedSeatContainer = (LinearLayout) findViewById(R.id.ll_selected_movie_seat);
        priceText = (TextView) findViewById(R.id.price_movie_seat_select);
        buyButton = (TextView) findViewById(R.id.buy_movie_select_seat);
        supportText = (TextView) findViewById(R.id.support_txt);
        // Starts empty: the price shows 0 and buy stays disabled until updateSeats receives seats.
        showEmptyState();
        buyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The seat-rule check comes first. Only a valid selection is tested against the
                // promotion minimum and then submitted. The context is cast to Activity for the
                // launch.
                if(isSeatSelectionValid()){
                    if(isMinSeatCountReached()) {
                        submitOrder((Activity)getContext());
                    }else {
                        // Quotes the minSeatCount that isMinSeatCountReached has just stored. For
                        // example, with a limit of 4 and 2 seats chosen, the toast shows 4.
                        ToastUtils2.show(ResourceUtils.getString(R.string.ticket_film_seat_min_selected_toast, String.valueOf(minSeatCount)));
                    }
                } else{
                    ToastUtils2.show(R.string.ticket_film_seat_role_not_selected);
                }
            }
        });
    }

    /**
     * Returns true when any link of the promotion limit chain is null. With no limit, a click
     * submits without a minimum-count check.
     */
    private boolean isMinSeatCountReached(){
        // Example: with a limit minimum of 2, one selected seat returns false and two seats return
        // true.
        if (seatData != null && seatData.getPromotionModel() != null && seatData.getPromotionModel().getData() != null
                && seatData.getPromotionModel().getData().getLimit() != null) {
            minSeatCount = seatData.getPromotionModel().getData().getLimit().getMin();
            return selectedSeats.size() >= minSeatCount;
        }
        return true;
    }

    private void submitOrder(Activity activity) {
        // getPlayId is read from sceneData without a null check, so setSceneData must have been
        // called before a click.
        playId = String.valueOf(sceneData.getPlayId());
        final CreateOrderInfo orderInfo = OrderInfoFactory.createOrderInfo(singlePrice, totalPrice, seatData, sceneData,
                selectedSeats, promotionNum);
        final MovieOrderGoodsInfo goodsInfo = OrderInfoFactory.createGoodsInfo(activity, orderInfo, sceneData);
        // A null order opens nothing. goodsInfo has already been built by this point and is not
        // used in that case.
        if (null != orderInfo) {
            // Refundable seat data gives a normal-level notice with the refundable tag; otherwise
            // the notice is a warning with the non-refundable tag. Without seat data, the notice
            // is attached with no level, tag or content set.
            SpecialNotice notice = new SpecialNotice();
            if (seatData != null) {
                if (seatData.isRefundable()) {
                    notice.setLevel(SpecialNotice.NoticeLevel.NORMAL);
                    notice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_refundable));
                } else {
                    notice.setLevel(SpecialNotice.NoticeLevel.WARNING);
                    notice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_un_refundable));
                }
                notice.setContent(seatData.getRefundableMsg());
            }
            orderInfo.setSpecialNotice(notice);
            MovieConfirmOrderActivity.start(activity, orderInfo,goodsInfo,promotionNum,playId);
            // Runs only after start has been called, so it follows each launch of the confirm
            // screen.
            MovieUtils.onConfirmOrderStarted();
        }
    }

    private boolean isSeatSelectionValid() {
        // The seat rules live in SeatSelectionValidator, which receives both the selection and the
        // full seat list.
        return SeatSelectionValidator.isValid(selectedSeats, allSeats);
    }

    @Override
    public View getView() {
        return this;
    }

    public void updateSeats(List<SeatItemModel> selectedSeats,List<SeatItemModel> allSeats) {
        // A null or empty selection shows the empty state.
        if (selectedSeats != null && !CollectionUtils.isEmpty(selectedSeats)) {
            this.selectedSeats = selectedSeats;
            this.allSeats = allSeats;
            // Hides the hint before rebuilding the chips. updatePrice then enables buy.
            noneSeatContainer.setVisibility(View.GONE);
            showSelectedSeats(selectedSeats);
            updatePrice(selectedSeats.size());
            selectedSeatContainer.setVisibility(View.VISIBLE);
        } else {
            showEmptyState();
        }

    }

    public void setPromotionNum(String promotionNum) {
        this.promotionNum = promotionNum;
    }

    public void setSceneData(CinemaFilmItemModel.SceneItemModel SceneItemModel) {
        this.sceneData = SceneItemModel;
    }

    public void setSeatData(MovieSeatModel.MovieSeatsData data) {
        seatData = data;
        // The support line changes only for non-empty provider text. Null seat data or empty text
        // keeps whatever the line already shows.
        if (seatData != null && !TextUtils.isEmpty(seatData.getProviderConf())) {
            supportText.setText(String.format(ResourceUtils.getString(R.string.movie_seat_select_support),
                    seatData.getProviderConf()));
        }
    }

    /**
     * 选择座位为空的状态
     */
    private void showEmptyState() {
        // Passes an integer 0 into the price format, while updatePrice passes a one-decimal
        // string.
        priceText.setText(ResourceUtils.getString(R.string.movie_seat_select_all_price_num, 0));
        buyButton.setEnabled(false);
        noneSeatContainer.setVisibility(View.VISIBLE);
        selectedSeatContainer.setVisibility(View.GONE);
    }

    /**
     * 更新价格
     *
     * @param seatsNum 本次选中的座位数量
     */
    private void updatePrice(int seatsNum) {
        buyButton.setEnabled(true);
        // Example: a single price of 35.5 and 3 seats gives 106.5, which %.1f shows as "106.5".
        totalPrice = calculateTotalPrice(seatsNum);
        String price = ResourceUtils.getString(R.string.movie_seat_select_all_price_num, String.format("%.1f", totalPrice));
        priceText.setText(price);
    }

    private double calculateTotalPrice(int seatsNum) {
        // Returns 0 when no scene has been set, even if a single price exists. Otherwise the
        // result is a plain multiplication.
        double total = 0;
        if (sceneData != null) {
            try {
                total = singlePrice * seatsNum;
            } catch (Exception e) {
            }
        }
        return total;
    }

    /**
     * 展示已选座位
     */
    private void showSelectedSeats(List<SeatItemModel> selectedSeats) {
        // Old chips are removed first so that repeated updateSeats calls do not pile up views.
        selectedSeatContainer.removeAllViews();
        // One LayoutParams with a 5 dp right margin is shared by every chip.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) ScreenUtils.dip2px(getContext(), 5);
        for (SeatItemModel seat : selectedSeats) {
            // Null entries are skipped, so there can be fewer chips than selectedSeats.size(),
            // which still drives the price.
            if (seat != null) {
                MovieSeatItemView item = MovieSeatItemView.inflate(getContext());
                item.setLayoutParams(params);
                StringBuilder sb = new StringBuilder();
                // The row and column labels come from separate string resources and are
                // concatenated with no separator.
                sb.append(ResourceUtils.getString(R.string.ticket_film_seat_n_row, seat.getRow()));
                sb.append(ResourceUtils.getString(R.string.ticket_film_seat_n_column, seat.getColumn()));
                item.setText(sb.toString());
                selectedSeatContainer.addView(item);
            }
        }
    }

    /**
     * Returns the stored list itself, or null if updateSeats has never received a non-empty
     * selection.
     */
    public List<SeatItemModel> getAllSeats() {
        return allSeats;
    }
    
    public List<SeatItemModel> getSelectSeats(){
        return selectedSeats;
    }

    public void setSinglePrice(String singlePrice) {
        // MovieSeatUtils.parsePrice turns the text into the double that calculateTotalPrice
        // multiplies.
        this.singlePrice = MovieSeatUtils.parsePrice(singlePrice);
    }
}
