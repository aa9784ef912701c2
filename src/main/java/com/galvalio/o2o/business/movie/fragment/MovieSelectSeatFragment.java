/*
 * Drives the seat-selection screen for one showing. The scene model passed in the arguments fills
 * the header and the bottom bar. Loading first fetches the seat map, and only after it arrives
 * checks the promotion for the play id and promotion number. The promotion reply is attached to
 * the seat model and sets the single price. Then either the seat grid is built, or, after
 * returning from another screen with request code 189, only the promotion change notice is shown
 * again. The seat model and the promotion number are shared fragment state, updated by these
 * callbacks and by the promotion-change dialog.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.request.MovieSeatRequest;
import com.galvalio.o2o.business.movie.request.PromotionCheckRequest;
import com.galvalio.o2o.business.movie.model.CinemaFilmItemModel;
import com.galvalio.o2o.business.movie.model.MovieSeatModel;
import com.galvalio.o2o.business.movie.model.SeatItemModel;
import com.galvalio.o2o.business.movie.model.SubPromotionCheckModel;
import com.galvalio.o2o.business.movie.mvc.controller.SeatSelectionController;
import com.galvalio.o2o.business.movie.mvc.view.MovieSeatInfoContainer;
import com.galvalio.o2o.business.movie.mvc.view.MovieSeatSelectBottom;
import com.galvalio.o2o.business.movie.mvc.view.MovieSeatSelectContainer;
import com.galvalio.o2o.business.movie.utils.DialogUtils;
import com.galvalio.o2o.business.movie.utils.MovieSeatUtils;
import com.galvalio.o2o.business.movie.utils.MovieUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.List;

public class MovieSelectSeatFragment extends AsyncLoadFragment {

    private MovieSeatSelectBottom seatBottom;
    private MovieSeatSelectContainer seatContainer;
    /**
     * The showing passed in through the arguments; initViews and every request read it, so it must
     * be set before the views are initialised.
     */
    private CinemaFilmItemModel.SceneItemModel sceneModel;
    /**
     * The last seat response, set in loadSeatData's callback and reused by checkPromotion, so a
     * promotion check after returning from another screen works on the seat map loaded earlier.
     */
    private MovieSeatModel seatModel;
    private String playId;
    /**
     * The promotion number sent with each promotion check; it starts from the scene model and is
     * replaced when the user confirms a promotion change, so later checks send the new number.
     */
    private String promotionNumber;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments are read first because initViews dereferences sceneModel.
        initArguments();        
        initViews();                
        MovieUtils.init();
    }

    private void initArguments() {
        Bundle arguments = this.getArguments();
        // Without arguments, or without a scene model under the key, the host activity is finished
        // and playId and promotionNumber are left null.
        if(arguments == null){
            getActivity().finish();
        }else{            
            sceneModel = (CinemaFilmItemModel.SceneItemModel) arguments.getSerializable("movie_select_seat_params_scene_model");
            if (sceneModel == null) {
                getActivity().finish();
                return;
            }
            
            // The long play id is kept as a string for the promotion request, e.g. 12345 becomes
            // "12345"; the seat request takes the long itself.
            playId = String.valueOf(sceneModel.getPlayId());
            
            promotionNumber = sceneModel.getPromotion_number();
        }
    }
    
    private void initViews(){        
        MovieSeatInfoContainer infoContainer = (MovieSeatInfoContainer) mContentView.findViewById(R.id.movie_seat_info_container);
        infoContainer.setData(sceneModel);
                
        seatContainer = (MovieSeatSelectContainer) mContentView.findViewById(R.id.movie_seat_select_container);
        
        setTitle(sceneModel.movieName);
        // The hall name is formatted into the film_seat_screen string resource and shown on the
        // seat container's hall label.
        String hall = ResourceUtils.getString(R.string.film_seat_screen, sceneModel.getHallName());
        seatContainer.getHall().setText(hall);
            
        seatBottom = (MovieSeatSelectBottom) mContentView.findViewById(R.id.movie_seat_select_bottom_container);
        seatBottom.setSceneData(sceneModel);
        // The bottom bar starts with the scene's promotion number; a confirmed promotion change in
        // showPromotionChange replaces it.
        seatBottom.setPromotionNum(promotionNumber);
    }
    
    @Override
    protected void onStartLoading() {
        // Each load starts with the seat request; the promotion check is chained from its success
        // callback.
        loadSeatData();
    }

    private void loadSeatData() {
        // The loading view stays up through both requests; only the promotion callback dismisses
        // it.
        showLoadingView();
        MovieSeatRequest request = new MovieSeatRequest();
        request.setParams(MovieSeatUtils.getSeatParams(sceneModel.getPlayId()));
        request.setCallback(new ResponseCallback<MovieSeatModel>() {
            @Override
            public void onSuccess(MovieSeatModel data) {
                // The response is stored even when it is null or unsuccessful; showSeats judges it
                // after the promotion check.
                seatModel = data;
                
                // false routes the promotion result into showSeats, which builds the seat grid.
                checkPromotion(false);
            }
        });
        request.build().start();
    }
    
    /**
     * isFromOthersReturn picks the follow-up: true only rechecks the promotion notice against the
     * stored seat model, false draws the seats.
     */
    private void checkPromotion(final boolean isFromOthersReturn){        
        final PromotionCheckRequest promotionCheckRequest = new PromotionCheckRequest();
        promotionCheckRequest.setPlayId(playId).setPromotionNumber(promotionNumber);
        promotionCheckRequest.setDataCallback(new ResponseCallback<SubPromotionCheckModel>() {

            @Override
            public void onSuccess(SubPromotionCheckModel data) {
                dismissLoadingView();
                
                // A null or failed promotion reply offers retry, which reloads the seat map as
                // well, or give up, which finishes the activity; the follow-up below still runs.
                if(data == null || !ResponseUtils.isSuccess(data.getStatus())){
                    //request error
                    DialogUtils.showDialog(getActivity(), null, ResourceUtils.getString(R.string.movie_net_error), ResourceUtils.getString(R.string.movie_give_up), ResourceUtils.getString(R.string.movie_retry), false,  new DialogUtils.OnRetryDialogListener() {
                        @Override
                        public void onRetry() {
                            loadSeatData();
                        }

                        @Override
                        public void onGiveUp() {
                            getActivity().finish();
                        }});
                }else{
                    // The promotion reply is attached to the seat payload so showPromotionChange
                    // can read it from the seat model.
                    if(seatModel != null && seatModel.getData() != null){
                        seatModel.getData().setPromotionModel(data);
                    }
                    
                    //set single price
                    if(data.getData() != null)
                        seatBottom.setSinglePrice(data.getData().getPrice());
                }

                // Runs after both branches, so a failed promotion check still leads to the seats
                // or the empty view.
                if(isFromOthersReturn)
                    showPromotionChange(seatModel);
                else
                    showSeats(seatModel);
            }
        });
        promotionCheckRequest.build().start();
    }
    
    private void showSeats(MovieSeatModel data) {
        // Callbacks may arrive after the fragment is detached; nothing is drawn then.
        if(!isAdded()) return;
        
        //the request error
        if(data == null || !ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null){
            // A failed or empty seat reply shows the empty tips view, whose retry reloads both the
            // seats and the promotion.
            EmptyTipsHelper.show(mContentView, new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    loadSeatData();                
                }
            });
            
        //request success
        }else{            
            //show dialog if there're tips
            if(!TextUtils.isEmpty(data.getData().getSystemAvailableMsg()))
                showTipDialog(data.getData().getSystemAvailableMsg());
            
            // A new controller is bound on each successful load, and its selection changes are
            // forwarded to the bottom bar.
            SeatSelectionController controller = new SeatSelectionController();
            controller.bind(seatContainer, data.getData());
            seatBottom.setSeatData(data.getData());            
            controller.setOnSelectionChangedListener(new SeatSelectionController.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged(List<SeatItemModel> selectedSeats, List<SeatItemModel> availableSeats) {
                    seatBottom.updateSelection(selectedSeats, availableSeats);                    
                }
            });

            //show promotion notice
            showPromotionChange(data);
        }
    }

    /**
     * A notice shows only when the promotion reply's change flag equals "1"; a missing level
     * anywhere in the model returns silently.
     */
    private void showPromotionChange(MovieSeatModel data){
        if(data == null || data.getData() == null || data.getData().getPromotionModel() == null || data.getData().getPromotionModel().getData() == null)
            return;
        
        final SubPromotionCheckModel.SubPromotionCheckInfo info = data.getData().getPromotionModel().getData();
        
        if(info.getIsChange().equals("1")){
            DialogUtils.showDialog(getActivity(), null, info.getMessage(), ResourceUtils.getString(R.string.movie_know), false, new DialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming adopts the new price and number in the bottom bar and in
                    // promotionNumber, so the next check sends the new number. It then re-runs
                    // updateSelection with the currently selected seats passed for both lists.
                    seatBottom.setSinglePrice(info.getPrice());
                    seatBottom.setPromotionNum(info.getNumber());
                    promotionNumber = info.getNumber();
                    seatBottom.updateSelection(seatBottom.getSelectSeats(), seatBottom.getSelectSeats());                    
                }
            });
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.movie_select_seat_fragement;
    }
    
    protected void showTipDialog(String message){
        // Confirming the system tip finishes the activity, so a non-empty availability message
        // ends the seat screen once it is acknowledged.
        DialogUtils.showDialog(getActivity(), ResourceUtils.getString(R.string.dialog_title_tip), message, ResourceUtils.getString(R.string.film_confirm), false, new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                getActivity().finish();
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only request code 189 with RESULT_OK triggers a promotion recheck; the seat map is not
        // reloaded.
        if(189==requestCode && resultCode == Activity.RESULT_OK){
            showLoadingView();
            checkPromotion(true);
        }
    }
}
