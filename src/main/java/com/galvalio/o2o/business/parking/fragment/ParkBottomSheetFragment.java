/*
 * Shows a sheet with a grid of province short names, read from a string array resource, and a
 * close button. It reports the chosen name or a close request to an OnSheetInteractionListener.
 * onAttach looks for that listener on the host context first and then on the parent fragment, and
 * throws if neither provides one. onDetach clears it, so every callback checks for null before
 * use. The grid and the button are wired in onViewCreated, after the layout has been inflated in
 * onCreateView.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.parking.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkBottomSheetFragment extends ParkBaseFragment {

    /**
     * Set only in onAttach and cleared in onDetach, so it is non-null exactly while the fragment
     * is attached.
     */
    private OnSheetInteractionListener listener;

    /**
     * The arguments Bundle is empty; nothing is read back from it in this class.
     */
    public static ParkBottomSheetFragment newInstance() {
        ParkBottomSheetFragment f = new ParkBottomSheetFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * attachToRoot is false because the returned view is added to the container by the fragment
     * framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindGrid(view);
        bindSheetButton(view);
    }

    /**
     * Attaches a new ParkBottomSheetFragment$1 listener to the sheet button; a click on it ends in
     * closeSheet.
     */
    private void bindSheetButton(View view) {
        view.findViewById(R.id.park_bottom_sheet_btn).setOnClickListener(new ParkBottomSheetFragment$1(this));
    }

    /**
     * Each grid cell shows one string from the resource, and a tap reports that same string. This
     * works because buildItems keeps the resource order.
     */
    private void bindGrid(View view) {
        GridView grid = (GridView) view.findViewById(R.id.park_bottom_sheet_grid);
        String[] from = new String[] { "text" };
        int[] to = new int[] { R.id.park_bottom_sheet_text };
        // The array is final so the anonymous item listener below can capture it. The grid
        // positions index into it directly.
        final CharSequence[] items = getResources().getStringArray(R.array.parking_proviences_shortname);
        // SimpleAdapter copies each map's "text" value into the park_bottom_sheet_text view of one
        // item layout, so the key in from must match the key buildItems uses.
        grid.setAdapter(new SimpleAdapter(getContext(), buildItems(items), R.layout.park_bottom_sheet_item, from,
                to));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // For example, with three names in the resource, tapping the second cell gives
                // position 1 and reports items[1]. After detach the listener is null and the tap
                // is ignored.
                if (listener != null) {
                    listener.onProvinceSelected(items[position]);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Makes one single-entry map per element, in array order. A three-element array gives three
     * maps, and an empty array gives an empty list and an empty grid.
     */
    public List<Map<String, Object>> buildItems(CharSequence[] items) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("text", items[i]);
            result.add(item);
        }
        return result;
    }

    /**
     * Called from the sheet button's click handling; it does nothing while no listener is
     * attached.
     */
    final void closeSheet() {
        if (listener != null) {
            listener.onSheetClosed();
        }
    }

    /**
     * The host activity takes priority; the parent fragment is consulted only when the context
     * does not implement the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSheetInteractionListener) {
            listener = (OnSheetInteractionListener) context;
        } else if (getParentFragment() instanceof OnSheetInteractionListener) {
            listener = (OnSheetInteractionListener) getParentFragment();
        } else {
            // Attaching to a host that provides no listener fails immediately, so later code can
            // assume a listener existed at attach time.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops late clicks from reaching a host the fragment has left, and
        // stops the fragment from holding that host.
        listener = null;
    }

    /**
     * Implemented by the host activity or the parent fragment. onSheetClosed is called from the
     * sheet button, and onProvinceSelected receives the tapped grid string.
     */
    public interface OnSheetInteractionListener {
        void onSheetClosed();

        void onProvinceSelected(CharSequence item);
    }
}
