/*
 * A list adapter for movie information items. Each row is a DaFeiRecommendContainer bound by a new
 * DaFeiRecommendController, and the gridMode flag picks the layout.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.mvc.controller.DaFeiRecommendController;
import com.galvalio.movie.mvc.view.DaFeiRecommendContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class DaFeiRecommendAdapter extends BaseListAdapter<MovieDiscoveryModel.MovieInformationItem> {

    private boolean gridMode;

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        DaFeiRecommendContainer daFeiRecommendContainer;

        // When gridMode is true the container is inflated from da_fei_recommend_list_container;
        // otherwise the container's default inflate is used. In both cases the same flag is then
        // passed to setList.
        if (gridMode)
            daFeiRecommendContainer = DaFeiRecommendContainer.inflate(viewGroup, R.layout.da_fei_recommend_list_container);
        else daFeiRecommendContainer = DaFeiRecommendContainer.inflate(viewGroup);

        daFeiRecommendContainer.setList(gridMode);
        return daFeiRecommendContainer;
    }

    @Override
    protected BaseBinder createController(int i) {
        return new DaFeiRecommendController();
    }

    /**
     * Read only in createViewHolder, so a change affects only views created afterwards and not
     * rows that already exist.
     */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }
}
