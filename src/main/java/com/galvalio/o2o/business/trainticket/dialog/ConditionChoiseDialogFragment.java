/*
 * Shows a titleless filter dialog with five choice rows, each filled from one part of a
 * ConditionBean that is handed in before the view is built. Tapping the empty area or cancel only
 * dismisses. Clear resets every row and leaves the dialog open. Confirm has each row sync its
 * checked state, notifies the dialog listener with (1, 0, null) and then dismisses. The row views
 * are bound once in onCreateView and are then used by the click handlers.
 */
package com.galvalio.o2o.business.trainticket.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.model.ConditionBean;
import com.galvalio.o2o.business.trainticket.view.ConditionChoiseItemView;

public class ConditionChoiseDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private ConditionChoiseItemView trainTypeView;
    private ConditionChoiseItemView fromTimeView;
    private ConditionChoiseItemView toTimeView;
    private ConditionChoiseItemView stationNameView;
    private ConditionChoiseItemView seatTypeView;
    /**
     * Must be set through setConditionBean before onCreateView runs, because setItemData reads its
     * five sub-beans without a null check and throws if the bean or any sub-bean is missing.
     */
    private ConditionBean conditionBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Both dialog settings are applied before the inflated content is returned, since a window
        // feature has to be requested before the dialog sets its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        view = inflater.inflate(R.layout.train_fragment_dialog_condition_choise, container);
        // Binding comes first because setItemData writes into the row views that bindViews looks
        // up.
        bindViews(view);
        setItemData();
        return view;
    }

    public void setConditionBean(ConditionBean conditionBean) {
        this.conditionBean = conditionBean;
    }

    private void bindViews(View root) {
        trainTypeView = (ConditionChoiseItemView) root.findViewById(R.id.train_type_view);
        fromTimeView = (ConditionChoiseItemView) root.findViewById(R.id.train_from_time_view);
        toTimeView = (ConditionChoiseItemView) root.findViewById(R.id.train_to_time_view);
        stationNameView = (ConditionChoiseItemView) root.findViewById(R.id.train_station_name_view);
        seatTypeView = (ConditionChoiseItemView) root.findViewById(R.id.train_seat_type_view);

        // The empty area, cancel, confirm and clear controls all use this fragment as their
        // listener, and onClick tells them apart by view id.
        root.findViewById(R.id.empty_view).setOnClickListener(this);
        root.findViewById(R.id.cancel_tv).setOnClickListener(this);
        root.findViewById(R.id.ensure_tv).setOnClickListener(this);
        root.findViewById(R.id.clear_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_view:
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ensure_tv:
                // Every row is synced before the listener is notified, so onDialogClick runs after
                // all five syncChecked calls.
                confirmSelections();
                dismiss();
                break;
            case R.id.clear_tv:
                // Clear does not dismiss or notify, so the user can pick again and then confirm or
                // cancel.
                clearSelections();
                break;
            default:
                break;
        }
    }

    private void setItemData() {
        trainTypeView.setData(conditionBean.trainTypeBean.titleName, conditionBean.trainTypeBean.choiseBeanList);
        fromTimeView.setData(conditionBean.fromTimeBean.titleName, conditionBean.fromTimeBean.choiseBeanList);
        toTimeView.setData(conditionBean.toTimeBean.titleName, conditionBean.toTimeBean.choiseBeanList);
        stationNameView.setData(conditionBean.stationNameBean.titleName, conditionBean.stationNameBean.choiseBeanList);
        seatTypeView.setData(conditionBean.seatTypeBean.titleName, conditionBean.seatTypeBean.choiseBeanList);
    }

    /**
     * The null checks let this run before bindViews has set the rows, in which case it does
     * nothing.
     */
    public void clearSelections() {
        if (trainTypeView != null) {
            trainTypeView.resetSelection();
        }
        if (fromTimeView != null) {
            fromTimeView.resetSelection();
        }
        if (toTimeView != null) {
            toTimeView.resetSelection();
        }
        if (stationNameView != null) {
            stationNameView.resetSelection();
        }
        if (seatTypeView != null) {
            seatTypeView.resetSelection();
        }
    }

    private void confirmSelections() {
        trainTypeView.syncChecked();
        fromTimeView.syncChecked();
        toTimeView.syncChecked();
        stationNameView.syncChecked();
        seatTypeView.syncChecked();

        // Without a listener, confirm only syncs the rows and closes the dialog.
        if (dialogListener != null) {
            dialogListener.onDialogClick(1, 0, null);
        }
    }
}
