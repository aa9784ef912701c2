/*
 * Shows a paged discovery feed of information items and opens each tapped item by its type. Its
 * data source fetches pages synchronously through loadDiscovery with sub types 1, 2 and 3. Items
 * of sub type 3 open as a photo gallery built from their content entries; all others open an
 * information page by id. The list footer always ends with a no-more-data tip once loading stops.
 */
package com.galvalio.movie.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.api.MovieDiscoveryRequest;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.model.MovieDiscoveryModel.MovieInformationItem;
import com.galvalio.movie.mvc.adapter.MovieDiscoveryAdapter;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class MovieDiscoveryFragment extends AsyncLoadListFragment<MovieDiscoveryModel.MovieInformationItem> {

    @Override
    protected void onStartLoading() {
        // The click listener is set here, after the base start, because the list view is checked
        // before it is used.
        super.onStartLoading();
        if (getListView() != null) {
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The enter and exit trace calls wrap the whole handler, so each click is
                    // recorded even when no item is found.
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    if (parent.getAdapter() != null) {
                        MovieInformationItem item = (MovieDiscoveryModel.MovieInformationItem) parent.getAdapter().getItem(position);
                        if (item != null) {
                            // Sub type 3 converts each content entry into a photo with its source
                            // and description, and the gallery opens at index 0; an item with no
                            // content opens an empty gallery.
                            if (3 == item.getSub_type()) {
                                //图集类型，跳转图集详情
                                ArrayList<FilmPhotoListItemModel> photoList = new ArrayList<>();
                                if (!CollectionUtils.isEmpty(item.getContent())) {
                                    for (int i = 0; i < item.getContent().size(); i++) {
                                        FilmPhotoListItemModel photoModel = new FilmPhotoListItemModel();
                                        photoModel.setPhotoUrl(item.getContent().get(i).getSrc());
                                        photoModel.setPhotoDes(item.getContent().get(i).getDesc());
                                        photoList.add(photoModel);
                                    }
                                }
                                FilmDetailPhotoExplorActivity.start(view.getContext(), null, null, photoList, 0);
                                MovieStatHelper.statCityPic(NumberUtils.intToString(item.getId()));
                            } else {
                                // Every other sub type opens the information page for the item id.
                                MovieInformationActivity.start(view.getContext(), item.getId());
                            }
                        }
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }

    }

    @Override
    protected DataSource<MovieInformationItem> createDataSource() {
        return new DataSource<MovieInformationItem>() {
            @Override
            protected List<MovieInformationItem> fetchPage(int pageNo, int pageSize) {
                // The offset sent is pageNo * pageSize and the limit is pageNo, so fetchPage(3,
                // 10) asks for offset 30, limit 3. A successful empty reply returns an empty list,
                // and a failure returns null.
                MovieDiscoveryModel discoveryModel = loadDiscovery(pageNo * pageSize, pageNo);
                if (discoveryModel != null && discoveryModel.getData() != null && ResponseUtils.isSuccess(discoveryModel.getStatus())) {
                    if (CollectionUtils.isEmpty(discoveryModel.getData().getDatas())) {
                        return new ArrayList<>();
                    }
                    return discoveryModel.getData().getDatas();
                }
                return null;
            }
        };
    }

    private MovieDiscoveryModel loadDiscovery(int pageNo, int pageSize) {
        MovieDiscoveryRequest request = new MovieDiscoveryRequest();
        // The second parameter becomes the limit and the first the offset; sub types are fixed at
        // "1,2,3".
        request.setSubType("1,2,3").setLimit(pageSize).setOffset(pageNo);
        HttpResponse<MovieDiscoveryModel> discoveryModelHttpResponse = request.build().executeSync();
        return discoveryModelHttpResponse == null ? null : discoveryModelHttpResponse.getData();
    }

    @Override
    protected BaseListAdapter2<MovieInformationItem> createAdapter() {
        return new MovieDiscoveryAdapter();
    }

    @Override
    protected void hideBottomView() {
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

}
