/*
 * A labelled grid of choices. setData puts in the title and builds a ConditionChoiseAdapter over
 * the given beans. Taps on the grid go to the adapter's selectItem, resetSelection clears the
 * adapter's state, and syncChecked writes the adapter's checked states back into the beans. The
 * adapter is null until setData runs, so a tap, resetSelection or syncChecked before that has no
 * adapter to work on.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.ui.adapter.ConditionChoiseAdapter;
import com.galvalio.o2o.business.trainticket.model.ChoiseBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionChoiseItemView extends LinearLayout {
	private MyGridView gridView;
	private TextView nameView;
	private ConditionChoiseAdapter adapter;
	private List<ChoiseBean> choices = new ArrayList<>();
	private Context context;

	public ConditionChoiseItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
		setupListeners();
	}

	public ConditionChoiseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		setupListeners();
	}

	private void initViews() {
		// Inflates with this as the root, so the layout's views become children of this
		// LinearLayout.
		LayoutInflater i = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = i.inflate(R.layout.train_view_condition_choise_item, this);

		nameView = (TextView) view.findViewById(R.id.condition_choise_name_tv);
		gridView = (MyGridView) view.findViewById(R.id.condition_choise_gv);
	}

	private void setupListeners() {

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Selection state lives in the adapter. The beans only change when syncChecked is
				// called.
				adapter.selectItem(position);
			}
		});
	}

	public void setData(String choiseName, List<ChoiseBean> choiseData) {
		nameView.setText(choiseName);
		// Keeps the caller's list object itself, so syncChecked changes the beans the caller
		// holds.
		this.choices = choiseData;
		adapter = new ConditionChoiseAdapter(context, this.choices);
		gridView.setAdapter(adapter);
	}

	public void resetSelection() {
		adapter.clearSelection();
	}

	// copies the adapter's checked states back into the beans
	public void syncChecked() {
		// Returns on a null or empty list. Otherwise it reads checkedStates at every index of
		// choices, so the adapter must have a state for each bean.
		if (null == choices || 0 >= choices.size()) return;

		for (int i = 0; i < choices.size(); i++)
			choices.get(i).setChecked(adapter.checkedStates.get(i));
	}
}
