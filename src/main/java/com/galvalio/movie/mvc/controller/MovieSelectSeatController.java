/*
 * Drives the seat map on the seat-selection screen. Binding seat data turns every seat into a
 * MovieOptionConfig, hands that list to the SeatSelectView, and answers its select and deselect
 * callbacks by checking the current count against three limits read from the promotion model. One
 * selectedSeats list is shared by manual taps and by the four recommend buttons, which replace it
 * through applyRecommendedSeats. Each change is pushed to the registered SeatSelectionListener.
 * The soft limit notice is posted on the EventBus at most once, while rejected taps are explained
 * with toasts.
 */
package com.galvalio.movie.mvc.controller;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieOptionConfig;
import com.galvalio.movie.model.MovieSeatLimitModel;
import com.galvalio.movie.model.MovieSeatModel;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.movie.mvc.view.MovieSeatSelectContainer;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.SeatListUtils;
import com.galvalio.movie.widget.SeatSelectView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/*
* 此类用于管理座位选择的逻辑控制
 */
public class MovieSelectSeatController extends BaseBinder<MovieSeatSelectContainer,MovieSeatModel.MovieSeatsData> {
    /**
     * Taken from MovieOrderUtils.getMinLimit. Used only in the consistency check at the top of
     * onSeatSelect, where it must not exceed lowerLimit or upperLimit.
     */
    private int minCount;
    /**
     * Taken from MovieOrderUtils.getMaxLimit. Once the selection holds this many seats, the next
     * allowed tap posts the limit notice.
     */
    private int lowerLimit;
    /**
     * 最高选座数量
     */
    private int upperLimit;
    /**
     * The last promotion model read by renderSeats or updatePromotion. It may be null, and it is
     * passed to the MovieOrderUtils limit helpers as it is.
     */
    private SubPromotionCheckModel promotionModel;
    /**
     * Only overwritten when the promotion model and its data are both non-null, so a later bind
     * without promotion data keeps the previous price in the notice text.
     */
    private String  originalPrice;//电影原始单价
    /**
     * Every non-null seat of the last rendered hall, in the order of data.getSeats(). Positions
     * reported by SeatSelectView index into this list.
     */
    private ArrayList<MovieOptionConfig> allSeats = new ArrayList<>();
    /**
     * Seats chosen so far by tap or by recommend button. renderSeats does not clear it, so a
     * rebind keeps the earlier selection.
     */
    private ArrayList<MovieOptionConfig> selectedSeats = new ArrayList<>();
    /**
     * This is set the first time the limit notice is posted, so the EventBus message fires at
     * most once per controller. Nothing here resets it, so a rebind does not post it again.
     */
    private boolean limitNoticeShown = false;
    /**
     * Snapshot of the three limits given to the listener, rebuilt each time the limits are
     * recomputed.
     */
    private MovieSeatLimitModel seatLimit;
    /**
     * Null until setListener is called; notifyListener does nothing while it is null.
     */
    private SeatSelectionListener listener;


    @Override
    public void bind(final MovieSeatSelectContainer container, MovieSeatModel.MovieSeatsData data) {
        // A null data argument leaves both the controller and the view exactly as they were.
        if(data != null) {
            renderSeats(container, data);
        }
    }

    private void renderSeats(MovieSeatSelectContainer container, MovieSeatModel.MovieSeatsData data) {
        // With no seats, the method returns before any field, view or recommend button is touched.
        if (CollectionUtils.isEmpty(data.getSeats())) {
            return;
        }
        final SeatSelectView seatSelectView = container.getSeatSelectView();
        promotionModel = data.getPromotionModel();
        // The three limits are read fresh on every render; the click callbacks below read the
        // fields at tap time, not at registration.
        minCount = MovieOrderUtils.getMinLimit(promotionModel);
        lowerLimit = MovieOrderUtils.getMaxLimit(promotionModel);
        upperLimit = MovieOrderUtils.getTotalLimit2(promotionModel);
        //电影票原价
        if (promotionModel != null && promotionModel.getData() != null) {
            originalPrice = data.getPromotionModel().getData().getOriginalPrice();
        }

        seatLimit = new MovieSeatLimitModel(minCount, lowerLimit, upperLimit);

        allSeats = convertAllSeats(data);
        seatSelectView.setSeatList(allSeats);
        // The callbacks capture this controller, so a later updatePromotion changes the limits
        // used by the next tap without re-registering.
        seatSelectView.setOnSeatSelectClickListener(new SeatSelectView.OnSeatSelectClickListener() {
            @Override
            public boolean onSeatSelect(int position) {
                boolean result = false;
                // Inconsistent limits reject every tap. For example, minCount 3 with lowerLimit 2
                // shows the max-selected toast formatted with 0 and returns false.
                if (minCount > lowerLimit || minCount > upperLimit || lowerLimit > upperLimit) {
                    ToastUtils2.show(ResourceUtils.getString(R.string.ticket_film_seat_max_selected_toast, 0));
                } else {
                    // Uses the count before this tap. With lowerLimit 2 and upperLimit 4, the
                    // third tap (size 2) posts the notice once and is accepted, the fourth (size
                    // 3) is accepted quietly, and the fifth (size 4) falls to the else branch and
                    // is rejected.
                    if (selectedSeats.size() >= lowerLimit && selectedSeats.size() < upperLimit) {   //超过最小值提示注意
                        String smsLimitNotice = ResourceUtils.getString(R.string.movie_seats_limit_notice,
                               lowerLimit, originalPrice);
                        if (upperLimit == lowerLimit) {
                            ToastUtils2.show(ResourceUtils.getString(R.string.ticket_film_seat_max_selected_toast, upperLimit));
                            return false;
                        } else {
                            if (!limitNoticeShown) {
                                limitNoticeShown = true;
                                EventBus.getInstance().post("MOVIE_SELECT_LIMIT_TAG", smsLimitNotice);
                            }
                        }
                    } else {
                        // Covers counts below lowerLimit, which pass through, and counts at or
                        // above upperLimit, which are refused with a toast.
                        if (selectedSeats.size() >= upperLimit) {       //大于等于最大选座
                            ToastUtils2.show(ResourceUtils.getString(R.string.ticket_film_seat_max_selected_toast, upperLimit));
                            return false;
                        }
                    }
                    // An out-of-range position returns false without changing the selection or
                    // notifying.
                    if(position < allSeats.size()){
                        selectedSeats.add(allSeats.get(position));
                        notifyListener(seatLimit);
                        result = true;
                    }
                }
                return result;
            }

            @Override
            public boolean onSeatDeselect(int position) {
                // Guards the allSeats.get calls in unselectSeat and on the next line.
                if(position >= allSeats.size()){
                    return false;
                }
                // unselectSeat drops selected entries by coordinates; the following remove also
                // drops the exact allSeats instance. The listener is notified even if nothing was
                // removed.
                unselectSeat(position);
                selectedSeats.remove(allSeats.get(position));
                notifyListener(seatLimit);
                return true;
            }
        });

        // Recommend buttons are offered only when there are exactly four groups and all of them
        // pass hasValidRecommendSeats; otherwise all four are greyed out.
        if (data.getRecommendSeats() != null && data.getRecommendSeats().length == 4 && hasValidRecommendSeats(data.getRecommendSeats())) {
            bindRecommendButtons(container,seatSelectView,data.getRecommendSeats());
        } else {
            disableRecommendButtons(container);
        }
    }


    /**
     * Maps each group onto the matching allSeats entries and checks it with
     * SeatListUtils.hasSingleSeatGap. The call is the left operand of &&, so all four checks
     * always run, and the result is true only if every one returns true. The caller has already
     * ensured the array has four elements.
     */
    private boolean hasValidRecommendSeats(List<MovieSeatModel.MovieSeatData>[] seats) {
        ArrayList<MovieOptionConfig> one = convertSeats(seats[0]);
        ArrayList<MovieOptionConfig> two = convertSeats(seats[1]);
        ArrayList<MovieOptionConfig> three = convertSeats(seats[2]);
        ArrayList<MovieOptionConfig> four = convertSeats(seats[3]);

        // 校验推荐的四组座位是否都有效
        boolean flag = SeatListUtils.hasSingleSeatGap(findMatchingSeats(four), allSeats);
        flag = SeatListUtils.hasSingleSeatGap(findMatchingSeats(three), allSeats) && flag;
        flag = SeatListUtils.hasSingleSeatGap(findMatchingSeats(two), allSeats) && flag;
        flag = SeatListUtils.hasSingleSeatGap(findMatchingSeats(one), allSeats) && flag;
        return flag;
    }

    /**
     * Package-private so the recommend click listeners can call it. It matches on limit (y) and
     * total (x) as set by the convert methods. An input seat at y 3, x 5 yields every allSeats
     * entry at y 3, x 5; an input with no match adds nothing. The result holds allSeats instances,
     * not the given objects.
     */
    List<MovieOptionConfig> findMatchingSeats(List<MovieOptionConfig> options) {
        List<MovieOptionConfig> result = new ArrayList<>();
        for (MovieOptionConfig sourceSeat : options) {
            int row = sourceSeat.getLimit();
            int col = sourceSeat.getTotal();
            for (MovieOptionConfig option : allSeats) {
                if (row == option.getLimit() && col == option.getTotal()) {
                    result.add(option);
                }
            }
        }
        return result;
    }

    /**
     * The caller must pass an index below allSeats.size(). Entries are matched by x and y
     * coordinates, not by identity.
     */
    private void unselectSeat(int index) {
        if (!CollectionUtils.isEmpty(selectedSeats)) {
            MovieOptionConfig seat = allSeats.get(index);
            int col = seat.getTotal();
            int row = seat.getLimit();
            for (int i = 0; i < selectedSeats.size(); i++) {
                MovieOptionConfig sc = selectedSeats.get(i);
                if (sc != null && sc.getTotal() == col && sc.getLimit() == row) {
                    selectedSeats.remove(sc);
                }
            }
        }

    }

    //推荐选座后校验选座数量是否合理
    private void checkSelectionLimit(){
        // Checks the count after the seats are applied, so the bounds are shifted by one from
        // onSeatSelect. With lowerLimit 2 and upperLimit 4, four recommended seats post the notice
        // once, and five show the toast. Neither case undoes the selection.
        if (selectedSeats.size() > lowerLimit && selectedSeats.size() <= upperLimit) {   //超过最小值提示注意
            String smsLimitNotice = ResourceUtils.getString(R.string.movie_seats_limit_notice, lowerLimit, originalPrice);
            if (upperLimit == lowerLimit) {
                ToastUtils2.show(ResourceUtils.getString(R.string.ticket_film_seat_max_selected_toast, upperLimit));
            } else {
                if (!limitNoticeShown) {
                    limitNoticeShown = true;
                    EventBus.getInstance().post("MOVIE_SELECT_LIMIT_TAG", smsLimitNotice);
                }
            }
        }else if(selectedSeats.size() > upperLimit){
            ToastUtils2.show(ResourceUtils.getString(R.string.ticket_film_seat_max_selected_toast, upperLimit));
        }
    }


    /**
     * Enables the buttons in order. Each one needs its group to hold exactly 1, 2, 3 or 4 seats.
     * The first mismatch greys out all four, including buttons already enabled above, and returns.
     */
    private void bindRecommendButtons(MovieSeatSelectContainer container,final SeatSelectView seatSelectView,List<MovieSeatModel.MovieSeatData>[] recommendSeats) {
        List<MovieOptionConfig> one = convertSeats(recommendSeats[0]);
        List<MovieOptionConfig> two = convertSeats(recommendSeats[1]);
        List<MovieOptionConfig> three = convertSeats(recommendSeats[2]);
        List<MovieOptionConfig> four = convertSeats(recommendSeats[3]);

        if (!CollectionUtils.isEmpty(one) && 1 == one.size()) {
            container.getOneTv().setClickable(true);
            container.getOneTv().setTextColor(ColorUtils.getColor2(R.color.fc_666666));
            container.getOneTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button);
            container.getOneTv().setOnClickListener(new RecommendOneClickListener(this, seatSelectView, one));
        } else {
            disableRecommendButtons(container);
            return;
        }

        if (!CollectionUtils.isEmpty(two) && 2 == two.size()) {
            container.getTwoTv().setClickable(true);
            container.getTwoTv().setTextColor(ColorUtils.getColor2(R.color.fc_666666));
            container.getTwoTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button);
            container.getTwoTv().setOnClickListener(new RecommendTwoClickListener(this, seatSelectView, two));
        } else {
           disableRecommendButtons(container);
            return;
        }

        if (!CollectionUtils.isEmpty(three) && 3 == three.size()) {
            container.getThreeTv().setClickable(true);
            container.getThreeTv().setTextColor(ColorUtils.getColor2(R.color.fc_666666));
            container.getThreeTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button);
            container.getThreeTv().setOnClickListener(new RecommendThreeClickListener(this, seatSelectView, three));
        } else {
            disableRecommendButtons(container);
            return;
        }

        if (!CollectionUtils.isEmpty(four) && 4 == four.size()) {
            container.getFourTv().setClickable(true);
            container.getFourTv().setTextColor(ColorUtils.getColor2(R.color.fc_666666));
            container.getFourTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button);
            container.getFourTv().setOnClickListener(new RecommendFourClickListener(this, seatSelectView, four));
        } else {
            disableRecommendButtons(container);
        }
    }

    /**
     * Resets all four buttons to unclickable and grey. Click listeners set earlier stay attached
     * to the views.
     */
    private void disableRecommendButtons(MovieSeatSelectContainer container) {
        container.getOneTv().setClickable(false);
        container.getOneTv().setTextColor(ColorUtils.getColor2(R.color.fc_e6e6e6));
        container.getOneTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button_gary);

        container.getTwoTv().setClickable(false);
        container.getTwoTv().setTextColor(ColorUtils.getColor2(R.color.fc_e6e6e6));
        container.getTwoTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button_gary);

        container.getThreeTv().setClickable(false);
        container.getThreeTv().setTextColor(ColorUtils.getColor2(R.color.fc_e6e6e6));
        container.getThreeTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button_gary);
        container.getFourTv().setClickable(false);

        container.getFourTv().setTextColor(ColorUtils.getColor2(R.color.fc_e6e6e6));
        container.getFourTv().setBackgroundResource(R.drawable.movie_shape_recommend_seat_button_gary);
    }


    /**
     * Replaces the selection rather than adding to it, and skips null entries. checkSelectionLimit
     * only warns, so the seats are applied whatever the count. The listener is notified before the
     * view is asked to show the seats, and the view receives the list as given.
     */
    void applyRecommendedSeats(SeatSelectView seatSelectView, List<MovieOptionConfig> seats) {
        // 先把之前的状态清了
        selectedSeats.clear();
        for (MovieOptionConfig option : seats) {
            if (option != null) {
                selectedSeats.add(option);
            }
        }
        checkSelectionLimit();
        notifyListener(seatLimit);
        seatSelectView.selectSeats(seats, true);
    }

    /**
     * 修改相关的限票
     */
    public void updatePromotion(MovieSeatModel.MovieSeatsData data){
        // Repeats the limit setup from renderSeats. It does not touch the seats, the selection,
        // the buttons or the listener, and it sends no notification. data must not be null.
        promotionModel = data.getPromotionModel();
        minCount = MovieOrderUtils.getMinLimit(promotionModel);
        lowerLimit = MovieOrderUtils.getMaxLimit(promotionModel);
        upperLimit = MovieOrderUtils.getTotalLimit2(promotionModel);
        //电影票原价
        if (promotionModel != null && promotionModel.getData() != null) {
            originalPrice = data.getPromotionModel().getData().getOriginalPrice();
        }
        seatLimit = new MovieSeatLimitModel(minCount, lowerLimit, upperLimit);

    }

    /**
     * 座位改变的通知
     */
    private void notifyListener(MovieSeatLimitModel limitModel) {
        // Passes the controller's own list fields, so the listener sees later changes to them
        // unless it makes its own copy.
        if (listener != null) {
            listener.onSeatsChanged(selectedSeats, allSeats,limitModel);
        }
    }

    /**
     * code is the index in the source list, and nulls are skipped, so codes can have gaps: [A,
     * null, B] gives codes 0 and 2. total takes the x coordinate, limit the y coordinate, detail
     * the column and hint the row. label is "F" for available seats and "B" otherwise. Null or
     * empty input gives an empty list.
     */
    private ArrayList<MovieOptionConfig> convertSeats(List<MovieSeatModel.MovieSeatData> seatDataList) {
        ArrayList<MovieOptionConfig> result = new ArrayList<>();
        if(CollectionUtils.isEmpty(seatDataList)){
            return result;
        }

        for (int i = 0; i < seatDataList.size(); i++) {
            MovieSeatModel.MovieSeatData seatData = seatDataList.get(i);
            if (seatData != null) {
                MovieOptionConfig option = new MovieOptionConfig();
                option.setCode(i);
                option.setNote(seatData.getCineSeatId());
                option.setEnabled(seatData.isAvailable());
                option.setTotal(seatData.getXCoord());
                option.setLimit(seatData.getYCoord());
                option.setDetail(seatData.getColumn());
                option.setHint(seatData.getRow());
                if (seatData.isAvailable()) {
                    option.setLabel("F");
                } else {
                    option.setLabel("B");
                }
                result.add(option);
            }
        }
        return result;
    }

    /**
     * Same mapping as convertSeats, applied to data.getSeats(). The caller has already checked
     * that list is not empty. Tap positions index this result, which can differ from code when
     * null seats were skipped.
     */
    private ArrayList<MovieOptionConfig> convertAllSeats(MovieSeatModel.MovieSeatsData data) {
        ArrayList<MovieOptionConfig> result = new ArrayList<>();
        for (int i = 0; i < data.getSeats().size(); i++) {
            MovieSeatModel.MovieSeatData seatData = data.getSeats().get(i);
            if (seatData != null) {
                MovieOptionConfig option = new MovieOptionConfig();
                option.setCode(i);
                option.setNote(seatData.getCineSeatId());
                option.setEnabled(seatData.isAvailable());
                option.setTotal(seatData.getXCoord());
                option.setLimit(seatData.getYCoord());
                option.setDetail(seatData.getColumn());
                option.setHint(seatData.getRow());
                if (seatData.isAvailable()) {
                    option.setLabel("F");
                } else {
                    option.setLabel("B");
                }
                result.add(option);
            }
        }
        return result;
    }
    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(SeatSelectionListener listener){
        this.listener = listener;
    }

    /**
     * Called after each accepted tap, deselect or recommend click, with the live selection, all
     * seats and the current limits.
     */
    public static interface SeatSelectionListener{
        public void onSeatsChanged(List<MovieOptionConfig> selectedSeats,List<MovieOptionConfig> allSeats, MovieSeatLimitModel seatLimit);
    }
}
