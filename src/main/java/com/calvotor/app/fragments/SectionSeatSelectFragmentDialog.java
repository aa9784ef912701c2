/*
 * Shows the seat map for one show with the seats of an existing order marked, and lets the user
 * accept, cancel or ask to choose again. onCreateView reads the show id and order seats from the
 * arguments, sets up seat types and starts the remote seat request. When the request succeeds, the
 * callback stores the seats, statuses and show, and OnDataReady turns each seat into a SeatSelect
 * for the view. The buttons finish the host activity and log analytics events; "choose again"
 * first asks for confirmation and then finishes with result 1.
 */
package com.calvotor.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Seat;
import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.net.InfoAPISeat;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.SeatSelect;
import com.calvotor.app.widget.SeatSelectConfiguration;
import com.calvotor.app.widget.SeatSelectView;

import java.util.ArrayList;
import java.util.List;

public class SectionSeatSelectFragmentDialog extends Fragment implements View.OnClickListener {
    private Button mActionBtn;
    private Button mCancelBtn;
    private Button mChooseAgainBtn;
    private TextView mCommendView;
    private SeatSelectConfiguration mConfiguration;
    /**
     * Comma-separated labels of the order's seats, built by getIntentExtra and shown after the
     * recommend label in onCreateView.
     */
    private String mCommendSeatString;
    public String mNRowNColumnFormat;
    private ProgressBar mProgressBarLoading;
    private RelativeLayout mRlContentLayout;
    private ArrayList<Seat> mSeatList;
    private ArrayList<SeatSelect> mSeatSelectList;
    private SeatSelectView mSeatSelectView;
    public ArrayList<String> mSeatStatusList;
    /**
     * Row-column keys of the order's seats; stays null when the arguments carry no
     * "orderSeatList", and OnDataReady checks for that.
     */
    private List<String> mSelectSeat;
    public SparseArray<SeatSelect> mSelectedArray;
    public Show mShowBean;
    private String mShowId;
    private TextView mTextViewScreenName;

    public static final String INTENT_EXTRA_SECTION_ID = "sectionId";
    /**
     * Same value that showCancelDialog passes to setResult.
     */
    public static final int RESULT_ACTIVITY_FINISH = 1;

    /**
     * Starting from "" matters because getIntentExtra appends to this field, and
     * StringBuilder.append of a null String would add the text "null".
     */
    public SectionSeatSelectFragmentDialog() {
        mCommendSeatString = "";
    }

    /**
     * The order matters: getIntentExtra must run before requestSeatData, which needs mShowId. The
     * configuration is set on the view before any seats arrive. The recommend text is set only
     * after getIntentExtra has filled mCommendSeatString.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_dialog_seat_select, null);
        getIntentExtra();
        mActionBtn = (Button) view.findViewById(R.id.btn_dialog_ok);
        mChooseAgainBtn = (Button) view.findViewById(R.id.btn_dialog_choose_again);
        mCancelBtn = (Button) view.findViewById(R.id.btn_discount_seat_menu_cancel);
        mCommendView = (TextView) view.findViewById(R.id.tv_dialog_recommend_seat);
        mTextViewScreenName = (TextView) view.findViewById(R.id.tv_screen_name);
        mSeatSelectView = (SeatSelectView) view.findViewById(R.id.select_seat_view);
        mRlContentLayout = (RelativeLayout) view.findViewById(R.id.rl_content_layout);
        mProgressBarLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
        // mConfiguration must exist before the next line hands it to the view.
        this.initSeatConfiguration();
        this.mSeatSelectView.setConfiguation(this.mConfiguration);
        // These collections are created before requestSeatData, because it clears mSelectedArray
        // and the callback clears mSeatList.
        this.mSeatList = new ArrayList();
        this.mSelectedArray = new SparseArray();
        this.mSeatSelectList = new ArrayList();
        this.mNRowNColumnFormat = getResources().getString(R.string.cinema_seat_n_row_n_column);
        this.requestSeatData();
        this.mActionBtn.setOnClickListener(this);
        this.mChooseAgainBtn.setOnClickListener(this);
        this.mCancelBtn.setOnClickListener(this);
        this.mCommendView.setText(this.formateTextView(getString(R.string.cinema_discount_dialog_recommend_seat), this.mCommendSeatString));
        return view;
    }

    /**
     * Expects arguments to be set. It reads "showId" and, if present, the "orderSeatList"
     * parcelables, then builds both the match keys and the display string from them.
     */
    private void getIntentExtra() {
        Bundle bundle = getArguments();
        this.mShowId = bundle.getString("showId");
        ArrayList<OrderSeatBoxingUtils.OrderSeat> array = bundle.getParcelableArrayList("orderSeatList");
        if (array != null) {
            this.mSelectSeat = new ArrayList();
            for (OrderSeatBoxingUtils.OrderSeat orderSeat : array) {
                // The key is row name and column name joined by a separator, the same way
                // OnDataReady builds it from each Seat. For example, row "5" and column "12" give
                // "5-12", so the two sides must keep the same concatenation.
                this.mSelectSeat.add(orderSeat.rowname + "-" + orderSeat.colname);
                // Each seat adds its formatted label and a trailing comma, so two seats give
                // "label1,label2,".
                StringBuilder stringBuilder = new StringBuilder();
                this.mCommendSeatString = stringBuilder.append(this.mCommendSeatString).append(getString(R.string.cinema_seat_n_row_n_column, new Object[]{orderSeat.rowname, orderSeat.colname})).append(",").toString();
            }
            // Drops the last comma, so "label1,label2," becomes "label1,label2". When the list is
            // empty the string is still "" and has no comma, so the guard skips the cut.
            if (!TextUtils.isEmpty(this.mCommendSeatString)) {
                this.mCommendSeatString = this.mCommendSeatString.substring(0, this.mCommendSeatString.lastIndexOf(","));
            }
        }
    }

    /**
     * Keys are matched against Seat.getSeatStatus() in OnDataReady. "F" is the only type
     * registered with true and with a separate selected drawable. The other four share the off
     * drawable and false.
     */
    private void initSeatConfiguration() {
        this.mConfiguration = new SeatSelectConfiguration();
        this.mConfiguration.addSeatType("F", R.drawable.cinema_seat, true).setSeatSelecedResourceId(R.drawable.cinema_seat_on);
        this.mConfiguration.addSeatType("R", R.drawable.cinema_seat_off, false);
        this.mConfiguration.addSeatType("B", R.drawable.cinema_seat_off, false);
        this.mConfiguration.addSeatType("T", R.drawable.cinema_seat_off, false);
        this.mConfiguration.addSeatType("H", R.drawable.cinema_seat_off, false);
    }

    /**
     * With a network, it resets the selections, shows the progress bar in place of the content,
     * resets the zoom and sends the seat request for mShowId. The result arrives later through the
     * callback. Without a network, it only hides the progress bar and shows a toast.
     */
    private void requestSeatData() {
        if (NetworkUtils.isNetworkAvaliable(getActivity())) {
            this.mSelectedArray.clear();
            this.mProgressBarLoading.setVisibility(View.VISIBLE);
            this.mRlContentLayout.setVisibility(View.GONE);
            this.mSeatSelectView.setZoomMin();
            InfoAPISeat api = new InfoAPISeat(this.mShowId);
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    // Status 0 takes the data path. Any other status hides the progress bar and
                    // shows response.msg.
                    if (response.status == 0) {
                        // The response can arrive after the activity is gone or finishing. In that
                        // case it is dropped and no view is touched.
                        if (SectionSeatSelectFragmentDialog.this.getActivity() != null && !SectionSeatSelectFragmentDialog.this.getActivity().isFinishing()) {
                            InfoAPISeat.InfoAPISeatResponse jsonResponse = (InfoAPISeat.InfoAPISeatResponse) response;
                            SectionSeatSelectFragmentDialog.this.mSeatList.clear();
                            SectionSeatSelectFragmentDialog.this.mSeatList = jsonResponse.mSeatList;
                            SectionSeatSelectFragmentDialog.this.mSeatStatusList = jsonResponse.mSeatStatusList;
                            SectionSeatSelectFragmentDialog.this.mShowBean = jsonResponse.mShowBean;
                            SectionSeatSelectFragmentDialog.this.OnDataReady();
                            return;
                        }
                        return;
                    }
                    SectionSeatSelectFragmentDialog.this.mProgressBarLoading.setVisibility(View.INVISIBLE);
                    if (SectionSeatSelectFragmentDialog.this.getActivity() != null) {
                        Toast.makeText(SectionSeatSelectFragmentDialog.this.getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            WandaRestClient.execute(api);
            return;
        }
        this.mProgressBarLoading.setVisibility(View.INVISIBLE);
        Toast.makeText(getActivity(),R.string.errcode_network_unavailable , Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one SeatSelect per seat, with the seat's list index as its position. Every seat is
     * marked not available and typed by its status string, so the configuration's keys decide how
     * it is drawn. A seat is selected when its row-column key appears in mSelectSeat.
     */
    private void OnDataReady() {
        this.mProgressBarLoading.setVisibility(View.GONE);
        this.mRlContentLayout.setVisibility(View.VISIBLE);
        // The title is the current cinema name, a space, and the hall name from the show returned
        // with the seats.
        this.mTextViewScreenName.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getName() + " " + this.mShowBean.getHallName());
        int count = this.mSeatList.size();
        for (int i = 0; i < count; i++) {
            Seat seat = this.mSeatList.get(i);
            SeatSelect seatSelect = new SeatSelect(seat);
            seatSelect.setPos(i);
            seatSelect.setAvailable(false);
            seatSelect.setType(seat.getSeatStatus());
            if (!(this.mSelectSeat == null || !this.mSelectSeat.contains(seat.getSeatRowName() + "-" + seat.getSeatColumnName()))) {
                seatSelect.setSeleced(true);
            }
            this.mSeatSelectList.add(seatSelect);
        }
        this.mSeatSelectView.setSeatList(this.mSeatSelectList);
    }

    /**
     * OK and cancel both finish with the same exit animation and differ only in the analytics
     * event. "Choose again" opens the confirmation instead of finishing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_ok) {

            getActivity().finish();
            // Called right after finish so that no enter animation plays and cinema_menu_out runs
            // as the exit.
            getActivity().overridePendingTransition(0, R.anim.cinema_menu_out);
            MobclickAgent.onEvent(getActivity(), "preview_seat_satisfied");

        } else if (id == R.id.btn_dialog_choose_again) {

            this.showCancelDialog();
            MobclickAgent.onEvent(getActivity(), "preview_seat_unsatisfied");

        } else if (id == R.id.btn_discount_seat_menu_cancel) {

            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.cinema_menu_out);
            MobclickAgent.onEvent(getActivity(), "preview_seat_cancel");
            
        }
    }

    /**
     * Only the positive button acts: it sets result 1 and finishes the activity. The negative
     * listener has an empty body.
     */
    private void showCancelDialog() {
        new ChooseDialog.Builder(getActivity()).setContent(R.string.cinema_cancel_dialog_by_select_seat).setTitle(R.string.dialog_title_tip).setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
            public void onClick(String args0, String args1) {
                SectionSeatSelectFragmentDialog.this.getActivity().setResult(1);
                SectionSeatSelectFragmentDialog.this.getActivity().finish();
            }
        }).setNegativeBtn(R.string.dialog_cancel, new BaseDialog.BaseDialogClickListener.OnCancelListener() {
            public void onClick() {
            }
        }).build().show();
    }

    /**
     * Joins the two strings and colors only the first. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For example, a label of length 5 gets the color on
     * characters 0 to 4, and the seat list after it keeps the default color.
     */
    private SpannableStringBuilder formateTextView(String fristStr, String secondStr) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(fristStr);
        stringBuilder.append(secondStr);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cinema_color4)), 0, fristStr.length(), 33);
        return stringBuilder;
    }

    @Override
    public void onResume() {
        // The page start here pairs with the page end in onPause, and both use the class's simple
        // name as the page key.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }
}
