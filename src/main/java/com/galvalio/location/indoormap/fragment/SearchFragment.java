/*
 * Facility search screen: eight facility shortcuts and a search title bar both lead to one search
 * routine. A search shows the loading dialog and requests POIs for the plaza id in the arguments.
 * On a successful response, the results are filtered by the keyword. An empty filtered list
 * reveals the error view. A non-empty list is published to PoiDataNotifier, and the activity
 * finishes with RESULT_OK and the keyword. Clearing the title bar hides the error view again; the
 * back button only finishes the activity.
 */
package com.galvalio.location.indoormap.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.observer.PoiDataNotifier;
import com.galvalio.location.indoormap.dialog.LoadingDialogFragment;
import com.galvalio.location.indoormap.model.PoiItemModel;
import com.galvalio.location.indoormap.model.PoiListResponseModel;
import com.galvalio.location.indoormap.request.PoiSearchRequest;
import com.galvalio.location.indoormap.util.MapStatLogger;
import com.galvalio.location.indoormap.util.PoiHelper;
import com.galvalio.location.indoormap.view.FacilityView;
import com.galvalio.location.indoormap.view.SearchTitleBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class SearchFragment extends BaseFragment {

    private SearchTitleBar searchTitleBar;
    private FacilityView bathroomView;
    private FacilityView atmView;
    private FacilityView elevatorView;
    private FacilityView exitView;
    private FacilityView cashierView;
    private FacilityView serviceView;
    private FacilityView escalatorView;
    private FacilityView parkingView;
    /**
     * Shown when a search returns no matching POIs and hidden again by the title bar's clear
     * action.
     */
    private LinearLayout searchErrorView;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        searchTitleBar = (SearchTitleBar) rootView.findViewById(R.id.search_title_bar);
        // titleBarListener is an instance field initializer, so it is already set when onInflated
        // runs.
        searchTitleBar.setOnSearchTitleBarListener(titleBarListener);

        // Each facility's label doubles as its search keyword, because facilityClickListener
        // searches by getText(); changing a label string resource changes the query.
        bathroomView = (FacilityView) rootView.findViewById(R.id.bathroom);
        bathroomView.setIcon(R.drawable.ic_indoormap_facility_bathroom);
        bathroomView.setText(getString(R.string.map_facility_bashroom));

        atmView = (FacilityView) rootView.findViewById(R.id.atm);
        atmView.setIcon(R.drawable.ic_indoormap_facility_atm);
        atmView.setText(getString(R.string.map_facility_atm));

        elevatorView = (FacilityView) rootView.findViewById(R.id.elevator);
        elevatorView.setIcon(R.drawable.ic_indoormap_facility_elevator);
        elevatorView.setText(getString(R.string.map_facility_elevator));

        exitView = (FacilityView) rootView.findViewById(R.id.exit);
        exitView.setIcon(R.drawable.ic_indoormap_facility_exit);
        exitView.setText(getString(R.string.map_facility_exit));

        cashierView = (FacilityView) rootView.findViewById(R.id.cashier);
        cashierView.setIcon(R.drawable.ic_indoormap_facility_cashier);
        cashierView.setText(getString(R.string.map_facility_cashier));

        serviceView = (FacilityView) rootView.findViewById(R.id.service);
        serviceView.setIcon(R.drawable.ic_indoormap_facility_service);
        serviceView.setText(getString(R.string.map_facility_service));

        escalatorView = (FacilityView) rootView.findViewById(R.id.escalator);
        escalatorView.setIcon(R.drawable.ic_indoormap_facility_escalator);
        escalatorView.setText(getString(R.string.map_facility_escalator));

        parkingView = (FacilityView) rootView.findViewById(R.id.parking);
        parkingView.setIcon(R.drawable.ic_indoormap_facility_parking);
        parkingView.setText(getString(R.string.map_facility_parking));

        searchErrorView = (LinearLayout) rootView.findViewById(R.id.search_error);

        // All eight views share one listener, which tells them apart only by their text.
        bathroomView.setOnClickListener(facilityClickListener);
        atmView.setOnClickListener(facilityClickListener);
        elevatorView.setOnClickListener(facilityClickListener);
        exitView.setOnClickListener(facilityClickListener);
        cashierView.setOnClickListener(facilityClickListener);
        serviceView.setOnClickListener(facilityClickListener);
        escalatorView.setOnClickListener(facilityClickListener);
        parkingView.setOnClickListener(facilityClickListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_search;
    }

    /**
     * The keyword is final so the callback can use it for filtering and for the result Intent.
     */
    private void search(final String keyword) {
        // Shown before the request starts; handleResponse hides it first, whatever the outcome.
        showLoading();

        PoiSearchRequest request = new PoiSearchRequest();
        // The plaza id is null when there are no arguments; it is sent as is.
        request.setWpid(getPlazaId()).setKeyword(keyword);
        request.withDataCallback(new DataCallback<PoiListResponseModel>() {
            @Override
            public void onDataCallback(PoiListResponseModel poiListResponseModel) {
                handleResponse(poiListResponseModel);
            }

            public void handleResponse(PoiListResponseModel response) {
                // Runs before the detached check; dismiss returns on a null fragment manager, so
                // this also works when detached.
                hideLoading();

                if (getActivity() == null) {
                    return;
                }

                // A null or failed response returns quietly, leaving the error view as it was.
                if (response == null || !ResponseUtils.isSuccess(response.getStatus())) {
                    return;
                }

                // Filtering uses the same keyword that was sent to the server, applied to the
                // response's result list.
                List<PoiItemModel> filter = PoiHelper.filterByType(keyword, response.getResult());
                if (CollectionUtils.isEmpty(filter)) {
                    searchErrorView.setVisibility(View.VISIBLE);
                } else {
                    // The list is published before the activity finishes, and the result carries
                    // the keyword under "indoormap_search_key".
                    PoiDataNotifier.getInstance().notifyPoiListChanged(filter);
                    Intent itn = new Intent();
                    itn.putExtra("indoormap_search_key", keyword);
                    getActivity().setResult(Activity.RESULT_OK, itn);
                    getActivity().finish();
                }
            }
        });
        request.build().execute();
    }

    /**
     * Unlike BaseMapFragment, there is no fallback to the current plaza; a missing key gives null.
     */
    private String getPlazaId() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("plaza_id");
    }

    private void showLoading() {
        LoadingDialogFragment.show2(getFragmentManager());
    }

    private void hideLoading() {
        LoadingDialogFragment.dismiss(getFragmentManager());
    }

    private View.OnClickListener facilityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The cast assumes the listener is attached only to FacilityView instances, as in
            // onInflated; a null label is skipped.
            String searchKey = ((FacilityView)v).getText();
            if (searchKey != null) {
                // Goes through the title bar listener, so facility taps are logged the same way as
                // typed searches.
                titleBarListener.onSearch(searchKey);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private SearchTitleBar.OnSearchTitleBarListener titleBarListener = new SearchTitleBar.OnSearchTitleBarListener() {
        @Override
        public void onBackClick() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onSearch(String key) {
            // The search is logged once it starts, whether or not the request later succeeds.
            search(key);
            MapStatLogger.logMapSearch();
        }

        @Override
        public void onClear() {
            searchErrorView.setVisibility(View.GONE);
        }
    };

}
