/*
 * Shows the advertisement banner for the current cinema in a looping view pager with a circle page
 * indicator, using widgets that already exist in the hosting activity's window rather than
 * inflating its own layout. onCreateFragmentView wires the pager, the indicator and the adapter.
 * loadData then either has the provider fetch the banner list from the API for the current cinema
 * or reads the cached rows locally, and onEvent passes each model response back to the base class
 * through handleProviderResponse. Only the first page is ever requested, because pageOffset is
 * always 0 and a next-page request throws.
 */
package com.calvotor.app.fragments.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.AbstractAdvertise;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaFilmAdvertiseModel;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.calvotor.app.model.CinemaGlobal;

public class HotFilmAdvertise extends AbstractAdvertise<PlazaFilmAdvertiseModel.Response> {

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateFragmentView(inflater, container, savedInstanceState);

        // The widgets are looked up under fragment_second_stub in the activity's decor view, so
        // the activity layout that contains that stub must already be set when this runs.
        View root = getActivity().getWindow().getDecorView().findViewById(R.id.fragment_second_stub);

        mViewPager = (LoopViewPager) root.findViewById(R.id.viewpager);
        mIndicator = (CirclePageIndicator) root.findViewById(R.id.indicator);

        mAdapter = new AdvertiseAdapter(getActivity(), null, false);
        // The same adapter object is kept in both fields, so whatever the base class does through
        // either field reaches one instance.
        mCursorAdapterImpl = mAdapter;

        mIndicator.setSnap(true);
        // Page changes reach this fragment through the indicator, which is given this fragment as
        // its listener.
        mIndicator.setOnPageChangeListener(this);

        // Returning null means the fragment adds no view of its own; the widgets found above
        // belong to the activity's hierarchy.
        return null;
    }

    @Override
    protected void onAdClickEvent() {
    }
    
    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaFilmAdvertiseModel.class;
    }

    public void onEvent(PlazaFilmAdvertiseModel.Response response) {
        handleProviderResponse(response);
    }
    
    /**
     * Reloads the first page from the API without the refresh flag.
     */
    public void OnRefresh() {
        loadData(true, false, false, false);
    }
    
    @Override
    public void loadData(boolean fromAPI, boolean nextPage, boolean refresh,
            boolean onlyFromLocal) {
        if (nextPage) {
            // 广告不支持分页加载
            throw new IllegalArgumentException();
        }

        // No query is started for an activity that is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        int pageOffset = 0;

        // The API selection names the cinema id, the start offset and the count, bound in that
        // order to selectionArgs; with mPageSize 10 the args are the cinema id, "0" and "10".
        if (fromAPI) {
            StringBuffer selection = new StringBuffer();
            selection.append("cinemaid");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");

            String[] selectionArgs = { CinemaGlobal.getInst().mRemoteModel.getCinemaId(), 
                    Integer.toString(pageOffset), 
                    Integer.toString(mPageSize) };

            query(fromAPI, nextPage, refresh, DataProvider.getUri(getModelClass(), nextPage),
                    null, selection.toString(), selectionArgs, null);

        } else {
            // The local read has an empty selection and null args, so it filters nothing; the row
            // limit travels in the sort clause, for example "_id ASC LIMIT 10 OFFSET 0".
            StringBuffer selection = new StringBuffer();

            String[] selectionArgs = null;

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(pageOffset);

            query(fromAPI, nextPage, refresh,
                    DataProvider.getUri(getModelClass(), nextPage, onlyFromLocal),
                    PROJECTIONS,
                    selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    @Override
    protected DisplayImageOptions getAdapterDisplayImageOptions() {
        // Adapter images are displayed with custom options built around the home advert
        // placeholder drawable.
        return Global.getInst().getCustomDisplayImageOptions(R.drawable.default_photo_adverse_home_layer);
    }
}
