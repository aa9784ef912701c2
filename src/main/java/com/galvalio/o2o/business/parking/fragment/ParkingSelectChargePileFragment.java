/*
 * Shows a grid of charge pile names read from a string array. A tap highlights the chosen cell and
 * asks the host to switch to ParkBookChargeInputLicenseFragment. The host activity must implement
 * OnFragmentInteractionListener, and onAttach throws otherwise, so chargePileListener is set
 * before any click arrives. initGrid builds a SimpleAdapter from buildItemList, binding each name
 * stored under the key "text" to the cell's text view.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.parking.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电车位界面
 */

public class ParkingSelectChargePileFragment extends ParkBaseTitleFragment {

    /**
     * Set in onAttach and used by every grid tap.
     */
    private OnFragmentInteractionListener chargePileListener;

    public static ParkingSelectChargePileFragment newInstance() {
        Bundle args = new Bundle();

        ParkingSelectChargePileFragment fragment = new ParkingSelectChargePileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            chargePileListener = (OnFragmentInteractionListener) context;
        } else {
            // Failing at attach time rejects a host that could not receive selections before the
            // grid is ever shown.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGrid(view);
    }

    private void initGrid(View view) {
        GridView gridView = (GridView) view.findViewById(R.id.park_bottom_sheet_grid);
        // from and to pair up by index: the "text" key of each item map is bound to
        // park_bottom_sheet_text, so both arrays must keep the same length and order.
        String[] from = {"text"};
        int[] to = {R.id.park_bottom_sheet_text};
        String[] array = getResources().getStringArray(R.array.parking_charge_pile_name);
        SimpleAdapter simpleAdapter = new SimpleAdapter(getContext(),
                buildItemList(array),
                R.layout.park_bottom_sheet_item,
                from,
                to);
        gridView.setAdapter(simpleAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell with a red border and resets every other cell to gray. The
                // child index is offset by the first visible position to get the adapter position.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View cellText = parent.getChildAt(i).findViewById(R.id.park_bottom_sheet_text);
                    // For example, if the first visible position is 8 and position 10 is tapped,
                    // child 2 gets the red border and every other visible child gets the gray
                    // background.
                    if (position == parent.getFirstVisiblePosition() + i) {
                        cellText.setBackgroundResource(R.drawable.park_red_border);
                    } else {
                        cellText.setBackgroundResource(R.drawable.park_round_coner_gray_bg);
                    }
                }
                // The same next fragment is requested whichever cell was tapped; the position is
                // used only for highlighting.
                chargePileListener.onFragmentSelected(ParkBookChargeInputLicenseFragment.newInstance());
            }
        });
    }

    /**
     * Returns one map per name in array order, so a grid position equals the array index; an empty
     * array yields an empty grid.
     */
    public List<Map<String, Object>> buildItemList(CharSequence[] array) {
        List<Map<String, Object>> itemList = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("text", array[i]);
            itemList.add(item);
        }
        return itemList;
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_book_charge_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_select_charge_pile_layout;
    }

    /**
     * Receives the fragment to show next; the grid calls it once per tap.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentSelected(ParkBaseFragment parkBaseFragment);
    }
}
