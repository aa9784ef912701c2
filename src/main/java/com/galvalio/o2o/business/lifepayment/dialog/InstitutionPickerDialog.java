package com.galvalio.o2o.business.lifepayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvalio.o2o.business.lifepayment.model.InstitutionListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the payment institutions. Tapping a row selects it and dismisses the
 * dialog; getSelectedIndex gives the chosen row (0 until one is tapped).
 */
public class InstitutionPickerDialog extends Dialog {

    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private int selectedIndex = 0;

    public InstitutionPickerDialog(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
                new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                dismiss();
            }
        });
        setContentView(listView);
        setCanceledOnTouchOutside(true);
    }

    public void setItems(InstitutionListItemModel[] items) {
        List<String> names = new ArrayList<String>();
        if (items != null) {
            for (InstitutionListItemModel item : items) {
                names.add(item != null ? item.getName() : "");
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        // A selection beyond the new list falls back to the first row.
        if (selectedIndex >= names.size()) {
            selectedIndex = 0;
        }
        if (!names.isEmpty()) {
            listView.setItemChecked(selectedIndex, true);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
