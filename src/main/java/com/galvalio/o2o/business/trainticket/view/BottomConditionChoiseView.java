/*
 * Draws a bottom bar with four tabs for the train list: a filter tab, a departure-time sort, an
 * arrival-time sort and a have-ticket toggle. Each tap becomes an onConditionSelected call with a
 * type code from 0 to 3. The filter tab opens a ConditionChoiseDialogFragment. When that dialog
 * reports a confirm, updateFilterState scans the shared ConditionBean for any checked choice and
 * highlights the tab. The label text on each sort tab is itself the state that decides the next
 * sort direction. resetConditions or resetConditionsFromFetch must run before the dialog can be
 * confirmed, because they build the ConditionBean that both this view and the dialog read.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.activity.TrainDateUtils;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketTrainListActivity;
import com.galvalio.o2o.business.trainticket.dialog.BaseDialogFragment;
import com.galvalio.o2o.business.trainticket.dialog.ConditionChoiseDialogFragment;
import com.galvalio.o2o.business.trainticket.model.ChoiseBean;
import com.galvalio.o2o.business.trainticket.model.ConditionBean;
import com.galvalio.o2o.business.trainticket.model.vo.VOTrainFetch;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottomConditionChoiseView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView filterText;
    private TextView setOutText;
    private TextView getToText;
    private TextView haveTicketText;

    private RelativeLayout filterLayout;
    private RelativeLayout setOutLayout;
    private RelativeLayout getToLayout;
    private RelativeLayout haveTicketLayout;

    /**
     * True when any choice in the dialog's five lists is checked. It is recomputed only in
     * updateFilterState and cleared by both reset methods.
     */
    private boolean hasCheckedCondition;
    private boolean haveTicketChecked;

    /**
     * Direction of whichever sort tab was used last. sortBySetOut and sortByGetTo both write it,
     * and the callbacks for both sort tabs report it.
     */
    private boolean setOutAscending = true;

    /**
     * Created once in initDialog and reused for every opening; the reset methods clear its
     * selections.
     */
    private ConditionChoiseDialogFragment dialogFragment;
    private ConditionBean conditionBean;

    /**
     * Type 0 passes the have-ticket state, not the filter state. Types 1 and 2 pass true for
     * early-to-late order, and type 3 passes the new have-ticket state.
     */
    public interface OnConditionSelectedListener {
        /**
         * @param type 0: condition, 1:setout, 2:getto, 3:have ticket
         * @param isChecked
         */
        public void onConditionSelected(int type, boolean isChecked);
    }

    protected OnConditionSelectedListener listener;

    public void setOnItemClickListener(OnConditionSelectedListener l) {
        this.listener = l;
    }

    /**
     * Both constructors build the views and the dialog before returning, so every later tap finds
     * dialogFragment already set.
     */
    public BottomConditionChoiseView(Context context) {
        super(context);
        this.context = context;
        initViews();
        initDialog();
    }

    public BottomConditionChoiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initDialog();
    }

    private void initDialog() {
        dialogFragment = new ConditionChoiseDialogFragment();
        dialogFragment.setOnDialogClickListener(new BaseDialogFragment.OnDialogClickListener() {

            // Only type 1 is handled; any other dialog event leaves the filter tab as it was.
            @Override
            public void onDialogClick(int type, int pos, Object object) {
                // 1: dialog confirmed
                if (type == 1) {
                    updateFilterState();
                }
            };
        });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this LinearLayout as the root makes the four tabs its children, so the
        // findViewById calls below search them.
        View view = inflater.inflate(R.layout.train_view_bottom_condition_choise, this);

        filterText = (TextView) view.findViewById(R.id.filter_tv);
        setOutText = (TextView) view.findViewById(R.id.set_out_tv);
        getToText = (TextView) view.findViewById(R.id.get_to_tv);
        haveTicketText = (TextView) view.findViewById(R.id.have_ticket_tv);

        filterLayout = (RelativeLayout) view.findViewById(R.id.filter_rl);
        filterLayout.setOnClickListener(this);
        setOutLayout = (RelativeLayout) view.findViewById(R.id.set_out_rl);
        setOutLayout.setOnClickListener(this);
        getToLayout = (RelativeLayout) view.findViewById(R.id.get_to_rl);
        getToLayout.setOnClickListener(this);
        haveTicketLayout = (RelativeLayout) view.findViewById(R.id.have_ticket_rl);
        haveTicketLayout.setOnClickListener(this);

    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }

    /**
     * Builds, once when the class loads, the static description of onClick that every tap passes
     * to StatTracker.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BottomConditionChoiseView.java", BottomConditionChoiseView.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.BottomConditionChoiseView", "android.view.View", "v", "", "void"), 107);
    }
    
    @Override
    public void onClick(View v) {
        // Each tap is reported to NBSEventTrace and StatTracker before the tab logic runs.
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        switch (v.getId()) {
            case R.id.filter_rl:
                if (!dialogFragment.isAdded()) {
                    // The host context must be a TrainTicketTrainListActivity, or this cast fails.
                    // The isAdded check stops a second tap from showing the same fragment twice.
                    dialogFragment.show(((TrainTicketTrainListActivity) context).getSupportFragmentManager(), "condition");
                }
                break;
            case R.id.set_out_rl:
                sortBySetOut();
                if (listener != null) {
                    listener.onConditionSelected(1, setOutAscending);
                }
                break;
            case R.id.get_to_rl:
                // The arrival tab also reports setOutAscending, which sortByGetTo has just set.
                sortByGetTo();
                if (listener != null) {
                    listener.onConditionSelected(2, setOutAscending);
                }
                break;
            case R.id.have_ticket_rl:
                // Flips the have-ticket toggle; its selected state drives how the tab looks.
                haveTicketChecked = !haveTicketChecked;
                haveTicketText.setSelected(haveTicketChecked);
                if (listener != null) {
                    listener.onConditionSelected(3, haveTicketChecked);
                }
                break;
        }

    }

    /**
     * Cycles the departure label. The plain label or late-to-early becomes early-to-late with
     * ascending true, and early-to-late becomes late-to-early with ascending false; any other text
     * leaves both unchanged. Starting from plain, three taps give true, false, true. The arrival
     * label is reset to plain, so moving to the other tab restarts that tab's cycle.
     */
    public void sortBySetOut() {
        String text = setOutText.getText().toString();
        if (text.equals(getContext().getString(R.string.train_set_out)) || text.equals(getContext().getString(R.string.train_set_out_sort_late_early))) {
            setOutText.setText(R.string.train_set_out_sort_early_late);
            setOutAscending = true;
        } else if (text.equals(getContext().getString(R.string.train_set_out_sort_early_late))) {
            setOutText.setText(R.string.train_set_out_sort_late_early);
            setOutAscending = false;
        }
        getToText.setText(R.string.train_get_to);
        setOutText.setSelected(true);
        getToText.setSelected(false);
    }

    /**
     * Mirrors sortBySetOut for the arrival label. It shares setOutAscending with the departure tab
     * and resets the departure label to plain.
     */
    private void sortByGetTo() {
        String text = getToText.getText().toString();
        if (text.equals(getContext().getString(R.string.train_get_to)) || text.equals(getContext().getString(R.string.train_get_to_sort_late_early))) {
            getToText.setText(R.string.train_get_to_sort_early_late);
            setOutAscending = true;
        } else if (text.equals(getContext().getString(R.string.train_get_to_sort_early_late))) {
            getToText.setText(R.string.train_get_to_sort_late_early);
            setOutAscending = false;
        }
        setOutText.setText(R.string.train_set_out);
        setOutText.setSelected(false);
        getToText.setSelected(true);
    }

    /**
     * Rebuilds the ConditionBean without fetch data, attaches the caller's station choices, gives
     * the bean to the dialog and clears every tab. stationChoiseBeanList must not be null, because
     * updateFilterState iterates it. The returned bean is the same object the dialog holds.
     */
    public ConditionBean resetConditions(List<ChoiseBean> stationChoiseBeanList) {

        conditionBean = TrainDateUtils.createConditionBean(context, null);

        ConditionBean.ItemChoiseBean tempStationNameBean = new ConditionBean.ItemChoiseBean();
        tempStationNameBean.titleName = "出发/到达车站";
        tempStationNameBean.choiseBeanList = stationChoiseBeanList;
        conditionBean.stationNameBean = tempStationNameBean;

        dialogFragment.setConditionBean(conditionBean);

        hasCheckedCondition = false;
        haveTicketChecked = false;
        // Set to false even though both sort labels go back to plain. The next tap on either sort
        // tab sets it again before it is reported.
        setOutAscending = false;
        filterText.setSelected(hasCheckedCondition);
        haveTicketText.setSelected(haveTicketChecked);
        setOutText.setText(R.string.train_set_out);
        setOutText.setSelected(false);
        getToText.setText(R.string.train_get_to);
        getToText.setSelected(false);
        filterLayout.setSelected(false);
        dialogFragment.clearSelections();
        return conditionBean;
    }

    /**
     * Works like resetConditions, but seeds the ConditionBean from voTrainFetch, which must not be
     * null, and starts sorted by departure time, early to late.
     */
    public ConditionBean resetConditionsFromFetch(List<ChoiseBean> stationChoiseBeanList, VOTrainFetch voTrainFetch) {

        conditionBean = TrainDateUtils.createConditionBean(context, voTrainFetch);

        ConditionBean.ItemChoiseBean tempStationNameBean = new ConditionBean.ItemChoiseBean();
        tempStationNameBean.titleName = "出发/到达车站";
        tempStationNameBean.choiseBeanList = stationChoiseBeanList;
        conditionBean.stationNameBean = tempStationNameBean;

        dialogFragment.setConditionBean(conditionBean);

        hasCheckedCondition = false;
        haveTicketChecked = false;
        filterText.setSelected(hasCheckedCondition);
        haveTicketText.setSelected(haveTicketChecked);
        setOutText.setText(R.string.train_set_out);
        // The plain label set just before makes sortBySetOut choose early-to-late, so
        // setOutAscending ends true and the departure tab is selected. No listener call is made
        // here.
        sortBySetOut();
        // A dcOnly fetch marks the filter tab and keeps the dialog's selections; otherwise the tab
        // is unmarked and the selections are cleared.
        if (voTrainFetch.isDcOnly()) {
            filterLayout.setSelected(true);
        } else {
            filterLayout.setSelected(false);
            dialogFragment.clearSelections();
        }

        return conditionBean;
    }
    
    /**
     * The filter tab is highlighted if any of the five lists has a checked choice; for example,
     * one checked seat type and nothing else gives true.
     */
    private void updateFilterState() {
        hasCheckedCondition = hasCheckedChoise(conditionBean.fromTimeBean.choiseBeanList)
                || hasCheckedChoise(conditionBean.seatTypeBean.choiseBeanList)
                || hasCheckedChoise(conditionBean.stationNameBean.choiseBeanList)
                || hasCheckedChoise(conditionBean.toTimeBean.choiseBeanList)
                || hasCheckedChoise(conditionBean.trainTypeBean.choiseBeanList);
        filterText.setSelected(hasCheckedCondition);
        if (listener != null) {
            // Reports type 0 with the have-ticket state rather than hasCheckedCondition.
            listener.onConditionSelected(0, haveTicketChecked);
        }
    }

    /**
     * Returns at the first checked entry; an empty list gives false.
     */
    private boolean hasCheckedChoise(List<ChoiseBean> choiseBeanList) {
        for (ChoiseBean bean : choiseBeanList) {
            if (bean.isChecked()) {
                return true;
            }
        }
        return false;
    }
}
