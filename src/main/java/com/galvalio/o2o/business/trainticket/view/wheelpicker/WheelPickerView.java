package com.galvalio.o2o.business.trainticket.view.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker dialog over a list of items (each shown by its toString): the chosen item's index goes
 * to the listener as the first index (this picker has one wheel; the other two are 0).
 */
public class WheelPickerView<T> {

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int firstIndex, int secondIndex, int thiredIndex);
    }

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private String title;
    private boolean cyclic;
    private int firstPosition;
    private OnWheelItemSelectedListener listener;

    public WheelPickerView(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A list dialog does not wrap around; kept for the wheel's setting. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDefaultPositions(int... positions) {
        firstPosition = positions.length > 0 ? positions[0] : 0;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(names, firstPosition, new ItemClickListener()).show();
    }

    class ItemClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            firstPosition = which;
            dialog.dismiss();
            if (listener != null) {
                listener.onItemSelected(which, 0, 0);
            }
        }
    }
}
