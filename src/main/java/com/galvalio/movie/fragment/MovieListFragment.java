package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.movie.api.MovieListRequest;
import com.galvalio.movie.model.MovieListModel;
import com.galvalio.movie.mvc.adapter.MovieSearchAdapter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged film list of one tab of MovieTabHostFragment. "movie_tab_type" is sent as the film status
 * (1 on show, 0 coming soon); a "movieId" argument scrolls the list to that film once it is loaded.
 */
public class MovieListFragment extends AsyncLoadListFragment<MovieListModel.MovieItem> {

    private String status;
    private String movieId;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        if (getArguments() != null) {
            status = String.valueOf(getArguments().getInt("movie_tab_type"));
            movieId = getArguments().getString("movieId");
        }
    }

    @Override
    protected DataLoader<MovieListModel.MovieItem> createDataLoader() {
        return new DataLoader<MovieListModel.MovieItem>() {
            @Override
            protected List<MovieListModel.MovieItem> loadData(int pageSize, int pageNo) {
                MovieListModel model = loadMovies(pageNo * pageSize, pageSize);
                // null marks a failed load, an empty list a load without films.
                if (model == null || model.getData() == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    return null;
                }
                return CollectionUtils.isEmpty(model.getData().getData())
                        ? new ArrayList<MovieListModel.MovieItem>() : model.getData().getData();
            }
        };
    }

    private MovieListModel loadMovies(int offset, int limit) {
        MovieListRequest request = new MovieListRequest();
        request.setStatus(status).setOffset(offset).setLimit(limit);
        HttpResponse<MovieListModel> response = request.build().execute();
        return response == null ? null : response.getBody();
    }

    @Override
    protected BaseListAdapter2<MovieListModel.MovieItem> createAdapter() {
        return new MovieSearchAdapter();
    }

    @Override
    protected void onDataLoaded(int pageSize, int nextPage, List<MovieListModel.MovieItem> data) {
        super.onDataLoaded(pageSize, nextPage, data);
        scrollToMovie(data);
    }

    /** Scrolls once to the film named by the "movieId" argument. */
    private void scrollToMovie(List<MovieListModel.MovieItem> data) {
        if (TextUtils.isEmpty(movieId) || data == null || getListView() == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            MovieListModel.MovieItem item = data.get(i);
            if (item != null && movieId.equals(item.getId())) {
                ListView listView = getListView();
                listView.setSelection(listView.getHeaderViewsCount() + mAdapter.getCount() - data.size() + i);
                movieId = null;
                return;
            }
        }
    }

    /** Reloads the list from its first page. */
    public void reloadMovies() {
        if (isAdded()) {
            loadData();
        }
    }

    /**
     * The outer drag layout may take the drag only while the list shows its top.
     */
    public boolean isDragEnabled() {
        ListView listView = getListView();
        if (listView == null || listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }
}
