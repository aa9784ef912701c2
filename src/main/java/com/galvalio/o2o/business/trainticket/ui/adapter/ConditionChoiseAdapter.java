package com.galvalio.o2o.business.trainticket.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.o2o.business.trainticket.model.ChoiseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the options of one train list filter. Tapping an option toggles it; the checked states
 * are kept apart from the beans until the owner copies them back on confirm.
 */
public class ConditionChoiseAdapter extends BaseAdapter {

    private final Context context;
    private final List<ChoiseBean> choices;
    /** One entry per option, in option order. */
    public final List<Boolean> checkedStates = new ArrayList<>();

    public ConditionChoiseAdapter(Context context, List<ChoiseBean> choices) {
        this.context = context;
        this.choices = choices != null ? choices : new ArrayList<ChoiseBean>();
        for (ChoiseBean choice : this.choices) {
            checkedStates.add(choice != null && choice.isChecked());
        }
    }

    /**
     * Toggles the option at the position.
     */
    public void selectItem(int position) {
        if (position >= 0 && position < checkedStates.size()) {
            checkedStates.set(position, !checkedStates.get(position));
            notifyDataSetChanged();
        }
    }

    /**
     * Unchecks every option.
     */
    public void clearSelection() {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @Override
    public ChoiseBean getItem(int position) {
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
        }
        ChoiseBean choice = choices.get(position);
        textView.setText(choice != null ? choice.getName() : "");
        textView.setSelected(checkedStates.get(position));
        return textView;
    }
}
