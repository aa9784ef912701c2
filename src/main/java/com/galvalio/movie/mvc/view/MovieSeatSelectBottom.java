/*
 * Bottom bar of the seat-selection screen. It keeps the chosen and all seats, shows one removable
 * chip per chosen seat, prices them and starts the order. setSeats fills the bar, while each chip
 * tap removes its seat, deselects it on the seat map and recomputes the same totals. Buying checks
 * the seat layout, then the promotion minimum, and orders either at the promotional total or,
 * after a confirming dialog, at the original price with no promotion. setMovieSeatSelectContainer
 * and setSceneData must be called before a non-empty setSeats or a buy tap, since those paths
 * dereference them.
 */
package com.galvalio.movie.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieConfirmOrderActivity;
import com.galvalio.movie.fragment.MovieSelectSeatFragment;
import com.galvalio.movie.fragment.MovieTwoButtonDialogFragment;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.MovieOptionConfig;
import com.galvalio.movie.model.MovieOrderGoodsInfo;
import com.galvalio.movie.model.MovieSeatLimitModel;
import com.galvalio.movie.model.MovieSeatModel;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.movie.utils.SeatListUtils;
import com.galvalio.movie.widget.SeatSelectView;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class MovieSeatSelectBottom extends LinearLayout implements ViewProvider {
    public MovieSeatSelectBottom(Context context) {
        super(context);
    }

    public MovieSeatSelectBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored by reference from setSeats, not copied; the buy path reads its size as the seat
     * count.
     */
    List<MovieOptionConfig> selectedSeats;

    /**
     * Passed with the chosen seats to the seat-layout check.
     */
    private List<MovieOptionConfig> allSeats;

    private CinemaFilmItemModel.SceneItemModel sceneData;

    /**
     * Per-seat promotional price, applied to the first orderPromotionMaxLimit seats.
     */
    private double singlePrice;

    /**
     * Per-seat original price, applied to seats past orderPromotionMaxLimit and to the
     * no-promotion order.
     */
    private double originalPrice;

    LinearLayout selectedContainer;

    private TextView priceText;

    private TextView buyButton;

    private TextView totalPriceText;

    MovieSelectSeatFragment selectSeatFragment;

    private TextView supportTv;

    private MovieSeatModel.MovieSeatsData seatData;

    /**
     * Promotional total from the last updatePrice, rounded to two decimals; it is submitted when
     * the promotion minimum is met.
     */
    double totalPrice;

    /**
     * Promotion code set by setPromotionNum and sent with the promotional order.
     */
    String promotionNum;

    private String playId;

    private String cardId;

    /**
     * Minimum seat count for the promotion. Each isPromotionSatisfied call refreshes it from the
     * seat data, and the dialog text and order info use it.
     */
    int promotionMinLimit;

    private int orderPromotionMinLimit;

    /**
     * Number of seats priced at singlePrice. It is kept from the previous call when setSeats gets
     * a null limit, and is 0 until first set, which prices every seat at originalPrice.
     */
    private int orderPromotionMaxLimit;

    /**
     * Overall seat cap, passed to the price text and the order info.
     */
    private int orderMaxLimit;

    private int selectedCount;

    /**
     * Parent screen that supplies the seat map, the recommend view and the support text.
     */
    private MovieSeatSelectContainer movieSeatSelectContainer;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        selectedContainer = (LinearLayout) findViewById(R.id.ll_selected_movie_seat);
        priceText = (TextView) findViewById(R.id.price_movie_seat_select);
        buyButton = (TextView) findViewById(R.id.buy_movie_select_seat);
        totalPriceText = (TextView) findViewById(R.id.tv_movie_seat_and_price);
        // This runs before movieSeatSelectContainer can be set, which is why reset null-checks it;
        // the bar starts hidden with buying disabled.
        reset();
        buyButton.setOnClickListener(new MovieSeatSelectBottom$1(this));
    }

    /** The buy button: orders the seats chosen when they leave no single-seat gap. */
    void onBuyClick() {
        // Buying continues only when checkSeatSelection returns true; otherwise a toast is shown.
        if(checkSeatSelection()) {
            // With the promotion minimum met, the promotional total and code go straight to the
            // order.
            if(isPromotionSatisfied()) {
                submitOrder((Activity) getContext(), promotionNum, totalPrice);
            } else {
                MovieTwoButtonDialogFragment dialog = MovieTwoButtonDialogFragment.newInstance();
                // isPromotionSatisfied has just refreshed promotionMinLimit when a limit exists.
                // For example, the tip shows 2 when one seat is chosen and the minimum is 2.
                dialog.setContent(ResourceUtils.getString(R.string.movie_select_seat_tip, NumberUtils.intToString(promotionMinLimit)));
                dialog.setNegativeText(ResourceUtils.getString(R.string.movie_no));
                dialog.setPositiveText(ResourceUtils.getString(R.string.movie_yes));
                dialog.setOnButtonClickListener(new MovieTwoButtonDialogFragment.TwoButtonListener() {
                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                        // Confirming drops the promotion: the fragment's code is cleared and the
                        // order goes with an empty code and the original-price total, e.g. 3 seats
                        // at 40.0 give 120.0.
                        if(selectSeatFragment!=null) {
                            selectSeatFragment.setPromotionNum("");
                        }
                        submitOrder((Activity)getContext(), "", calculateOriginalPrice(selectedSeats.size()));
                    }
                });
                // Needs setSelectSeatFragment to have been called, since that fragment's manager
                // hosts the dialog.
                dialog.showDialog(selectSeatFragment.getFragmentManager(), "");
            }

        }else{
            ToastUtils2.show(R.string.ticket_film_seat_role_not_selected);
        }
    }

    /**
     * Reports whether the chosen seat count reaches the promotion's minimum, and stores that
     * minimum in promotionMinLimit as a side effect. Any missing link in the seat-data chain gives
     * false, which sends the buy path to the dialog. Example: a minimum of 2 gives true for 3
     * seats and false for 1 seat.
     */
    final boolean isPromotionSatisfied() {
        if (seatData != null
                && seatData.getPromotionModel() != null
                && seatData.getPromotionModel().getData() != null
                && seatData.getPromotionModel().getData().getLimit() != null) {
            promotionMinLimit = seatData.getPromotionModel().getData().getLimit().getMin();
        }
        return seatData != null
                && seatData.getPromotionModel() != null
                && seatData.getPromotionModel().getData() != null
                && seatData.getPromotionModel().getData().getLimit() != null
                && selectedSeats.size() >= seatData.getPromotionModel().getData().getLimit().getMin();
    }

    private void submitOrder(Activity activity, String promotionNum, double totalPrice) {
        // Requires sceneData; the play id goes to the confirm screen as text.
        playId = String.valueOf(sceneData.getPlayId());
        
        // When CollectionUtils reports the list empty, the count sent is 0.
        if(CollectionUtils.isEmpty(selectedSeats)){
            selectedCount = 0;
        }else{
            selectedCount = selectedSeats.size();
        }
        
        // The minimum passed is promotionMinLimit, the value last stored by isPromotionSatisfied.
        CreateOrderInfo orderInfo = MovieOrderUtils.buildCreateOrderInfo(singlePrice,
                                                                originalPrice,
                                                                totalPrice,
                                                                seatData,
                                                                sceneData,
                                                                selectedSeats,
                                                                promotionNum,
                                                                promotionMinLimit,
                                                                orderPromotionMaxLimit,
                                                                orderMaxLimit);
        MovieOrderGoodsInfo goodsInfo = MovieOrderUtils.buildGoodsInfo(activity, orderInfo, sceneData);

        // Nothing is launched when no order info was built.
        if(orderInfo != null) {
            //add special notice
            SpecialNotice specialNotice = new SpecialNotice();
            // Without seat data the notice is attached empty. With seat data, refundable tickets
            // get a normal-level tag and the rest a warning-level tag, both carrying the seat
            // data's refund message.
            if(seatData != null) {
                if(seatData.isRefundable()) {
                    specialNotice.setLevel(SpecialNotice.NoticeLevel.NORMAL);
                    specialNotice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_refundable));
                } else {
                    specialNotice.setLevel(SpecialNotice.NoticeLevel.WARNING);
                    specialNotice.setTag(ResourceUtils.getString(R.string.movie_home_ticket_un_refundable));
                }
                
                specialNotice.setContent(seatData.getRefundableMsg());
            }
            
            orderInfo.setSpecialNotice(specialNotice);
            // The seat count is sent as text; the statistic is recorded only after the launch
            // call.
            MovieConfirmOrderActivity.launch(activity, orderInfo, goodsInfo, promotionNum, playId, NumberUtils.intToString(selectedCount),cardId);
            MovieStatHelper.statSeatSelectOk();
        }
    }

    final boolean checkSeatSelection() {
        // onBuyClick proceeds only when this returns true.
        return SeatListUtils.hasSingleSeatGap(selectedSeats, allSeats);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Empty or null input resets the bar. Otherwise the limits are copied when given and the lists
     * are stored, then the chips, price and breakdown text are rebuilt. The limits must be set
     * first because updatePrice and showTotalPrice read them.
     */
    public void setSeats(List<MovieOptionConfig> selectedSeats, List<MovieOptionConfig> allSeats, MovieSeatLimitModel seatLimit) {
        if (selectedSeats == null || CollectionUtils.isEmpty(selectedSeats)) {
            reset();
        } else {
            
            if(seatLimit != null){
                orderPromotionMinLimit = seatLimit.orderPromotionMinLimit;
                orderPromotionMaxLimit = seatLimit.orderPromotionMaxLimit;
                orderMaxLimit = seatLimit.orderMaxLimit;
            }
            
            this.selectedSeats = selectedSeats;
            this.allSeats = allSeats;

            refreshSelectedSeats(selectedSeats);
            updatePrice(selectedSeats.size());
            selectedContainer.setVisibility(VISIBLE);
            showTotalPrice(selectedSeats);
        }
    }

    /**
     * The breakdown text is built by MovieOrderUtils from the count, both limits and both prices,
     * and is rebuilt on every chip removal too.
     */
    private void showTotalPrice(List<MovieOptionConfig> selectedSeats) {
        totalPriceText.setVisibility(VISIBLE);
        
        CharSequence priceStr = MovieOrderUtils.buildSeatPriceText(selectedSeats.size(), 
                orderPromotionMaxLimit, 
                orderMaxLimit, 
                singlePrice, 
                originalPrice);
        
        totalPriceText.setText(priceStr);
    }

    public void setPromotionNum(String promotionNum) {
        this.promotionNum = promotionNum;
    }

    public void setCardId(String cardId){
        this.cardId = cardId;
    }

    public void setSceneData(CinemaFilmItemModel.SceneItemModel sceneData) {
        this.sceneData = sceneData;
    }

    /**
     * When seatData is non-null this needs movieSeatSelectContainer. Support text is only written
     * when the provider config is non-empty, so an empty config leaves the previous text in place.
     */
    public void setSeatData(MovieSeatModel.MovieSeatsData seatData) {
        this.seatData = seatData;
        if(this.seatData != null) {
            supportTv = movieSeatSelectContainer.getSupportTv();
            if (!TextUtils.isEmpty(this.seatData.getProviderConf())) {
                supportTv.setText(String.format(ResourceUtils.getString(R.string.movie_seat_select_support), this.seatData.getProviderConf()));
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Puts the bar back in its no-selection state, and shows the recommend view again once the
        // container is known.
        priceText.setText("0.0");
        buyButton.setEnabled(false);
        selectedContainer.setVisibility(GONE);
        totalPriceText.setVisibility(GONE);
        if (movieSeatSelectContainer != null) {
            movieSeatSelectContainer.getRecommendMovieSeat().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新座位价格
     *
     * @param selectedSeatCount 选择的座位数
     */
    private void updatePrice(int selectedSeatCount) {
        // Buying is enabled here and disabled in reset; when a chip removal empties the list,
        // reset runs after this.
        buyButton.setEnabled(true);
        // The total is rounded to two decimals and stored for submission, but displayed with one
        // decimal, e.g. 100.25 shows as 100.3.
        totalPrice =NumberUtils.roundTwoDecimals(calculatePrice(selectedSeatCount));

        String priceStr = String.format("%.1f", totalPrice);
        priceText.setText(priceStr);
    }

    /**
     * 推荐的总价
     */
    private double calculatePrice(int selectedSeatCount) {
        // Promotional total: the first orderPromotionMaxLimit seats cost singlePrice and the rest
        // cost originalPrice. Example: with prices 30 and 40 and a limit of 2, 3 seats give 30×2 +
        // 40×1 = 100 and 2 seats give 60. Without sceneData the total is 0.
        double price = 0;

        if(sceneData != null) {
            try {
                if(selectedSeatCount > orderPromotionMaxLimit) {
                    price = singlePrice * orderPromotionMaxLimit + originalPrice * (selectedSeatCount - orderPromotionMaxLimit);
                } else {
                    price = singlePrice * selectedSeatCount;
                }
            } catch (Exception e) {
                
            }
        }

        return price;
    }

    /**
     * 原价总价
     */
    final double calculateOriginalPrice(int selectedSeatCount) {
        // Every seat at originalPrice, used when the promotion is declined; 0 without sceneData.
        double price = 0;
        
        if(sceneData != null) {
            try {
                price = selectedSeatCount * originalPrice;
            } catch (Exception e) {
                
            }
        }

        return price;
    }


    /**
     * 显示已经选择的座位
     * 需要显示行
     *
     * @param selectedSeats 已经选择的座位
     */
    private void refreshSelectedSeats(final List<MovieOptionConfig> selectedSeats) {
        // Old chips are cleared first, so each call shows only the current list.
        selectedContainer.removeAllViews();

        final SeatSelectView seatSelectView = movieSeatSelectContainer.getSeatSelectView();

        // One LayoutParams with a 5 dp right margin is shared by all chips.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ScreenUtils.dpToPx(getContext(), 5);
        // The chip row and the recommend view take turns: chips when seats exist, recommendations
        // otherwise.
        if(CollectionUtils.isEmpty(selectedSeats)||selectedSeats.size()<1){
            selectedContainer.setVisibility(View.GONE);
            movieSeatSelectContainer.getRecommendMovieSeat().setVisibility(View.VISIBLE);
        }else{
            selectedContainer.setVisibility(View.VISIBLE);
            movieSeatSelectContainer.getRecommendMovieSeat().setVisibility(View.GONE);
        }

        for (final MovieOptionConfig s : selectedSeats) {
            // Null entries are skipped, so there can be fewer chips than list entries.
            if(s != null) {
                MovieSeatItemView seatView = MovieSeatItemView.inflate(getContext());
                seatView.setLayoutParams(lp);
                // Chip text is the row string filled with the seat's hint, followed by the column
                // string filled with its detail.
                seatView.setSeatNo(ResourceUtils.getString(R.string.ticket_film_seat_n_row, s.getHint()) + ResourceUtils.getString(R.string.ticket_film_seat_n_column, s.getDetail()));
                // The listener is given the list, the seat map and the seat this chip stands for.
                seatView.setOnClickListener(new MovieSeatSelectBottom$2(this, selectedSeats, seatSelectView, s));

                selectedContainer.addView(seatView);
            }
        }

    }

    /** A chosen seat's chip: a tap gives the seat back. */
    void onSeatChipClick(List<MovieOptionConfig> selectedSeats, SeatSelectView seatSelectView, MovieOptionConfig s, View v) {
        // The seat leaves the list before the totals are recomputed, and only then are the chip
        // and the map selection removed. When no chip is left, reset disables buying and the price
        // reads 0.0 again.
        selectedSeats.remove(s);
        updatePrice(selectedSeats.size());
        showTotalPrice(selectedSeats);
        selectedContainer.removeView(v);
        seatSelectView.deselectSeat(s);
        if(selectedContainer.getChildCount() <1) {
            reset();
        }
    }

    public List<MovieOptionConfig> getAllSeats() {
        return allSeats;
    }

    public List<MovieOptionConfig> getSelectSeats() {
        return selectedSeats;
    }

    public void setSinglePrice(String singlePrice) {
        // Prices arrive as text and are parsed through NumberUtils.parseDoubleSafe.
        this.singlePrice = NumberUtils.parseDoubleSafe(singlePrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = NumberUtils.parseDoubleSafe(originalPrice);
    }

    public void setSelectSeatFragment(MovieSelectSeatFragment selectSeatFragment) {
        this.selectSeatFragment = selectSeatFragment;
    }

    public void setMovieSeatSelectContainer(MovieSeatSelectContainer movieSeatSelectContainer) {
        this.movieSeatSelectContainer = movieSeatSelectContainer;
    }

    public LinearLayout getmSelectedContainer() {
        return selectedContainer;
    }
}
