/*
 * Shows one train ticket order and rebinds the whole page from a HoldSeatModel. setHoldSeatBean
 * hides every optional section, lets the order status choose what to show, starts a payment
 * countdown (status 11) or a 10-second poller (status 10), and builds one row per ticket.
 * refreshOrderInfo fetches the order again through HoldSeatApi and passes the result back to
 * setHoldSeatBean. Pull-to-refresh, the refresh button, the countdown's end, the poller and a
 * successful cancel all use that refresh path. The host must call setEmptyView, setSubscription
 * and setHoldSeatBean before any refresh can run, and release when the page goes away.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.profile.manager.ProfileEventManager;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketOrderInfoActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketOfflineActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketOnlineActivity;
import com.galvalio.o2o.business.trainticket.api.CancelOrderApi;
import com.galvalio.o2o.business.trainticket.api.DeleteOrderApi;
import com.galvalio.o2o.business.trainticket.api.HoldSeatApi;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.business.trainticket.model.VOTicketsTime;
import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.response.HoldSeatModel;
import com.galvalio.o2o.business.trainticket.model.response.OrderCancelModel;
import com.galvalio.o2o.business.trainticket.utils.MoneyFormatter;
import com.galvalio.o2o.business.trainticket.utils.PassengerInfoMasker;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;
import com.galvalio.o2o.business.trainticket.view.progressbar.TextRoundCornerProgressBar;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TrainTicketOrderInfoView extends RelativeLayout {

    /**
     * Countdown for an unpaid order that holds the view only through a WeakReference, so a running
     * timer does not keep the view, and through it the activity, reachable. bindView must be
     * called before start, because onTick and onFinish dereference viewRef without a null check.
     */
    private static class OrderCountDownTimer extends CountDownTimer {

        private WeakReference<TrainTicketOrderInfoView> viewRef;

        public void bindView(TrainTicketOrderInfoView view) {
            this.viewRef = new WeakReference<TrainTicketOrderInfoView>(view);
        }

        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // If the view has been collected, the tick is dropped, but the timer keeps running
            // until it is cancelled.
            TrainTicketOrderInfoView view = viewRef.get();
            if (view != null) {
                // Integer division truncates: 59,950 ms left gives 59 seconds. The interval is 100
                // ms, so the same second is drawn about ten times before it changes.
                int seconds = (int) (millisUntilFinished / 1000);
                view.showCountDown(seconds);
            }
        }

        @Override
        public void onFinish() {
            TrainTicketOrderInfoView view = viewRef.get();
            if (view != null) {
                // When the deadline passes, nothing changes on the device; the order is fetched
                // again so the new state comes from the server.
                view.refreshOrderInfo();
            }
        }
    }
    
    /**
     * Switched to content at the start of every refresh and to the empty state when a refresh
     * fails. It must be set through setEmptyView before refreshOrderInfo runs, or that method
     * throws.
     */
    private EmptyView emptyView;


    /**
     * Host activity, obtained by casting the context in onFinishInflate. It supplies the loading
     * indicator, strings, finish() and the fragment that receives the payment result.
     */
    TrainTicketOrderInfoActivity activity;
    /**
     * Latest order snapshot, replaced on every setHoldSeatBean. Every click handler and API call
     * reads order numbers, phone and amount from it.
     */
    HoldSeatModel holdSeatModel;
    boolean progress99Reached = false;
    /**
     * Both dialogs are built lazily on the first click of their button and reused on later clicks.
     */
    AlertDialog deleteDialog;
    AlertDialog cancelDialog;
    OrderCountDownTimer countDownTimer;
    /**
     * Starts at 25 * 60 * 1000 = 1,500,000 ms. Status 11 replaces it with the server's payment
     * deadline minus the server's current time.
     */
    private int countDownMillis = 25 * 60 * 1000;
    /**
     * Recreated from train_count_down_str on each status-11 bind. showCountDown edits it in place
     * on every tick.
     */
    private StringBuilder countDownText;
    /**
     * Recomputed on each showPayConfirm call. It is true when at least one ticket's assigned seat
     * differs from the booked seat in the "无座" sense.
     */
    private boolean noSeatAssigned;
    /**
     * Owned by the host. Cancel, refresh and delete calls are all added to it, so the host can
     * drop pending callbacks by unsubscribing it.
     */
    public CompositeSubscription subscription;

    /**
     * Set only by a pull or by the refresh button, so the success toast appears for refreshes the
     * user asked for and not for poller or countdown refreshes. The first successful refresh
     * clears it.
     */
    private boolean pullRefreshing = false;
    
    public TrainTicketOrderInfoView(Context context) {
        super(context);
    }

    public TrainTicketOrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainTicketOrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TrainTicketOrderInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * ticketsTimeView is bound in onFinishInflate, so this can only run after inflation. It is
     * made visible here because inflation hides it.
     */
    public void setTrainTimeBean(VOTicketsTime trainTimeBean) {
        ticketsTimeView.setVisibility(VISIBLE);
        ticketsTimeView.setTicketsData(trainTimeBean);
    }

    public void setSubscription(CompositeSubscription subscription) {
        this.subscription = subscription;
    }
    
    public void setEmptyView(EmptyView view){
        this.emptyView = view;
    }

    /**
     * The template keeps its time in characters 2 to 8; each tick overwrites that range of the
     * shared builder. Span ends are exclusive, so 0–2 colors characters 0 and 1 grey, 3–7 colors
     * characters 3 to 6 red, and 8–25 greys the tail. After the replacement the text must be at
     * least 25 characters long, or setSpan throws.
     */
    private void showCountDown(int seconds) {
        countDownText.replace(2, 8, MoneyFormatter.formatSeconds(seconds));
        SpannableString spannableString = new SpannableString(countDownText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.train_color_666666)), 0, 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.train_color_red)), 3, 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.train_color_666666)), 8, 25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stateDescText.setText(spannableString);
    }


    /**
     * Header showing the train times. It stays hidden until setTrainTimeBean supplies data.
     */
    TicketsTimeView ticketsTimeView;
    private RefreshableScrollView scrollView;

    LinearLayout stateLayout;

    TextView stateText;

    LinearLayout amountLayout;
    TextView takeNumText;

    LinearLayout stateDescLayout;
    TextView stateDescText;

    /**
     * Container for the ticket rows. refreshTickets clears and refills it on every bind.
     */
    LinearLayout ticketInfoLayout;

    LinearLayout in30MinuteLayout;
    TextView in30MinuteText;

    LinearLayout returnMoneyLayout;
    LinearLayout returnMoneyTipLayout;
    TextView returnMoneyTipText;
    LinearLayout notReceiveLayout;

    TextView explainText;

    LinearLayout blueBottomLayout;
    LinearLayout redBottomLayout;

    /**
     * Its label doubles as its mode. setHoldSeatBean sets either the refresh string or the
     * back-to-main string, and the click handler compares against those same resources.
     */
    Button mainButton;
    Button deleteButton;
    Button continueBuyButton;
    Button cancelButton;
    Button payButton;

    /**
     * Shown only while the order status is 10; release() stops it.
     */
    TextRoundCornerProgressBar progressBar;

    /**
     * Binds every child view and hides all status-dependent sections, so nothing shows until
     * setHoldSeatBean decides. The cast to TrainTicketOrderInfoActivity means this layout can only
     * be inflated by that activity.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        activity = (TrainTicketOrderInfoActivity) getContext();
        ticketsTimeView = (TicketsTimeView) findViewById(R.id.train_order_passenger_tickets);
        ticketsTimeView.setVisibility(GONE);
        scrollView = (RefreshableScrollView) findViewById(R.id.svTrainOrderInfo);
        // Only pull-down is enabled, so the pull-up callback below is intentionally empty.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Marks the refresh as user-initiated before it starts, so its success path shows
                // the refreshed toast.
                pullRefreshing = true;
                refreshOrderInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
        });
        stateLayout = (LinearLayout) findViewById(R.id.llTrainOrderInfoState);
        stateLayout.setVisibility(GONE);
        stateText = (TextView) findViewById(R.id.tvTrainOrderInfoState);

        amountLayout = (LinearLayout) findViewById(R.id.llTrainOrderInfoAmount);
        amountLayout.setVisibility(GONE);
        takeNumText = (TextView) findViewById(R.id.tvTrainOrderInfoTakeNum);

        stateDescLayout = (LinearLayout) findViewById(R.id.llStateDesc);
        stateDescLayout.setVisibility(GONE);
        stateDescText = (TextView) findViewById(R.id.tvTrainOrderInfoStateDesc);

        ticketInfoLayout = (LinearLayout) findViewById(R.id.llTicketInfo);

        in30MinuteLayout = (LinearLayout) findViewById(R.id.llTrainOrderInfoIn30Minute);
        in30MinuteLayout.setVisibility(GONE);
        in30MinuteText = (TextView) findViewById(R.id.tvTrainOrderInfoIn30Minute);

        returnMoneyLayout = (LinearLayout) findViewById(R.id.btnTrainOrderInfoReturnMoney);
        returnMoneyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler first reports the click to NBSEventTrace and to StatTracker,
                // passing that listener's static join point.
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Opens the offline return screen with the whole order serialized to JSON plus the
                // contact phone. This layout is only made visible by addTicketView, so
                // holdSeatModel is loaded by the time it can be clicked.
                Bundle bundle = new Bundle();
                bundle.putSerializable("TICKET_INFO",
                        GsonProvider.getGson().toJson(holdSeatModel));
                bundle.putSerializable("PHONE", holdSeatModel.getData().getMobilePhone());
                TrainTicketReturnTicketOfflineActivity.start(activity, bundle);
            }
            // One static join point per listener class, built once in the static initializer and
            // not on every click.
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	// Describes this onClick signature and its declaring listener class for the
            	// StatTracker join point.
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$2", "android.view.View", "v", "", "void"), 257);
            }
      

        });
        returnMoneyTipLayout = (LinearLayout) findViewById(R.id.llTrainOrderInfoReturnMoneyTip);
        returnMoneyTipLayout.setVisibility(GONE);
        returnMoneyTipText = (TextView) findViewById(R.id.tvTrainOrderInfoReturnMoneyTip);

        notReceiveLayout = (LinearLayout) findViewById(R.id.llTrainOrderInfoNotReceive);
        notReceiveLayout.setVisibility(GONE);
        notReceiveLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Opens the help page for refunds that were not received, titled with
                // train_h5_how_not_receive_money.
                String url = H5Urls.notReceiveMoneyUrl();
                H5Activity.startWithTitle(getContext(), url, false,
                        activity.getString(R.string.train_h5_how_not_receive_money));
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$3", "android.view.View", "v", "", "void"), 275);
            }
      
        });

        explainText = (TextView) findViewById(R.id.tvTrainOrderInfoExplain);
        explainText.setVisibility(GONE);
        explainText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Records the reserve-tip click before opening the reserve-tip page.
                TrainTicketUtils.onReserveTipClick();
                H5Activity.startWithTitle(getContext(), H5Urls.getReserveTipUrl(), false,
                        activity.getString(R.string.train_h5_reserve_tip));
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$4", "android.view.View", "v", "", "void"), 286);
            }
      
        });

        blueBottomLayout = (LinearLayout) findViewById(R.id.llBlueBottom);
        blueBottomLayout.setVisibility(GONE);
        redBottomLayout = (LinearLayout) findViewById(R.id.llRedBottom);
        redBottomLayout.setVisibility(GONE);

        mainButton = (Button) findViewById(R.id.btnBuyBackTicketOrRefresh);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Picks the action from the current label. The refresh label, set for status 10,
                // refreshes and marks the refresh as user-initiated. The back-to-main label, set
                // for statuses 12 to 14, opens the entry screen. Any other label does nothing.
                if (getResources().getString(R.string.train_order_info_order_refresh)
                        .equals(mainButton.getText().toString())) {
                    TrainTicketUtils.onRefreshClick();
                    pullRefreshing = true;
                    refreshOrderInfo();
                } else if (getResources().getString(R.string.train_order_info_back_2_main)
                        .equals(mainButton.getText().toString())) {
                    // Starts the entry screen first and then finishes this activity, so the order
                    // page is not left on the back stack.
                    TrainTicketEntryActivity.start(getContext());
                    activity.finish();
                }
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$5", "android.view.View", "v", "", "void"), 301);
            }
      
        });
        deleteButton = (Button) findViewById(R.id.btnDeleteOrder);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // The first click builds the dialog; later clicks only show it again.
                if (deleteDialog == null) {
                    deleteDialog = new AlertDialog.Builder(getContext())
                            .setTitle(R.string.train_dialog_delete_order)
                            .setMessage(R.string.train_dialog_delete_order_msg)
                            .setNegativeButton(R.string.train_dialog_wrong, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,dialog,org.aspectj.runtime.internal.Conversions.intObject(which)));
                                    dialog.dismiss();
                                }
                                private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

                                /** Aspectj HOOK */
                                static{
                                	initJoinPoint();
                                }

                                private static void initJoinPoint() {
                                	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
                                	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$6$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 326);
                                }
                          
                            })
                            .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,dialog,org.aspectj.runtime.internal.Conversions.intObject(which)));
                                    dialog.dismiss();
                                    // Only the positive button reaches deleteOrder; the negative
                                    // button just dismisses.
                                    deleteOrder();
                                }
                                private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

                                /** Aspectj HOOK */
                                static{
                                	initJoinPoint();
                                }

                                private static void initJoinPoint() {
                                	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
                                	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$6$1", "android.content.DialogInterface:int", "dialog:which", "", "void"), 333);
                                }
                          
                            }).create();
                }
                deleteDialog.show();
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$6", "android.view.View", "v", "", "void"), 318);
            }
      
        });
        continueBuyButton = (Button) findViewById(R.id.btnContinueBuyTicket);
        continueBuyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Leaves the order page for the entry screen and finishes this activity.
                TrainTicketEntryActivity.start(getContext());
                activity.finish();
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$7", "android.view.View", "v", "", "void"), 346);
            }
      
        });
        cancelButton = (Button) findViewById(R.id.btnCancelOrder);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // The click is recorded before the confirmation dialog appears, so it is counted
                // even when the user declines.
                TrainTicketUtils.onCancelOrderClick();
                if (cancelDialog == null) {
                    cancelDialog = new AlertDialog.Builder(getContext()).setMessage(R.string.train_dialog_cancel_order)
                            .setNegativeButton(R.string.train_dialog_wrong, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,dialog,org.aspectj.runtime.internal.Conversions.intObject(which)));
                                    dialog.dismiss();
                                }
                                private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

                                /** Aspectj HOOK */
                                static{
                                	initJoinPoint();
                                }

                                private static void initJoinPoint() {
                                	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
                                	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$8$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 362);
                                }
                          
                            })
                            .setPositiveButton(R.string.train_dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,dialog,org.aspectj.runtime.internal.Conversions.intObject(which)));
                                    dialog.dismiss();
                                    // Confirming is the only path to cancelOrder from this view.
                                    cancelOrder();
                                }
                                private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

                                /** Aspectj HOOK */
                                static{
                                	initJoinPoint();
                                }

                                private static void initJoinPoint() {
                                	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
                                	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$8$1", "android.content.DialogInterface:int", "dialog:which", "", "void"), 369);
                                }
                          
                            }).create();
                }
                cancelDialog.show();
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$8", "android.view.View", "v", "", "void"), 354);
            }
      
        });
        payButton = (Button) findViewById(R.id.btnPayOrder);
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Paying needs a loaded order with at least one ticket. showPayConfirm reads
                // get(0) from the list and would fail on an empty one.
                if (holdSeatModel == null || holdSeatModel.getData().getOrderItemList() == null
                        || holdSeatModel.getData().getOrderItemList().isEmpty()) {
                    return;
                }
                showPayConfirm();
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$9", "android.view.View", "v", "", "void"), 382);
            }
      
        });
        progressBar = (TextRoundCornerProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(GONE);

        // When the progress bar reports 99, the flag is set and the bar's text changes to
        // train_order_info_knock.
        progressBar.setOnProgress99Lintener(new TextRoundCornerProgressBar.OnProgress99Listener() {
            @Override
            public void onProgress99() {
                progress99Reached = true;
                progressBar.setProgressText(getResources().getString(R.string.train_order_info_knock));
            }
        });

    }

    /**
     * Counts tickets by the seat type that was actually assigned. A ticket booked as "无座" whose
     * cxin lacks "无座" is counted under its rzwName. A ticket booked as a seat whose cxin contains
     * "无座" is counted under "无座". Any other ticket is counted under its zwName. Example: two
     * tickets booked as X, one with "无座" in cxin, give {X:1, 无座:1} and noSeatAssigned true. That
     * opens the confirmation dialog; with no mismatch, payment starts at once.
     */
    private void showPayConfirm() {
        List<HoldSeatModel.DataBean.OrderItemListBean> orderItemListBeen = holdSeatModel.getData().getOrderItemList();

        HashMap<String, Integer> map = new HashMap<>();

        noSeatAssigned = false;
        for (HoldSeatModel.DataBean.OrderItemListBean bean: orderItemListBeen) {
            //预订的座席与实际分配的座席不一致
            if (bean.getZwName().equals("无座") && !bean.getCxin().contains("无座")) {
                noSeatAssigned = true;
                if (map.containsKey(bean.getRzwName())) {
                    int count = map.get(bean.getRzwName());
                    map.put(bean.getRzwName(), count + 1);
                } else {
                    map.put(bean.getRzwName(), 1);
                }
            } else if (!bean.getZwName().equals("无座") && bean.getCxin().contains("无座")) {
                noSeatAssigned = true;
                if (map.containsKey("无座")) {
                    int count = map.get("无座");
                    map.put("无座", count + 1);
                } else {
                    map.put("无座", 1);
                }
            } else {
                if (map.containsKey(bean.getZwName())) {
                    int count = map.get(bean.getZwName());
                    map.put(bean.getZwName(), count + 1);
                } else {
                    map.put(bean.getZwName(), 1);
                }
            }
        }

        if (noSeatAssigned) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            StringBuilder sb = new StringBuilder();
            // The booked part uses the total ticket count and the first ticket's zwName for every
            // ticket. Each map entry is then appended with "、" after it, in HashMap iteration
            // order, which is unspecified.
            sb.append("您预订的是【").append(orderItemListBeen.size()).append("张").append(orderItemListBeen.get(0).getZwName()).append("】，铁路系统分配了");
            for (String key: map.keySet()) {
                sb.append("【").append(map.get(key)).append("张").append(key).append("】").append("、");
            }
            // Removes the "、" after the last entry. The map cannot be empty here, because
            // noSeatAssigned is only set alongside a put.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("，您确定要支付吗？");
            // Confirming goes on to payment; cancelling only closes the dialog and leaves the
            // order unpaid.
            builder.setMessage(sb).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,dialog,org.aspectj.runtime.internal.Conversions.intObject(which)));
                    goToPayment();
                    dialog.dismiss();
                }
                private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

                /** Aspectj HOOK */
                static{
                	initJoinPoint();
                }

                private static void initJoinPoint() {
                	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
                	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$12", "android.content.DialogInterface:int", "dialog:which", "", "void"), 452);
                }
          
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,dialog,org.aspectj.runtime.internal.Conversions.intObject(which)));
                    dialog.dismiss();
                }
                private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

                /** Aspectj HOOK */
                static{
                	initJoinPoint();
                }

                private static void initJoinPoint() {
                	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
                	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$11", "android.content.DialogInterface:int", "dialog:which", "", "void"), 458);
                }
          
            });

            builder.show();
        } else {
            // With no seat mismatch, payment starts without asking.
            goToPayment();
        }
    }

    /**
     * Builds the payment request from fixed constructor values and the order's phone, then adds
     * the payable amount, order number and pay order number. It starts the payment screen for
     * result with request code 8 from the activity's fragment, so that fragment receives the
     * outcome.
     */
    private void goToPayment() {
        CreateOrderInfo orderInfo = new CreateOrderInfo(7056,
                 2010, 5,
                1, holdSeatModel.getData().getMobilePhone());
        orderInfo.setRealPayAmount(holdSeatModel.getData().getAmountAble());
        orderInfo.setOrderId(holdSeatModel.getData().getOrderNum());
        orderInfo.setPayOrderId(holdSeatModel.getData().getPayOrderNo());
        TradeSelectPaymentActivity.startForResult(activity.getFragment(), orderInfo, 8);
        // The pay click is recorded after the payment screen has been launched.
        TrainTicketUtils.onPayClick();
    }

    /**
     * The view is rebound in place on every refresh. Every optional section is first set back to
     * GONE, so a section shown for an earlier status cannot stay on screen. The status switch then
     * turns on what the current status needs.
     */
    public void setHoldSeatBean(HoldSeatModel holdSeatModel) {
        explainText.setVisibility(VISIBLE);

        stateLayout.setVisibility(VISIBLE);
        this.holdSeatModel = holdSeatModel;
        // Converts the order into the header's own model before showing it.
        VOTicketsTime trainTimeBean = new VOTicketsTime();
        trainTimeBean.fromHoldSeat(holdSeatModel);
        setTrainTimeBean(trainTimeBean);

        // For status 11, the remark set here is replaced by the countdown text on the first tick.
        stateDescText.setText(this.holdSeatModel.getData().getRemark());
        takeNumText.setText(this.holdSeatModel.getData().getTicketNo());
        in30MinuteLayout.setVisibility(GONE);
        returnMoneyLayout.setVisibility(GONE);
        returnMoneyTipLayout.setVisibility(GONE);
        notReceiveLayout.setVisibility(GONE);
        amountLayout.setVisibility(GONE);
        stateDescLayout.setVisibility(GONE);

        redBottomLayout.setVisibility(GONE);
        blueBottomLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        mainButton.setVisibility(GONE);

        // Statuses -15 and -11 show the description and the blue bottom bar; -14 shows the amount
        // and the blue bar. Status 10 shows the progress bar and a refresh button; 11 shows the
        // payable amount, description, red bar and countdown. Statuses 12, 13 and 14 show the
        // amount and a back-to-main button. Any other status leaves stateText as it was from the
        // previous bind.
        switch (this.holdSeatModel.getData().getStatus()) {
            case -15:
            case -11:
                stateText.setText(R.string.train_gou_piao_shi_bai);
                stateText.setTextColor(getResources().getColor(R.color.train_color_red));
                stateDescLayout.setVisibility(VISIBLE);
                blueBottomLayout.setVisibility(VISIBLE);
                break;
            case -14:
                stateText.setText(R.string.train_jiao_yi_guan_bi);
                stateText.setTextColor(getResources().getColor(R.color.train_color_666666));
                amountLayout.setVisibility(VISIBLE);
                blueBottomLayout.setVisibility(VISIBLE);
                break;
            case 10:
                stateText.setText(R.string.train_qiang_piao_zhong);
                stateText.setTextColor(getResources().getColor(R.color.train_color_red));
                progressBar.setVisibility(VISIBLE);
                mainButton.setVisibility(VISIBLE);
                mainButton.setText(R.string.train_order_info_order_refresh);
                break;
            case 11:
                // Example: an amountAble of 120.5 becomes "120.5" through Double.toString, then
                // passes through formatAmount and follows the train_dai_fu_kuan label and ": ¥".
                String state =
                        getResources().getString(R.string.train_dai_fu_kuan) + ": ¥"
                                + MoneyFormatter.formatAmount(Double.toString(holdSeatModel.getData().getAmountAble()));
                stateText.setText(state);
                stateText.setTextColor(getResources().getColor(R.color.train_color_red));
                stateDescLayout.setVisibility(VISIBLE);

                redBottomLayout.setVisibility(VISIBLE);
                countDownText = new StringBuilder(getResources().getString(R.string.train_count_down_str));
                // A rebind while the order is still unpaid must cancel the old timer; otherwise
                // two timers would write to the same builder and text.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Both ends of the interval come from server fields, so the device clock does not
                // affect the countdown. A deadline 25 minutes after currentTime gives 1,500,000
                // ms.
                countDownMillis =
                        (int) (TrainTimeUtils.parseToMillis(holdSeatModel.getData().getPaymentTerm()) - TrainTimeUtils.parseToMillis(holdSeatModel
                                .getData().getCurrentTime()));
                // Ticks every 100 ms. The timer is bound before start so that onTick's viewRef is
                // set.
                countDownTimer = new OrderCountDownTimer(countDownMillis, 100);
                countDownTimer.bindView(this);
                countDownTimer.start();
                break;
            case 12:
                stateText.setText(R.string.train_chu_piao_zhong);
                stateText.setTextColor(getResources().getColor(R.color.train_color_red));
                amountLayout.setVisibility(VISIBLE);
                mainButton.setVisibility(VISIBLE);
                mainButton.setText(R.string.train_order_info_back_2_main);
                break;
            case 13:
                stateText.setText(R.string.train_gou_piao_cheng_gong);
                stateText.setTextColor(getResources().getColor(R.color.train_color_cyan));
                amountLayout.setVisibility(VISIBLE);
                mainButton.setVisibility(VISIBLE);
                mainButton.setText(R.string.train_order_info_back_2_main);
                break;
            case 14:
                stateText.setText(R.string.train_jiao_yi_wan_cheng);
                stateText.setTextColor(getResources().getColor(R.color.train_color_cyan));
                amountLayout.setVisibility(VISIBLE);
                mainButton.setVisibility(VISIBLE);
                mainButton.setText(R.string.train_order_info_back_2_main);
                break;
            default:
                break;
        }

        // 抢票中时每10秒刷新一次订单
        if (10 == this.holdSeatModel.getData().getStatus()) {
            if (timerObservable == null) {
                // The interval emits on the main thread, with the first tick 10 seconds after
                // subscribing.
                timerObservable = rx.Observable.interval(10L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                    }).doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                        }
                    });
                // Kept in its own field and not in the shared CompositeSubscription, so a status
                // change or release can stop only the poller.
                timerSubscription = timerObservable.subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        refreshOrderInfo();
                    }
                    });
            }
        } else {
            if (timerSubscription != null) {
                timerSubscription.unsubscribe();
            }
            timerObservable = null;
        }

        // Runs after the reset and the status switch because ticket rows can turn the shared
        // return-money, 30-minute and not-received sections back on. Run earlier, the reset would
        // hide them again.
        refreshTickets();
    }

    private Subscription timerSubscription;
    private rx.Observable timerObservable;
    private void refreshTickets() {
        // Clearing first keeps repeated refreshes from adding duplicate rows.
        ticketInfoLayout.removeAllViews();
        for (HoldSeatModel.DataBean.OrderItemListBean orderItemListBean : holdSeatModel.getData().getOrderItemList()) {
            addTicketView(orderItemListBean);
        }
    }

    /**
     * Inflates one ticket row, fills its passenger, seat and price, then picks its status text and
     * buttons. The order status is applied first and the ticket's own status second. It can also
     * reveal shared order-level sections of the outer view.
     */
    private void addTicketView(HoldSeatModel.DataBean.OrderItemListBean orderItemListBean) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View ticketView = inflater.inflate(R.layout.train_order_info_ticket, null);

        TextView passengerNameText = (TextView) ticketView.findViewById(R.id.tvTrainPassengerName);
        TextView personTypeText = (TextView) ticketView.findViewById(R.id.tvPersonType);
        TextView levelText = (TextView) ticketView.findViewById(R.id.tvLevel);
        TextView idText = (TextView) ticketView.findViewById(R.id.tvTrainPassengerID);
        TextView zuoWeiText = (TextView) ticketView.findViewById(R.id.tvTrainTicketZuoWei);
        TextView amountText = (TextView) ticketView.findViewById(R.id.tvTrainOrderAmount);
        TextView ticketStatusText = (TextView) ticketView.findViewById(R.id.tvTrainTicketStatus);
        LinearLayout btnLayout = (LinearLayout) ticketView.findViewById(R.id.llTrainOrderInfoBtn);
        final Button progressButton = (Button) ticketView.findViewById(R.id.btnRefundProgress);
        final Button endorseButton = (Button) ticketView.findViewById(R.id.btnTrainOrderInfoEndorse);
        Button returnButton = (Button) ticketView.findViewById(R.id.btnTrainOrderInfoReturnTicket);

        // Every per-row button starts hidden; only the status switches below make any of them
        // visible.
        btnLayout.setVisibility(GONE);
        progressButton.setVisibility(GONE);
        progressButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // The refund-progress page is keyed by this ticket's srcItemId and the current
                // platform user id, passed as query parameters.
                String url =
                        H5Urls.getRefundProgressUrl() + "?orderId=" + orderItemListBean.getSrcItemId()
                                + "&puid=" + GalvalioAccountManager.getInstance().getPlatformUserId();
                H5Activity.start(getContext(), url, false);

            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$16", "android.view.View", "v", "", "void"), 633);
            }
      
        });
        endorseButton.setVisibility(GONE);
        endorseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));

            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$17", "android.view.View", "v", "", "void"), 650);
            }
      
        });
        returnButton.setVisibility(GONE);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
            	StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this,this,v));
                // Opens the online return screen for this single ticket, passing it as JSON with
                // the order's contact phone.
                Bundle bundle = new Bundle();
                bundle.putString("TICKET_INFO",
                        GsonProvider.getGson().toJson(orderItemListBean));
                bundle.putString("PHONE", holdSeatModel.getData().getMobilePhone());
                TrainTicketReturnTicketOnlineActivity.start(getContext(), bundle);
            }
            private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

            /** Aspectj HOOK */
            static{
            	initJoinPoint();
            }

            private static void initJoinPoint() {
            	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TrainTicketOrderInfoView.java", TrainTicketOrderInfoView.  class);
            	joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.TrainTicketOrderInfoView$18", "android.view.View", "v", "", "void"), 656);
            }
      
        });
        passengerNameText.setText(orderItemListBean.getPassengerseName());
        // The badge follows the first matching flag in the order adult, child, army, student. If
        // none match, the layout's default text and background stay.
        if (orderItemListBean.isAdult()) {
            personTypeText.setText(R.string.train_12306_ticket_type_adult);
            personTypeText.setBackgroundResource(R.drawable.train_tv_blue_bg_yj);
        } else if (orderItemListBean.isChild()) {
            personTypeText.setText(R.string.train_12306_ticket_type_child);
            personTypeText.setBackgroundResource(R.drawable.train_tv_yellow_bg_yj);
        } else if (orderItemListBean.isArmy()) {
            personTypeText.setText(R.string.train_12306_ticket_type_army);
            personTypeText.setBackgroundResource(R.drawable.train_tv_green_bg_yj);
        } else if (orderItemListBean.isStudent()) {
            personTypeText.setText(R.string.train_12306_ticket_type_student);
            personTypeText.setBackgroundResource(R.drawable.train_tv_orange_bg_yj);
        }
        levelText.setText(orderItemListBean.getRzwName());

        StringBuilder idStringBuilder = new StringBuilder();
        // A passport type of "1" is masked with maskIdCard; every other type uses maskOtherId.
        if ("1".equals(orderItemListBean.getPassporttypeSeid())) {
            idText.setText(PassengerInfoMasker.maskIdCard(orderItemListBean.getPassportSeno()));
        } else {
            idText.setText(PassengerInfoMasker.maskOtherId(orderItemListBean.getPassportSeno()));
        }

        zuoWeiText.setText(orderItemListBean.getCxin());
        amountText.setText(MoneyFormatter.formatAmount(orderItemListBean.getPrice()));

        // The order status sets the base row text. For 13, a refundable order (refundTicket 1)
        // shows the return button only on tickets whose orderFlag is 1, together with the shared
        // return-money sections. refundTicket -1 shows the 30-minute notice. Because those
        // sections belong to the outer view, one qualifying ticket is enough to show them.
        switch (holdSeatModel.getData().getStatus()) {
            case 10:
            case 11:
            case -11:
            case -14:
            case -15:
                ticketStatusText.setText(R.string.train_ticket_wei_chu_piao);
                break;
            case 12:
                ticketStatusText.setText(R.string.train_ticket_zheng_zai_chu_piao);
                break;
            case 13:
                ticketStatusText.setText(R.string.train_ticket_yi_chu_piao);
                btnLayout.setVisibility(VISIBLE);
                if (holdSeatModel.getData().getRefundTicket() == 1
                        && orderItemListBean.getOrderFlag() == 1) {
                    returnButton.setVisibility(VISIBLE);
                    returnMoneyLayout.setVisibility(VISIBLE);
                    returnMoneyTipLayout.setVisibility(VISIBLE);
                } else if (holdSeatModel.getData().getRefundTicket() == -1) {
                    in30MinuteLayout.setVisibility(VISIBLE);
                }
                break;
            default:
                break;
        }

        // The ticket's own status is applied after the order status and overrides its text.
        // Example: order status 13 with ticket status 22 shows train_ticket_yi_tui_piao, while a
        // return button made visible above stays visible. Each listed code shows the
        // refund-progress button and the not-received link; -23 and -20 also show the return-money
        // sections.
        switch (orderItemListBean.getTicketStatus()) {
            case -23:
                ticketStatusText.setText(R.string.train_ticket_tui_kuan_shi_bai);
                btnLayout.setVisibility(VISIBLE);
                progressButton.setVisibility(VISIBLE);
                notReceiveLayout.setVisibility(VISIBLE);
                returnMoneyLayout.setVisibility(VISIBLE);
                returnMoneyTipLayout.setVisibility(VISIBLE);
                break;
            case -20:
                ticketStatusText.setText(R.string.train_ticket_tui_piao_shi_bai);
                btnLayout.setVisibility(VISIBLE);
                progressButton.setVisibility(VISIBLE);
                notReceiveLayout.setVisibility(VISIBLE);
                returnMoneyLayout.setVisibility(VISIBLE);
                returnMoneyTipLayout.setVisibility(VISIBLE);
                break;
            case 20:
                ticketStatusText.setText(R.string.train_ticket_tui_piao_shen_he_zhong);
                btnLayout.setVisibility(VISIBLE);
                progressButton.setVisibility(VISIBLE);
                notReceiveLayout.setVisibility(VISIBLE);
                break;
            case 21:
                ticketStatusText.setText(R.string.train_ticket_tui_kuan_shen_he_zhong);
                btnLayout.setVisibility(VISIBLE);
                progressButton.setVisibility(VISIBLE);
                notReceiveLayout.setVisibility(VISIBLE);
                break;
            case 22:
                ticketStatusText.setText(R.string.train_ticket_yi_tui_piao);
                btnLayout.setVisibility(VISIBLE);
                progressButton.setVisibility(VISIBLE);
                notReceiveLayout.setVisibility(VISIBLE);
                break;
            case 23:
                ticketStatusText.setText(R.string.train_ticket_yi_tui_kuan);
                btnLayout.setVisibility(VISIBLE);
                progressButton.setVisibility(VISIBLE);
                notReceiveLayout.setVisibility(VISIBLE);
                break;
            default:
                break;

        }

        // The row is added only after all of its fields and visibility are set.
        ticketInfoLayout.addView(ticketView);

    }

    /**
     * Shows a loading indicator the user cannot dismiss, then cancels using the order number and
     * transaction id. On success it notifies ProfileEventManager, shows the server's message and
     * refreshes. On error it shows the error text. onFinish hides the loading indicator. The call
     * is added to the host's subscription so the host can drop it.
     */
    public void cancelOrder() {
        activity.setLoadingCancelable(false);
        activity.showLoading();
        subscription.add(CancelOrderApi.request(holdSeatModel.getData().getOrderNum(),
                holdSeatModel.getData().getTransactionid(), new ApiCallback<OrderCancelModel>() {
                    @Override
                    public void onSuccess(OrderCancelModel orderCancelModel) {
                        ProfileEventManager.getInstance().notifyChanged();
                        ToastUtils.show(orderCancelModel.getMessage());
                        refreshOrderInfo();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        super.onError(errorMessage);
                        ToastUtils.show(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        activity.hideLoading();
                    }
                }));

    }

    /**
     * Fetches the order again by its current order number. The success toast appears only when
     * pullRefreshing was set. A result that is still status 10 is ignored, so the screen and
     * poller stay as they are while the order waits; any other status rebinds everything. Requires
     * emptyView, subscription and holdSeatModel to be set.
     */
    public void refreshOrderInfo() {
        emptyView.showContent();
    	
        subscription.add(HoldSeatApi.request(holdSeatModel.getData().getOrderNum(), new ApiCallback<HoldSeatModel>() {
            @Override
            public void onSuccess(HoldSeatModel holdSeatModel) {
                if (pullRefreshing) {
                    pullRefreshing = false;
                    ToastUtils.show(ResourceUtils.getString(R.string.train_order_info_refresh));
                }
                if (holdSeatModel.getData().getStatus() != 10) {
                    // Qualified with the outer this because the callback parameter shadows the
                    // holdSeatModel field.
                    TrainTicketOrderInfoView.this.setHoldSeatBean(holdSeatModel);
                }

            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // A failed refresh swaps the page for the empty view; the next refresh switches
                // back with showContent.
                emptyView.showEmpty();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only a pull gesture puts the scroll view into refreshing state. The check leaves
                // it alone when the refresh came from the button, poller, countdown or a cancel.
                if (scrollView.isRefreshing()) {
                    scrollView.onRefreshComplete();
                }
            }
        }));
    }

    /**
     * Deletes by preOrderNum, not orderNum, behind a loading indicator that cannot be dismissed.
     * The transport can succeed while the body status is not 200; then only the server message is
     * shown and the page stays. A status of 200 shows a success toast, opens the entry screen and
     * finishes this activity.
     */
    private void deleteOrder() {
        activity.setLoadingCancelable(false);
        activity.showLoading();
        subscription.add(DeleteOrderApi.request(holdSeatModel.getData().getPreOrderNum(), new ApiCallback<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel baseResponseModel) {
                if (baseResponseModel.getStatus() != 200) {
                    ToastUtils.show(baseResponseModel.getMessage());
                } else {
                    ToastUtils.showRes(R.string.train_order_info_delete_success);
                    TrainTicketEntryActivity.start(activity);
                    activity.finish();
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator after the delete call, regardless of which branch
                // ran.
                activity.hideLoading();
            }
        }));
    }

    /**
     * Stops the progress bar, the payment countdown and the 10-second poller, which sit outside
     * the shared subscription. API calls in the host's CompositeSubscription are not touched here;
     * the host has to unsubscribe them itself.
     */
    public void release() {
        progressBar.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if(timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        timerObservable = null;
    }
}
