package com.galvalio.movie.ffservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.activity.EquityActiveActivity;
import com.galvalio.movie.activity.EquityCardDetailActivity;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.activity.MovieFanWelfareActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.activity.MovieSelectSeatActivity;
import com.galvalio.movie.activity.MovieTabActivity;
import com.galvalio.movie.utils.MovieType;
import com.galvalio.movie.utils.MovieUrlRouter;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2ocommon.ffservice.movie.CinemaService;

import java.util.ArrayList;

/**
 * Opens the movie pages for other modules. A page index is the tab of the movie home in the order
 * of MovieType: 0 hot films, 1 coming soon, 2 cinemas, 3 discovery.
 */
public class MovieNavigator implements CinemaService {

    private static void openTab(Context context, int index) {
        MovieType[] types = MovieType.values();
        MovieTabActivity.launch(context, index >= 0 && index < types.length ? types[index] : MovieType.Hot, null);
    }

    @Override
    public void open(Context context) {
        openTab(context, 0);
    }

    @Override
    public void open(Context context, int index) {
        openTab(context, index);
    }

    @Override
    public void open(Context context, String plazaId, String filmNo, String cinemaId, String date) {
        MovieHomeActivity.launch(context, plazaId, filmNo, cinemaId, date);
    }

    @Override
    public void openFilmHome(Context context) {
        openTab(context, 0);
    }

    @Override
    public void openFilmHome(Context context, int index) {
        openTab(context, index);
    }

    @Override
    public void openCinemaHome(Context context, String plazaId, String filmNo, String cinemaId, String date) {
        MovieHomeActivity.launch(context, plazaId, filmNo, cinemaId, date);
    }

    @Override
    public void openCinemaPage(Context context) {
        MovieTabActivity.launch(context, MovieType.Cinema, null);
    }

    @Override
    public void openCinema(Context context) {
        MovieTabActivity.launch(context, MovieType.Cinema, null);
    }

    @Override
    public void openCinema(Context context, String plazaId, String filmNo, String cinemaId, String date) {
        MovieHomeActivity.launch(context, plazaId, filmNo, cinemaId, date);
    }

    @Override
    public void openCinemaDetail(Context context, String plazaId, String filmNo, String cinemaId, String date) {
        MovieHomeActivity.launch(context, plazaId, filmNo, cinemaId, date);
    }

    @Override
    public void openCinemaList(Context context) {
        MovieTabActivity.launch(context, MovieType.Cinema, null);
    }

    @Override
    public void openCinemaList(Context context, int index) {
        openTab(context, index);
    }

    @Override
    public void openCinemaFilmList(Context context, String cinemaId) {
        MovieHomeActivity.launch(context, cinemaId);
    }

    @Override
    public void openMovieList(Context context) {
        openTab(context, 0);
    }

    @Override
    public void openMovieList(Context context, int index) {
        openTab(context, index);
    }

    @Override
    public void openFilmList(Context context) {
        openTab(context, 0);
    }

    @Override
    public void openFilmList(Context context, int index) {
        openTab(context, index);
    }

    /** The home's movie tickets entry: the film list, where tickets are bought. */
    @Override
    public void openMovieTickets(Context context) {
        openTab(context, 0);
    }

    @Override
    public void openMovieDetail(Context context, String filmNo) {
        MovieDetailActivity.launch(context, filmNo, null);
    }

    @Override
    public void openMovieDetail(Context context, String filmNo, String filmName) {
        MovieDetailActivity.launch(context, filmNo, filmName);
    }

    @Override
    public void openMovieDetail(Context context, String plazaId, String filmNo, String cinemaId, String date) {
        MovieHomeActivity.launch(context, plazaId, filmNo, cinemaId, date);
    }

    @Override
    public void openFilmDetail(Context context, String filmNo, String filmName) {
        MovieDetailActivity.launch(context, filmNo, filmName);
    }

    @Override
    public void openFilm(Context context, String filmNo, String filmName) {
        MovieDetailActivity.launch(context, filmNo, filmName);
    }

    @Override
    public void openProductDetail(Context context, String filmNo, String filmName) {
        MovieDetailActivity.launch(context, filmNo, filmName);
    }

    @Override
    public void openMovie(Context context, String url, String title) {
        MovieUrlRouter.routeUrl(context, url);
    }

    @Override
    public void openUrl(Context context, String url) {
        MovieUrlRouter.routeUrl(context, url);
    }

    /** Links of sort "7" are the movie module's. */
    @Override
    public boolean isSupportedUrlSort(String urlSort) {
        return MovieUrlRouter.isTypeSeven(urlSort);
    }

    @Override
    public void openSelectCinema(Context context, String filmNo, String filmName, boolean onlyAvailable) {
        CinemaSelectActivity.launch(context, filmNo, filmName, onlyAvailable);
    }

    @Override
    public void buyTicket(Context context, String filmNo, String filmName, boolean onlyAvailable) {
        CinemaSelectActivity.launch(context, filmNo, filmName, onlyAvailable);
    }

    /** Called from the H5 pages' seat link. */
    @Override
    public void openSelectSeats(Context context, String playId, String promotionNum, String cardId) {
        MovieSelectSeatActivity.launch(context, playId, promotionNum, true, cardId);
    }

    @Override
    public void openMovieInformation(Context context, int newsId) {
        MovieInformationActivity.launch(context, newsId);
    }

    @Override
    public void openNewsDetail(Context context, int newsId) {
        MovieInformationActivity.launch(context, newsId);
    }

    @Override
    public void openFilmNews(Context context, int newsId) {
        MovieInformationActivity.launch(context, newsId);
    }

    @Override
    public void openFilmWeal(Context context) {
        start(context, MovieFanWelfareActivity.class);
    }

    @Override
    public void openEquityCard(Context context, String cardId) {
        EquityCardDetailActivity.launch(context, cardId);
    }

    @Override
    public void openActiveEquityCard(Context context) {
        start(context, EquityActiveActivity.class);
    }

    @Override
    public void showPhotoGallery(Context context, ArrayList<FilmPhotoListItemModel> photos, int position) {
        FilmDetailPhotoExplorActivity.launch(context, null, null, photos, position);
    }

    private static void start(Context context, Class<? extends Activity> page) {
        Intent intent = new Intent(context, page);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
