package com.galvalio.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.api.CinemaFilmsRequest;
import com.galvalio.movie.api.CinemaInfoRequest;
import com.galvalio.movie.api.MovieHomeEquityRequest;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.model.CinemaInfoModel;
import com.galvalio.movie.model.MovieHomeBundle;
import com.galvalio.movie.model.MovieHomeEquityResModel;
import com.galvalio.movie.mvc.adapter.MovieHomeAdapter;
import com.galvalio.movie.mvc.controller.MovieHomeHeaderController;
import com.galvalio.movie.mvc.view.MovieHomeHeaderContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院首页: cinema info, its films (gallery with date tabs), equity entrances and the sessions of
 * the chosen film and date. The header drives the list: picking a film or a date replaces the
 * sessions shown.
 */
public class MovieHomeFragment extends AsyncLoadListFragment<CinemaFilmItemModel.SceneItemModel> {

    /**
     * Cinema id and plaza id of the cinema home shown last, read by the promotion click stat.
     */
    public static String statPageSource;
    public static String statPageName;

    /**
     * Resource aliases of the equity entrance and equity activity slots; the response carries
     * them with the "L" prefix the request asks for.
     */
    private static final String EQUITY_RESOURCE_ALIAS =
            "EEB96190C47AEA16BA67EF249F4E7CA6,127789456E0DF6CE173A5B411FBC45D3";

    private String plazaId;
    private String filmId;
    private String cinemaId;
    private String filmDate;

    private MovieHomeHeaderContainer headerContainer;
    private MovieHomeHeaderController headerController;
    private MovieHomeAdapter adapter;

    /**
     * Loaded on the loader thread and bound on the main thread in onDataLoaded.
     */
    private volatile MovieHomeBundle loadedBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    private void readArguments(Bundle args) {
        if (args == null) {
            return;
        }
        plazaId = args.getString(MovieHomeActivity.EXTRA_PLAZA_ID);
        filmId = args.getString(MovieHomeActivity.EXTRA_FILM_ID);
        cinemaId = args.getString(MovieHomeActivity.EXTRA_CINEMA_ID);
        filmDate = args.getString(MovieHomeActivity.EXTRA_FILM_DATE);
    }

    @Override
    protected void setupListView() {
        // The header goes in before super sets the adapter.
        ListView listView = getListView();
        if (listView != null) {
            headerContainer = MovieHomeHeaderContainer.inflate(getActivity());
            listView.addHeaderView(headerContainer);
        }
        headerController = new MovieHomeHeaderController();
        headerController.setFilmSelectListener(new FilmSelectedListener());
        super.setupListView();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected BaseListAdapter2<CinemaFilmItemModel.SceneItemModel> createAdapter() {
        adapter = new MovieHomeAdapter();
        adapter.setListener(new SceneChangedListener());
        return adapter;
    }

    @Override
    protected DataSource<CinemaFilmItemModel.SceneItemModel> createDataSource() {
        return new HomeDataSource();
    }

    @Override
    protected void onDataLoaded(int pageSize, int nextPage, List<CinemaFilmItemModel.SceneItemModel> data) {
        MovieHomeBundle bundle = loadedBundle;
        if (bundle != null && headerContainer != null) {
            headerController.bind(headerContainer, bundle);
            selectRequestedFilm(bundle);
            if (bundle.cinemaInfo != null && bundle.cinemaInfo.getData() != null) {
                MovieStatHelper.statCinemaIndex(bundle.cinemaInfo.getData());
            }
        }
        super.onDataLoaded(pageSize, nextPage, data);
    }

    /**
     * Moves the gallery to the film the page was opened for, if it is among the cinema's films.
     */
    private void selectRequestedFilm(MovieHomeBundle bundle) {
        if (TextUtils.isEmpty(filmId) || bundle.cinemaFilm == null || CollectionUtils.isEmpty(bundle.cinemaFilm.getData())) {
            return;
        }
        List<CinemaFilmModel.CinemaFilmData> films = bundle.cinemaFilm.getData();
        for (int i = 0; i < films.size(); i++) {
            CinemaFilmModel.CinemaFilmData film = films.get(i);
            if (film != null && filmId.equals(String.valueOf(film.getId()))) {
                headerContainer.getGalleryContainer().getGallery().setSelection(i);
                return;
            }
        }
    }

    /**
     * Loads everything the page shows. Runs on the loader thread.
     */
    private MovieHomeBundle loadBundle() {
        MovieHomeBundle bundle = new MovieHomeBundle();
        HttpResponse<CinemaInfoModel> infoResponse = new CinemaInfoRequest().setCinemaId(cinemaId).setPlazaId(plazaId).build().execute();
        bundle.cinemaInfo = infoResponse == null ? null : infoResponse.getBody();

        String resolvedCinemaId = cinemaId;
        String resolvedPlazaId = plazaId;
        if (bundle.cinemaInfo != null && bundle.cinemaInfo.getData() != null) {
            resolvedCinemaId = String.valueOf(bundle.cinemaInfo.getData().getId());
            if (TextUtils.isEmpty(resolvedPlazaId)) {
                resolvedPlazaId = bundle.cinemaInfo.getData().getPlazaId();
            }
        }
        statPageSource = resolvedCinemaId;
        statPageName = resolvedPlazaId;

        HttpResponse<CinemaFilmModel> filmResponse = new CinemaFilmsRequest().setCinemaId(resolvedCinemaId).setPlazaId(resolvedPlazaId).build().execute();
        bundle.cinemaFilm = filmResponse == null ? null : filmResponse.getBody();

        MovieHomeEquityRequest equityRequest = new MovieHomeEquityRequest();
        equityRequest.setResourceAlias(EQUITY_RESOURCE_ALIAS);
        HttpResponse<MovieHomeEquityResModel> equityResponse = equityRequest.build().execute();
        bundle.equityRes = equityResponse == null ? null : equityResponse.getBody();
        return bundle;
    }

    /**
     * The sessions shown first: those of the requested film (else the first film) on the
     * requested date (else its first date). The chosen date is flagged so the date tabs select it.
     */
    private List<CinemaFilmItemModel.SceneItemModel> initialScenes(MovieHomeBundle bundle) {
        if (bundle.cinemaFilm == null || CollectionUtils.isEmpty(bundle.cinemaFilm.getData())) {
            return new ArrayList<CinemaFilmItemModel.SceneItemModel>();
        }
        CinemaFilmModel.CinemaFilmData film = bundle.cinemaFilm.getData().get(0);
        if (!TextUtils.isEmpty(filmId)) {
            for (CinemaFilmModel.CinemaFilmData data : bundle.cinemaFilm.getData()) {
                if (data != null && filmId.equals(String.valueOf(data.getId()))) {
                    film = data;
                    break;
                }
            }
        }
        if (film == null || CollectionUtils.isEmpty(film.getData())) {
            return new ArrayList<CinemaFilmItemModel.SceneItemModel>();
        }
        CinemaFilmItemModel day = film.getDefaultModel();
        if (!TextUtils.isEmpty(filmDate)) {
            for (CinemaFilmItemModel item : film.getData()) {
                if (item != null && (filmDate.equals(item.getDateValue()) || filmDate.equals(item.getDate()))) {
                    day = item;
                    break;
                }
            }
        }
        if (day == null || day.getPlays() == null) {
            return new ArrayList<CinemaFilmItemModel.SceneItemModel>();
        }
        day.isSelected = true;
        return new ArrayList<CinemaFilmItemModel.SceneItemModel>(day.getPlays());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            readArguments(intent.getExtras());
            requestLoad();
        }
    }

    private class HomeDataSource extends DataSource<CinemaFilmItemModel.SceneItemModel> {
        @Override
        protected List<CinemaFilmItemModel.SceneItemModel> fetchPage(int limit, int offset) {
            MovieHomeBundle bundle = loadBundle();
            loadedBundle = bundle;
            return initialScenes(bundle);
        }
    }

    private class FilmSelectedListener implements MovieHomeHeaderController.FilmSelectListener {
        @Override
        public void onFilmSelected(CinemaFilmItemModel selectedItem, CinemaFilmModel.CinemaFilmData filmData) {
            if (adapter == null || selectedItem == null) {
                return;
            }
            List<CinemaFilmItemModel.SceneItemModel> plays = selectedItem.getPlays();
            adapter.setData(plays == null ? new ArrayList<CinemaFilmItemModel.SceneItemModel>()
                    : new ArrayList<CinemaFilmItemModel.SceneItemModel>(plays));
        }
    }

    /**
     * A session changed (e.g. after login its price was reloaded): load the page again.
     */
    private class SceneChangedListener implements MovieHomeAdapter.SceneChangeListener {
        @Override
        public void onSceneChanged() {
            requestLoad();
        }
    }
}
