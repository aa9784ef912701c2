/*
 * Drives the seat-selection screen. It reads the showing from its arguments, loads seat data,
 * checks promotion pricing, and hands the seats to a controller that reports picks to the bottom
 * bar. When opened from a web page, only a play id is known, so session details are fetched first
 * and copied into a scene item before seats load; otherwise the serialized scene item is used
 * directly. An unpaid order found in the seat response is offered for cancel or payment before the
 * promotion check runs. The promotion result then either builds the seat map or only refreshes
 * prices. A flag set before opening payment makes onResume reload seats, and an event-bus
 * subscription shows seat-limit messages in a dialog.
 */
package com.galvalio.movie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.movie.R;
import com.galvalio.movie.api.PromotionCheckRequest;
import com.galvalio.movie.api.SeatListRequest;
import com.galvalio.movie.api.SessionDetailRequest;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.MovieOptionConfig;
import com.galvalio.movie.model.MovieSeatLimitModel;
import com.galvalio.movie.model.MovieSeatModel;
import com.galvalio.movie.model.MovieSessionDetailModel;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.movie.mvc.controller.MovieSelectSeatController;
import com.galvalio.movie.mvc.view.MovieSeatInfoContainer;
import com.galvalio.movie.mvc.view.MovieSeatSelectBottom;
import com.galvalio.movie.mvc.view.MovieSeatSelectContainer;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.MovieSessionUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.business.trade.request.CancelOrderRequest;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Description:选座页面
 */
public class MovieSelectSeatFragment extends AsyncLoadFragment {

    /**
     * Holds the shared list of selected seats and the price display; other methods read and clear
     * that list through it.
     */
    private MovieSeatSelectBottom bottomBar;
    private MovieSeatSelectContainer seatContainer;
    private MovieSeatInfoContainer seatInfoContainer;

    /**
     * Set from the "isFromH5" argument, it chooses between the session-detail path and the
     * scene-item path in bindViews and onStartLoading.
     */
    private boolean fromH5;
    /**
     * Comes from the arguments or is built in applySessionDetailResult; loadSeatData reads its
     * play id, so it must be set before seats load.
     */
    private CinemaFilmItemModel.SceneItemModel sceneItem;
    /**
     * Sent with each promotion check and replaced by the number the server returns in
     * applyPromotionInfo or by setPromotionNum.
     */
    private String promotionNum;
    private String playId;
    private String cardId;
    /**
     * Created lazily by showSeats or showOrderDialog and reused across reloads, so its listener
     * and bound data carry over.
     */
    private MovieSelectSeatController seatController;
    /**
     * Last seat response that had seats; checkPromotion attaches its promotion result here so
     * applyPromotionInfo can read it later.
     */
    private MovieSeatModel seatModel;

    //促销提示只显示一次
    private boolean isShowPromotionChange = true;

    /**
     * Count of seats reported by the controller listener, sent as the seat number in the next
     * promotion check; it is 0 when the list is null or empty.
     */
    private int mSelectedSeatsNum;
    /**
     * Kept so onDestroyView can unregister exactly this observable under the same tag.
     */
    private io.reactivex.Observable<String> seatLimitSubscription;
    /**
     * Set just before the payment page opens; onResume consumes it once to clear the selection and
     * reload seats.
     */
    private boolean payIngRefrsh;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments are read before binding because bindViews passes cardId to the bottom bar and
        // branches on fromH5 and sceneItem.
        readArguments();
        bindViews();
        MovieStatHelper.statSeatSelect();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is released in onDestroyView.
        subscribeSeatEventBus();
    }

    private void subscribeSeatEventBus() {
        seatLimitSubscription = EventBus.getInstance().register("MOVIE_SELECT_LIMIT_TAG", String.class);
        // Messages are observed on the main thread because each one opens a dialog fragment.
        seatLimitSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object msg) throws Exception {
                        // The raw Consumer receives Object, so the message is cast back to the
                        // String type it was registered with.
                        showLimitMessage((String) msg);
                    }

                    private void showLimitMessage(@NonNull String msg) throws Exception {
                        MovieOneButtonDialogFragment fragment = MovieOneButtonDialogFragment.newInstance();
                        fragment.setContent(msg);
                        fragment.setButtonText(ResourceUtils.getString(R.string.movie_know));
                        fragment.showDialog(getFragmentManager(), "");
                    }
                }
        );
    }

    /**
     * With no bundle, or with a non-web bundle lacking the scene item, the host activity is
     * finished. Web entries take playId, promotionNum and cardId directly; otherwise they come
     * from the scene item, with the numeric play id turned into a string.
     */
    private void readArguments(){
        Bundle bundle = getArguments();

        if(bundle == null){
            getActivity().finish();
        }else{
            fromH5 = bundle.getBoolean("isFromH5", false);
            if(fromH5){//从H5场次界面过来
                playId = bundle.getString("playId");
                promotionNum = bundle.getString("promotionNum");
                cardId = bundle.getString("cardId");
            }else{
                sceneItem = (CinemaFilmItemModel.SceneItemModel)
                        bundle.getSerializable("movie_select_seat_params_scene_model");
                if(sceneItem == null){
                    getActivity().finish();
                }else {
                    playId = String.valueOf(sceneItem.getPlayId());
                    promotionNum = sceneItem.getPromotion_number();
                    cardId = sceneItem.getCardId();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_select_seat_fragement;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is checked and cleared together, so only the first resume after payment
        // reloads; later resumes keep the selection.
        if (payIngRefrsh) {
            payIngRefrsh = false;
            clearSelectedSeat();
            loadSeatData();
        }
    }

    private void bindViews() {
        seatInfoContainer = (MovieSeatInfoContainer) mContentView.findViewById(R.id.movie_seat_info_container);
        seatContainer = (MovieSeatSelectContainer) mContentView.findViewById(R.id.movie_seat_select_container);
        bottomBar = (MovieSeatSelectBottom) mContentView.findViewById(R.id.movie_seat_select_bottom_container);
        // The bottom bar gets this fragment, the seat container and the card id so it can act on
        // the selection itself.
        bottomBar.setSelectSeatFragment(this);
        bottomBar.setMovieSeatSelectContainer(seatContainer);
        bottomBar.setCardId(cardId);

        // On the web path the scene item is not known yet; the same fill step runs later from
        // applySessionDetailResult.
        if(!fromH5){
            loadCinemaFilmItemInfo();
        }
    }

    /**
     * Fills the info header, title, hall label and bottom bar from sceneItem, so it needs a
     * non-null scene item.
     */
    private void loadCinemaFilmItemInfo(){
        seatInfoContainer.setData(sceneItem);
        setTitle(sceneItem.movieName);

        String hallName = ResourceUtils.getFormattedString(R.string.film_seat_screen, new Object[]{sceneItem.getHallName()});
        seatContainer.getHall().setText(hallName);

        bottomBar.setSceneData(sceneItem);
        bottomBar.setPromotionNum(promotionNum);
    }

    @Override
    protected void onStartLoading() {
        // The loading view shown here is dismissed by whichever callback ends the chain: an error
        // dialog path, the order dialog or the promotion check.
        showLoadingView();
        if(fromH5){
            loadSessionDetailData();
        }else{
            loadSeatData();
        }
    }

    private void loadSessionDetailData(){
        SessionDetailRequest request = new SessionDetailRequest();
        request.setPlayId(playId);

        request.setDataCallback(new DataCallback<MovieSessionDetailModel>() {
            @Override
            public void onDataCallback(MovieSessionDetailModel movieSessionDetailModel) {
                handleSessionDetail(movieSessionDetailModel);
            }

            private void handleSessionDetail(MovieSessionDetailModel sessionDetailModel) {
                // A null response, a failed status and missing data are all treated as a network
                // error. Retry re-requests only the session detail, and giving up finishes the
                // activity.
                if(sessionDetailModel==null || !ResponseUtils.isSuccess(sessionDetailModel.getStatus())||sessionDetailModel.getData()==null){
                    MovieTwoButtonDialogFragment fragment = MovieTwoButtonDialogFragment.newInstance();
                    fragment.setContent(ResourceUtils.getString(R.string.movie_net_error));
                    fragment.setLeftButtonText(ResourceUtils.getString(R.string.movie_give_up));
                    fragment.setRightButtonText(ResourceUtils.getString(R.string.movie_retry));
                    fragment.setListener(new MovieTwoButtonDialogFragment.TwoButtonListener() {
                        @Override
                        public void onLeftClick() {
                            getActivity().finish();
                        }

                        @Override
                        public void onRightClick() {
                            loadSessionDetailData();
                        }
                    });
                    fragment.showDialog(getFragmentManager(), "");
                }else{
                    applySessionDetailResult(sessionDetailModel);
                }
            }
        });
        request.build().start();
    }

    /**
     * Builds a fresh scene item from the detail, passing the argument promotion number into the
     * copy. It then reads playId and promotionNum back from the filled item so later requests use
     * those values.
     */
    private void applySessionDetailResult(MovieSessionDetailModel detailModel){
        sceneItem = new CinemaFilmItemModel.SceneItemModel();
        MovieSessionUtils.copySessionDetail(detailModel.getData(), sceneItem, promotionNum);

        // Must run before loadSeatData, which reads the play id from sceneItem.
        loadCinemaFilmItemInfo();

        playId = String.valueOf(sceneItem.getPlayId());
        promotionNum = sceneItem.getPromotion_number();

        loadSeatData();
    }

    /**
     * The seat request is keyed by sceneItem's play id, converted from long, rather than by the
     * playId field.
     */
    private void loadSeatData() {
        SeatListRequest request = new SeatListRequest();
        request.setPlayId(NumberUtils.longToString(sceneItem.getPlayId()));
        request.setCallback(new DataCallback<MovieSeatModel>() {
            @Override
            public void onDataCallback(MovieSeatModel data) {
                handleData(data);
            }

            public void handleData(MovieSeatModel data) {

                // There are three outcomes. A system message or an empty seat list each shows a
                // dialog that finishes the activity on confirm. Otherwise the model is stored and
                // the loading view stays up while showOrderDialog and then the promotion check
                // continue.
                if (data != null && ResponseUtils.isSuccess(data.getStatus()) && data.getData() != null) {


                    if (!TextUtils.isEmpty(data.getData().getSystemAvailableMsg())) {
                        dismissLoadingView();
                        showMessageDialog(data.getData().getSystemAvailableMsg());
                    } else if(CollectionUtils.isEmpty(data.getData().getSeats())){
                        dismissLoadingView();
                        showMessageDialog(ResourceUtils.getString(R.string.movie_seat_load_fail));
                    } else {
                        seatModel = data;
                        showOrderDialog(seatModel);
                    }

                }else {
                    dismissLoadingView();
                    // Passing null selects the default network-error text; retry reruns
                    // onStartLoading, so the web path refetches the session detail too.
                    showNetErrorDialog(null);
                }
            }
        });
        request.build().start();
    }

    /**
     * Sends playId, promotionNum, the selected-seat count and cardId. isFromReBookSeat is true
     * only from onActivityResult, where the promotion info is reapplied to the existing map;
     * otherwise the full seat map is built.
     */
    private void checkPromotion(final boolean isFromReBookSeat) {
        PromotionCheckRequest request = new PromotionCheckRequest();
        request.setPlayId(playId)
                .setNumber(promotionNum)
                .setSeatNo(NumberUtils.intToString(mSelectedSeatsNum))
                .setCardId(cardId);

        request.setDataCallback(new DataCallback<SubPromotionCheckModel>() {
            @Override
            public void onDataCallback(SubPromotionCheckModel data) {
                handleData(data);
            }

            private void handleData(SubPromotionCheckModel data) {
                // Dismissed before branching, so every result leaves the loading view hidden.
                dismissLoadingView();
                // Retry here goes back to loadSeatData rather than repeating the promotion check.
                // After either branch, the step at the bottom of this method still runs.
                if (data == null || !ResponseUtils.isSuccess(data.getStatus())) {
                    MovieTwoButtonDialogFragment fragment = MovieTwoButtonDialogFragment.newInstance();
                    fragment.setContent(ResourceUtils.getString(R.string.movie_net_error));
                    fragment.setLeftButtonText(ResourceUtils.getString(R.string.movie_give_up));
                    fragment.setRightButtonText(ResourceUtils.getString(R.string.movie_retry));
                    fragment.setListener(new MovieTwoButtonDialogFragment.TwoButtonListener() {
                        @Override
                        public void onLeftClick() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            showLoadingView();
                            loadSeatData();
                        }
                    });
                    fragment.showDialog(getFragmentManager(), "");

                } else {
                    // Storing the result on the seat model is what lets applyPromotionInfo find it
                    // later.
                    if(seatModel != null && seatModel.getData() != null){
                        seatModel.getData().setPromotionModel(data);
                    }
                    if (data.getData() != null) {
                        bottomBar.setSinglePrice(data.getData().getPrice());
                        bottomBar.setOriginalPrice(data.getData().getOriginalPrice());
                    }
                }
                if (isFromReBookSeat) {
                    applyPromotionInfo(seatModel, isFromReBookSeat);
                } else {
                    showSeats(seatModel);
                }

            }
        });
        request.build().start();
    }

    /**
     * Returns early when detached, since everything below touches views and the fragment manager.
     */
    private void showSeats(MovieSeatModel data) {

        if(!isAdded()){
            return;
        }

        //重新请坐前清空所选座位数据
        clearSelectedSeat();

        if(seatController == null) {
            seatController = new MovieSelectSeatController();

        }
        // The controller draws the seats into the container, and the bottom bar gets the same data
        // for its price and limit display.
        seatController.bindData(seatContainer, data.getData());
        bottomBar.setSeatData(data.getData());
        // Keeps the bottom bar and mSelectedSeatsNum in step with the map; for example, picking
        // three seats gives 3 for the next promotion check.
        seatController.setListener(new MovieSelectSeatController.SeatSelectionListener() {
            @Override
            public void onSeatsChanged(List<MovieOptionConfig> seatOptionEntityList, List<MovieOptionConfig> allSoldList, MovieSeatLimitModel seatLimitModel) {
                bottomBar.setSeats(seatOptionEntityList, allSoldList, seatLimitModel);
                if(CollectionUtils.isEmpty(seatOptionEntityList)) {
                    mSelectedSeatsNum = 0;
                } else {
                    mSelectedSeatsNum = seatOptionEntityList.size();
                }
            }
        });
        applyPromotionInfo(data, false);
    }

    /**
     * Does nothing unless the promotion model and its data are both present. It copies price,
     * original price and promotion number, builds seat limits from the promotion, updates the
     * controller, and re-sends the current selection to the bottom bar with those limits.
     */
    private void applyPromotionInfo(MovieSeatModel data, boolean isFromReBookSeat) {

        if (data != null && data.getData() != null && data.getData().getPromotionModel() != null && data.getData().getPromotionModel().getData() != null) {
            SubPromotionCheckModel.SubPromotionCheckInfo info = data.getData().getPromotionModel().getData();
            bottomBar.setSinglePrice(info.getPrice());
            //请设置原价
            bottomBar.setOriginalPrice(info.getOriginalPrice());
            bottomBar.setPromotionNum(info.getNumber());
            promotionNum = info.getNumber();
            // Min, max and total limits are all derived by MovieOrderUtils from the same promotion
            // model.
            MovieSeatLimitModel seatLimitModel = new MovieSeatLimitModel(MovieOrderUtils.getMinLimit(data.getData().getPromotionModel()),
                    MovieOrderUtils.getMaxLimit(data.getData().getPromotionModel()),
                    MovieOrderUtils.getTotalLimit2(data.getData().getPromotionModel()));
            seatController.updatePromotion(data.getData());
            bottomBar.setSeats(bottomBar.getSelectSeats(), bottomBar.getSelectSeats(), seatLimitModel);
            //弹框显示改签后的描述信息
            if (info.getIsChange().equals("1")) {
                String description = "";
                // For a changed promotion, the first dialog joins notice and message as numbered
                // lines. For example, a notice of " Limit 2 " and a message of "Price changed"
                // give "1.Limit 2\n2.Price changed". Once the flag is cleared, only the message
                // shows.
                if (!isShowPromotionChange) {
                    description = info.getMessage();
                } else {
                    isShowPromotionChange = false;
                    if (!TextUtils.isEmpty(info.getNotice())) {
                        description = "1." + info.getNotice().trim() + "\n" + "2." + info.getMessage();
                    } else {
                        description = info.getMessage();
                    }

                }
                MovieOneButtonDialogFragment dialogFragment = MovieOneButtonDialogFragment.newInstance();
                dialogFragment.setButtonText(ResourceUtils.getString(R.string.movie_know));
                dialogFragment.setContent(description);
                dialogFragment.showDialog(getFragmentManager(), "");

            } else {
                // An unchanged promotion shows its notice only if it is non-empty and no notice
                // dialog has been shown yet, and then it clears the flag.
                if (!TextUtils.isEmpty(info.getNotice()) && isShowPromotionChange) {
                    isShowPromotionChange = false;
                    MovieOneButtonDialogFragment dialogFragment = MovieOneButtonDialogFragment.newInstance();
                    dialogFragment.setButtonText(ResourceUtils.getString(R.string.movie_know));
                    dialogFragment.setContent(info.getNotice());
                    dialogFragment.showDialog(getFragmentManager(), "");
                }

            }
        }

    }

    /**
     * Its single confirm button finishes the activity; it is used for system messages and for an
     * empty seat list.
     */
    protected void showMessageDialog(String message) {
        MovieOneButtonDialogFragment fragment = MovieOneButtonDialogFragment.newInstance();
        fragment.setButtonText(ResourceUtils.getString(com.galvalio.movie.R.string.film_confirm));
        fragment.setContent(message);
        fragment.setListener(new MovieOneButtonDialogFragment.OneButtonListener() {
            @Override
            public void onButtonClick() {
                getActivity().finish();
            }
        });
        fragment.showDialog(getFragmentManager(), "");
    }

    /**
     * An empty or null message falls back to the generic network-error text.
     */
    private void showNetErrorDialog(String message) {
        MovieTwoButtonDialogFragment fragment= MovieTwoButtonDialogFragment.newInstance();
        fragment.setContent( TextUtils.isEmpty(message)? ResourceUtils.getString(R.string.movie_net_error):message);
        fragment.setLeftButtonText( ResourceUtils.getString(R.string.movie_give_up));
        fragment.setRightButtonText( ResourceUtils.getString(R.string.movie_retry));
        fragment.setListener(new MovieTwoButtonDialogFragment.TwoButtonListener() {
            @Override
            public void onLeftClick() {
                getActivity().finish();
            }

            @Override
            public void onRightClick() {
                // Retry restarts the whole load chain rather than only the failed request.
                onStartLoading();
            }
        });
        fragment.showDialog(getFragmentManager(), "");
    }

    /**
     * With no pending order number it goes straight to the promotion check. Otherwise it binds the
     * seat data so the map is drawn behind the dialog, dismisses loading, and offers cancel or
     * pay.
     */
    private void showOrderDialog(MovieSeatModel data) {

        if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getOrderNum())) {
            checkPromotion(false);
        } else {
            if(seatController == null) {
                seatController = new MovieSelectSeatController();

            }
            seatController.bindData(seatContainer, data.getData());
            dismissLoadingView();
            final String orderNum = data.getData().getOrderNum();
            String strMsg = data.getData().getOrderMsg();
            MovieTwoButtonDialogFragment fragment = MovieTwoButtonDialogFragment.newInstance();
            fragment.setContent(strMsg);
            fragment.setLeftButtonText(ResourceUtils.getString(R.string.movie_cancel_order));
            fragment.setRightButtonText(ResourceUtils.getString(R.string.movie_immediately_pay));
            fragment.setListener(new MovieTwoButtonDialogFragment.TwoButtonListener() {
                @Override
                public void onLeftClick() {
                    // The cancel callback runs the promotion check whatever the response holds, so
                    // the seat map is built after any reply.
                    CancelOrderRequest request = new CancelOrderRequest(orderNum);
                    request.setDataCallback(new DataCallback<BaseErrorModel>() {
                        @Override
                        public void onDataCallback(BaseErrorModel data) {
                            handleCancelResult(data);
                        }

                        private void handleCancelResult(BaseErrorModel data) {
                            MovieStatHelper.trackRawEventName("MOVIE_SELECTSEAT_CANCELORDER ");
                            checkPromotion(false);
                        }
                    });
                    request.build().start();
                }

                @Override
                public void onRightClick() {
                    MovieStatHelper.trackRawEventName("MOVIE_SELECTSEAT_PAYORDER");
                    // Set before the payment page opens so that returning to this screen reloads
                    // seat availability.
                    payIngRefrsh = true;
                    OrderModule.getModule().getOrderService().openOrderPay(getContext(), orderNum, 0);
                }
            });
            fragment.showDialog(getFragmentManager(), "CancelOrder");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 189, OK rechecks the promotion with isFromReBookSeat set, keeping the
        // current map, while cancel clears the selection and reloads seats. Other codes and
        // results are ignored.
        if (requestCode == 189 && resultCode == Activity.RESULT_OK) {
            showLoadingView();
            checkPromotion(true);
        } else {
            if (requestCode == 189 && resultCode == Activity.RESULT_CANCELED) {
                clearSelectedSeat();
                loadSeatData();
            }
        }
    }

    /**
     * Overrides the number used by the next promotion check; applyPromotionInfo may overwrite it
     * again.
     */
    public void setPromotionNum(String promotionNum) {
        this.promotionNum = promotionNum;
    }

    /**
     * Acts only when seats are selected: it clears the shared list, hides the selected strip,
     * resets the bar, redraws the seat view with none selected and shows the recommend-seat view.
     */
    private void clearSelectedSeat() {
        if (!CollectionUtils.isEmpty(bottomBar.getSelectSeats())) {
            bottomBar.getSelectSeats().clear();
            bottomBar.getmSelectedContainer().setVisibility(View.GONE);
            bottomBar.reset();
            seatContainer.getSeatSelectView().selectSeats(bottomBar.getSelectSeats(), false);
            seatContainer.getRecommendMovieSeat().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the subscription made in onCreate, using the same tag it was registered under.
        EventBus.getInstance().unregister("MOVIE_SELECT_LIMIT_TAG", seatLimitSubscription);
        super.onDestroyView();
    }
}
