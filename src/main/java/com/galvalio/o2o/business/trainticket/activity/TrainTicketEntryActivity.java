/*
 * Runs the train-ticket search entry screen: the user picks depart and arrive stations, a travel
 * date and a bullet-train-only switch, then starts a train list search. Station choices come back
 * through onActivityResult, and a swap button animates the two station labels past each other
 * while departIsFirst tracks which label now shows which city. Each search saves both cities, the
 * date and a history entry in preferences. The next onCreate restores them, and onResume rebuilds
 * the history list. Two network requests started in onCreate fill the pre-sale day count and a
 * call number; both are held in one CompositeSubscription that onDestroy unsubscribes.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.order.activity.MyOrdersActivity;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.common.TrainSearchState;
import com.galvalio.o2o.business.trainticket.model.response.CityItem;
import com.galvalio.o2o.business.trainticket.model.response.CommonDictModel;
import com.galvalio.o2o.business.trainticket.model.response.DepartArriveCity;
import com.galvalio.o2o.business.trainticket.model.response.PreSaleDaysModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetch;
import com.galvalio.o2o.business.trainticket.request.DictApi;
import com.galvalio.o2o.business.trainticket.request.PreSaleDaysApi;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.ui.adapter.DepartArriveCityAdapter;
import com.galvalio.o2o.business.trainticket.utils.ClickGuard;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;
import com.galvalio.o2o.stat.StatTracker;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.GsonProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Handles every click on the screen in one onClick switch and every history row tap in
 * onItemClick; StatTracker receives a join point for each lifecycle and click method.
 */
public class TrainTicketEntryActivity extends GalvalioBaseAsyncActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView departStationView;
    private TextView arriveStationView;
    private ImageView middleIconView;
    private TextView arrowView;
    private TextView departTimeView;
    private TextView dongcheOnlyView;
    private TextView dongcheSwitchView;
    private TextView queryButton;

    private RelativeLayout departTimeLayout;

    private TextView callTitleView;
    private AlertDialog.Builder dialogBuilder;

    LinearLayout tipFloatLayout;
    ImageView tipFloatButton;

    private ListView historyCitiesList;
    private ArrayAdapter<DepartArriveCity> historyAdapter;
    View bottomView;

    /**
     * The current stations; either may be null until restored or chosen, and submitQuery needs
     * both non-null.
     */
    private CityItem departCity;
    private CityItem arriveCity;

    /**
     * Created in onCreate before either request starts, so loadPreSaleDays and loadCallNumber can
     * add to it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Set only when the dictionary response holds an entry of type 12; read by showCallDialog.
     */
    private String callNumber;

    private View buy12306View;
    private View marker12306View;
    private View myOrdersView;

    /**
     * Toggled by the dongche switch and copied into the query on each search.
     */
    private boolean dcOnly = false;
    /**
     * A single query object reused and refilled by each submitQuery before it is serialized into
     * the bundle.
     */
    private VOTrainFetch queryParams = new VOTrainFetch();

    // true while the depart view shows departCity; flips after each swap animation
    private boolean departIsFirst = true;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because Android refuses to start an activity from a
     * non-Activity context without it.
     */
    public static void start(Context context, boolean dcOnly) {
        Intent query = new Intent(context, TrainTicketEntryActivity.class);
        query.putExtra("", dcOnly);
        if (!(context instanceof Activity)) {
            query.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatTracker.getInstance().trackCreate(Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState));
        // The statistics call runs before super.onCreate so creation is reported even if setup
        // later throws.
        super.onCreate(savedInstanceState);

        subscriptions = new CompositeSubscription();
        // The base views come first, then this screen's views, because the restore steps below
        // write into departStationView, arriveStationView and queryButton.
        initBaseViews();

        initViews();
        bindListeners();

        // The date must be restored before onResume, which shows TrainSearchState.travelDate.
        restoreTravelDate();
        restoreSavedCities();


        // Both requests complete asynchronously, and their callbacks write their state later.
        loadPreSaleDays();
        loadCallNumber();
    }

    private void initViews() {
        departStationView = (TextView) findViewById(R.id.train_depart_station);
        arriveStationView = (TextView) findViewById(R.id.train_arrive_station);
        middleIconView = (ImageView) findViewById(R.id.middle_icon);
        arrowView = (TextView) findViewById(R.id.train_arrow);
        departTimeView = (TextView) findViewById(R.id.train_depart_time);
        dongcheOnlyView = (TextView) findViewById(R.id.train_dongche_only);
        dongcheSwitchView = (TextView) findViewById(R.id.dongche_switch);
        queryButton = (TextView) findViewById(R.id.train_query);

        departTimeLayout = (RelativeLayout) findViewById(R.id.layout_dapart_time);

        tipFloatLayout = (LinearLayout) findViewById(R.id.llTipFloat);
        tipFloatButton = (ImageView) findViewById(R.id.btnTipFloat);

        buy12306View = findViewById(R.id.btn12306BuyTicket);
        marker12306View = findViewById(R.id.tv12306Marker);
        myOrdersView = findViewById(R.id.btnMyOrders);

        historyCitiesList = (ListView) findViewById(R.id.lvHistoryCities);
        bottomView = findViewById(R.id.llTrainHomeBottom);

        // The tip defaults to shown and stays hidden once its close button has stored false.
        boolean isShow = PreferenceUtils.get("isShowTipFloat", true);
        if (isShow) {
            tipFloatLayout.setVisibility(View.VISIBLE);
        } else {
            tipFloatLayout.setVisibility(View.GONE);
        }

        long now = System.currentTimeMillis();
        if (now > TrainTimeUtils.toMillis("")) {
            marker12306View.setVisibility(View.GONE);
        } else {
            marker12306View.setVisibility(View.VISIBLE);
        }

        // Both start hidden.
        historyCitiesList.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }

    private void bindListeners() {
        departStationView.setOnClickListener(this);
        arriveStationView.setOnClickListener(this);
        arrowView.setOnClickListener(this);
        dongcheSwitchView.setOnClickListener(this);
        dongcheOnlyView.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        middleIconView.setOnClickListener(this);
        departTimeLayout.setOnClickListener(this);
        tipFloatLayout.setOnClickListener(this);
        tipFloatButton.setOnClickListener(this);
        buy12306View.setOnClickListener(this);
        myOrdersView.setOnClickListener(this);

        // The history list uses this activity's onItemClick, where the last row clears the
        // history.
        historyCitiesList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        StatTracker.getInstance().trackEvent(Factory.makeJP(onClickJoinPoint, this, this, v));

        // The click is tracked before this check, so even ignored fast repeat clicks are counted.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {

            case R.id.train_depart_station:
                TrainTicketCityActivity.startForResult(this, 101, R.string.train_select_depart_city);
                break;
            case R.id.middle_icon:
                // Arguments are passed in the order the labels currently show them, so swapCities
                // always receives the city in the left slot first.
                if (departIsFirst) {
                    swapCities(departCity, arriveCity);
                } else {
                    swapCities(arriveCity, departCity);
                }
                break;
            case R.id.train_arrive_station:
                TrainTicketCityActivity.startForResult(this, 102, R.string.train_select_arrive_city);
                break;
            case R.id.layout_dapart_time:
                openDatePicker();
                break;
            case R.id.dongche_switch:
                // The selected state of the switch view mirrors dcOnly, so the two never drift
                // apart.
                if (!dcOnly) {
                    dongcheSwitchView.setSelected(true);
                    dcOnly = true;
                } else {
                    dongcheSwitchView.setSelected(false);
                    dcOnly = false;
                }
                break;
            case R.id.train_query:
                // recordQuery runs on every tap, but the search starts only if the button is
                // enabled, which happens only once both cities are set.
                TrainTicketUtils.recordQuery();
                if (queryButton.isEnabled()) {
                    submitQuery();
                }
                break;
            case R.id.btn12306BuyTicket:
                // Logged in with a saved 12306 account reopens this screen with dcOnly set. Logged
                // in without an account goes to the 12306 login. Not logged in, the account login
                // runs first and then launches the 12306 login.
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    if (Train12306AccountManager.getInstance().hasAccount()) {
                        start(this, true);
                    } else {
                        TrainTicket12306LoginActivity.start(this);
                    }
                } else {
                    Intent intent = new Intent(this, TrainTicket12306LoginActivity.class);
                    GalvalioAccountManager.getInstance().launchAfterLogin(this, intent);
                }
                break;
            case R.id.btnMyOrders:
                // A user who is not logged in is sent to the account login, which then opens the
                // orders screen.
                if (!GalvalioAccountManager.getInstance().isLogin()) {
                    Intent itnent = new Intent(this, MyOrdersActivity.class);
                    GalvalioAccountManager.getInstance().launchAfterLogin(this, itnent);
                } else {
                    MyOrdersActivity.start(this);
                }
                break;
            case R.id.btnTipFloat:
                tipFloatLayout.setVisibility(View.GONE);
                // Persisting false makes initViews hide the tip on every later launch.
                PreferenceUtils.put("isShowTipFloat",false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();
            // The date text is refreshed on every resume because the calendar screen or
            // onActivityResult may have changed the shared TrainSearchState.travelDate.
            departTimeView.setText(TrainTimeUtils.formatDisplayDate(TrainSearchState.travelDate));

            TrainTicketUtils.refreshState();

            // Rebuilt on each resume so pairs saved by submitQuery appear when the user returns
            // from the train list.
            refreshHistoryCities();
        } finally {
            StatTracker.getInstance().trackResume(joinPoint);
        }
    }


    @Override
    protected void onDestroy() {
        StatTracker.getInstance().trackDestroy(Factory.makeJP(onDestroyJoinPoint, this, this));

        // Cancels pending dictionary and pre-sale requests so their callbacks no longer touch this
        // destroyed activity's views.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void refreshHistoryCities() {
        // The adapter is created once and reused; later calls only replace its contents.
        if (this.historyAdapter == null) {
            this.historyAdapter = new DepartArriveCityAdapter<DepartArriveCity>(this, R.layout.train_depart_arrive_city);
            this.historyCitiesList.setAdapter(historyAdapter);
        }

        historyAdapter.clear();
        ArrayList<DepartArriveCity> departArriveCities = DepartArriveCity.getDepartArriveCities();
        if (!departArriveCities.isEmpty()) {
            // An empty trailing entry is added only when history exists; onItemClick treats the
            // last position as clear all. With 3 saved pairs the list has 4 rows, and tapping
            // position 3 clears them.
            departArriveCities.add(new DepartArriveCity());
        }
        historyAdapter.addAll(departArriveCities);
    }

    private void loadPreSaleDays() {
        Subscription sub = PreSaleDaysApi.fetchPreSaleDays(new ApiCallback<PreSaleDaysModel>() {
            @Override
            public void onSuccess(PreSaleDaysModel model) {
                super.onSuccess(model);
                // Stored in a static field so other train screens can read the pre-sale day count.
                TrainDateUtils.preSaleDays = model.getData().getPreSaleDays();
            }
        });
        subscriptions.add(sub);
    }

    private void loadCallNumber() {
        Subscription sub = DictApi.fetchCommonDict(12, new ApiCallback<CommonDictModel>() {
            @Override
            public void onSuccess(CommonDictModel model) {
                super.onSuccess(model);
                // Every entry is scanned; if several have type 12 the last one's code is kept, and
                // the call view's listener is set again for each match.
                for (int i = 0; i < model.getData().size(); i++) {
                    CommonDictModel.DataBean dataBean = model.getData().get(i);
                    if (dataBean.getType() == 12) {
                        callNumber = dataBean.getCode();
                        // The call view appears only after a matching entry arrives; with no match
                        // it stays as laid out.
                        findViewById(R.id.tvTrainCall).setVisibility(View.VISIBLE);
                        findViewById(R.id.tvTrainCall).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSEventTrace.onClickEvent(view);
                                StatTracker.getInstance().trackEvent(Factory.makeJP(callViewClickJoinPoint, this, this, view));

                                showCallDialog();
                            }
                        });
                    }
                }
            }
        });
        subscriptions.add(sub);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_activity_ticket_entry;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.train_ticket);
    }

    /**
     * Slides the two labels toward each other's horizontal centre over 500 ms, each from its
     * current translation. Example: the left centre is at 200 and the right at 600, so dx is 400;
     * left goes from 0 to +400 and right from 0 to -400. On the next swap getLocationOnScreen
     * already includes those offsets, so lc is 600, rc is 200, dx is -400, and both views return
     * to 0.
     */
    private void animateSwap(final View left, final View right) {
        float leftX = left.getTranslationX();
        float rightX = right.getTranslationX();

        int[] lo = new int[2];
        left.getLocationOnScreen(lo);
        // Centres are compared, not left edges, so labels of different widths still trade places
        // visually.
        int lc = lo[0] + left.getWidth() / 2;
        int[] ro = new int[2];
        right.getLocationOnScreen(ro);
        int rc = ro[0] + right.getWidth() / 2;

        int dx = rc - lc;
        ObjectAnimator leftOA = ObjectAnimator.ofInt(left, "", 0, dx).setDuration(500);
        leftOA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables the swap button that swapCities disabled, so a new swap cannot start
                // mid-animation.
                middleIconView.setEnabled(true);
            }
        });
        leftOA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // Adds the start offset so the animation continues from wherever earlier swaps
                // left the view.
                left.setTranslationX(value + leftX);
            }
        });
        leftOA.start();

        ObjectAnimator rightOA = ObjectAnimator.ofInt(right, "", 0, dx).setDuration(500);
        leftOA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                middleIconView.setEnabled(true);
            }
        });
        rightOA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The right view moves by the same amount in the opposite direction.
                right.setTranslationX(rightX + value * -1);
            }
        });
        rightOA.start();

        departIsFirst = !departIsFirst;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 39 means a 12306 login finished; on success this screen is opened again with dcOnly
        // set.
        if (requestCode == 39) {
            if (resultCode == RESULT_OK) {
                start(this, true);
            }
        } else {
            // Cancelled picks and results without data are ignored, and the current cities stay.
            if (data != null && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    // Code 101 comes from the depart label. If departIsFirst is false that label
                    // has been swapped into the other slot, so the chosen station updates
                    // arriveCity while the label still shows it.
                    if (requestCode == 101) {
                        if (departIsFirst) {
                            departCity = (CityItem) bundle.getSerializable("TRAIN_CITY_ENTITY");
                            departStationView.setText(departCity.getStationCnName());
                        } else {
                            arriveCity = (CityItem) bundle.getSerializable("TRAIN_CITY_ENTITY");
                            departStationView.setText(arriveCity.getStationCnName());
                        }
                    } else if (requestCode == 102) {
                        // Code 102 is the mirror case for the arrive label.
                        if (departIsFirst) {
                            arriveCity = (CityItem) bundle.getSerializable("TRAIN_CITY_ENTITY");
                            arriveStationView.setText(arriveCity.getStationCnName());
                        } else {
                            departCity = (CityItem) bundle.getSerializable("TRAIN_CITY_ENTITY");
                            arriveStationView.setText(departCity.getStationCnName());
                        }
                    } else if (requestCode == 103) {
                        // Code 103 carries the picked date as the date extra and updates the
                        // shared search state.
                        TrainSearchState.travelDate = data.getStringExtra("date");
                        departTimeView.setText(TrainTimeUtils.formatDisplayDate(TrainSearchState.travelDate));
                    }
                }


                // The button is only ever enabled here, never disabled, once both cities exist.
                if (departCity != null && arriveCity != null) {
                    queryButton.setEnabled(true);
                }

            }
        }

    }

    private void openDatePicker() {
        TrainTicketCalendarActivity.start(this, TrainSearchState.travelDate);
    }

    private void submitQuery() {

        // Picking the same station for both ends stops the search with a toast, and nothing is
        // saved.
        if (departCity.equals(arriveCity)) {
            ToastUtils.show(R.string.train_depart_arrive_station_is_same);
            return;
        }

        Bundle bundle = new Bundle();

        // Needs departCity and arriveCity non-null; onClick calls this only while queryButton is
        // enabled.
        queryParams.setFromStationName(departCity.getStationCnName());
        queryParams.setFromStationCode(departCity.getStationShort());
        queryParams.setToStationName(arriveCity.getStationCnName());
        queryParams.setToStationCode(arriveCity.getStationShort());
        queryParams.setTrainDate(TrainSearchState.travelDate);
        queryParams.setIsFSCity(departCity.getCity());
        queryParams.setIsTSCity(arriveCity.getCity());
        queryParams.setAccurateStationMatch(true);
        queryParams.setContainAllData(true);

        queryParams.setAppendTrainDate(true);

        queryParams.setDcOnly(dcOnly);
        bundle.putSerializable("query", queryParams);

        TrainTicketTrainListActivity.start(this, bundle);
        // 保存查询信息
        Gson gson = GsonProvider.get();
        // The JSON saved here is what restoreSavedCities parses on the next launch.
        PreferenceUtils.put("SELECT_DEPART_CITY", !(gson instanceof Gson) ? gson.toJson(departCity) : NBSGsonInstrumentation.toJson(gson, departCity));
        Gson arriveGson = GsonProvider.get();
        PreferenceUtils.put("SELECT_ARRIVE_CITY", !(arriveGson instanceof Gson) ? arriveGson.toJson(arriveCity) : NBSGsonInstrumentation.toJson(arriveGson, arriveCity));
        // Saved for restoreTravelDate on the next launch.
        PreferenceUtils.put("LAST_DATE", TrainSearchState.travelDate);

        // Adds the pair to the history that refreshHistoryCities shows on the next resume.
        DepartArriveCity.save(departCity, arriveCity);
    }


    private void restoreTravelDate() {
        // Defaults to tomorrow: 24 * 60 * 60 * 1000 is 86,400,000 ms, one day added to the current
        // time and formatted as yyyy-MM-dd.
        TrainSearchState.travelDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
        // The saved date wins only if it is later than tomorrow, so a saved date that is now today
        // or past falls back to tomorrow. With no saved date the default is compared with itself
        // and kept.
        if (TrainTimeUtils.toMillis(PreferenceUtils.get("LAST_DATE", TrainSearchState.travelDate)) > TrainTimeUtils.toMillis(TrainSearchState.travelDate)) {
            TrainSearchState.travelDate = PreferenceUtils.get("LAST_DATE", TrainSearchState.travelDate);
        }
    }

    private void restoreSavedCities() {
        String departCityJson = PreferenceUtils.get("SELECT_DEPART_CITY", "");
        String arriveCityJson = PreferenceUtils.get("SELECT_ARRIVE_CITY", "");
        // Empty strings mean nothing was saved, and the field stays null.
        if (!TextUtils.isEmpty(departCityJson)) {
            Gson gson = GsonProvider.get();
            departCity = (!(gson instanceof Gson) ? gson.fromJson(departCityJson, CityItem.class)
                    : NBSGsonInstrumentation.fromJson(gson, departCityJson, CityItem.class));
            departStationView.setText(departCity.getStationCnName());
        }
        if (!TextUtils.isEmpty(arriveCityJson)) {
            Gson gson = GsonProvider.get();
            arriveCity = (!(gson instanceof Gson) ? gson.fromJson(arriveCityJson, CityItem.class)
                    : NBSGsonInstrumentation.fromJson(gson, arriveCityJson, CityItem.class));
            arriveStationView.setText(arriveCity.getStationCnName());
        }

        // Both cities must be present to search. Otherwise the button is disabled until
        // onActivityResult supplies the missing one.
        if (arriveCity != null && departCity != null) {
            queryButton.setEnabled(true);
        } else {
            queryButton.setEnabled(false);

        }
    }

    private void swapCities(CityItem departItem, CityItem arriveItem) {
        // Does nothing unless both cities are set. The swap button is disabled here and re-enabled
        // when the left animation ends.
        if (departItem != null && arriveItem != null) {
            middleIconView.setEnabled(false);
            // The animation starts before the items are swapped; it moves the views, not their
            // text.
            animateSwap(departStationView, arriveStationView);

            departItem.swap(arriveItem);
        }
    }


    @Override
    protected void initTitleView() {
        super.initTitleView();

        // Inflated with no parent and kept hidden; its click opens the same call dialog as the
        // call view.
        callTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        callTitleView.setVisibility(View.GONE);
        callTitleView.setText(R.string.train_call);
        callTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                StatTracker.getInstance().trackEvent(Factory.makeJP(titleCallClickJoinPoint, this, this, view));

                showCallDialog();
            }
        });
    }

    private void showCallDialog() {
        // The builder is built once, so the dialog's message is the callNumber at the first call;
        // later calls only show it again.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(callNumber).setNegativeButton(R.string.train_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatTracker.getInstance().trackEvent(Factory.makeJP(dialogCancelJoinPoint, this, this, dialog, Conversions.intObject(which)));

                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.train_dialog_call, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatTracker.getInstance().trackEvent(Factory.makeJP(dialogCallJoinPoint, this, this, dialog, Conversions.intObject(which)));

                    dialog.dismiss();
                    // ACTION_DIAL only opens the dialer with the number and needs no call
                    // permission.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("" + callNumber)));
                }
            });
        }
        dialogBuilder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatTracker.getInstance().trackEvent(Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{}));

        // The last row is the empty entry added by refreshHistoryCities, so tapping it clears the
        // stored history and the list.
        if (position == parent.getCount() - 1) {
            DepartArriveCity.clear();
            historyAdapter.clear();
        } else {
            // Any other row restores its depart and arrive cities into the fields and both labels.
            DepartArriveCity item = historyAdapter.getItem(position);
            departCity = item.getDepartCity();
            departStationView.setText(departCity.getStationCnName());

            arriveCity = item.getArriveCity();
            arriveStationView.setText(arriveCity.getStationCnName());
        }
    }
    static {
        // Runs once at class load so every tracking call shares the same static join point data.
        initPointcuts();
    }

    /**
     * These fields have no initializers, so the values set by the earlier static block are not
     * overwritten. An explicit = null here would run after the block and reset them.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart onItemClickJoinPoint;
    private static JoinPoint.StaticPart callViewClickJoinPoint;
    private static JoinPoint.StaticPart titleCallClickJoinPoint;
    private static JoinPoint.StaticPart dialogCancelJoinPoint;
    private static JoinPoint.StaticPart dialogCallJoinPoint;

    private static void initPointcuts() {
        // Each static part pairs an execution kind and a method signature with a number, and the
        // matching tracking call passes it to StatTracker.
        Factory factory = new Factory("TrainTicketEntryActivity.java", TrainTicketEntryActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 118);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity", "android.view.View", "", "", "void"), 193);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity", "", "", "", "void"), 262);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity", "", "", "", "void"), 275);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 578);
        callViewClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 324);
        titleCallClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 546);
        dialogCancelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.content.DialogInterface:int", "dialog:which", "", "void"), 562);
        dialogCallJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.content.DialogInterface:int", "dialog:which", "", "void"), 568);
    }
}
