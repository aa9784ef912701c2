package com.galvalio.o2ocommon.ffservice.movie;

import android.content.Context;

import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;

import java.util.ArrayList;

/**
 * Movie and cinema pages other modules may open; served by the movie module through
 * CinemaServiceHolder.
 */
public interface CinemaService {

    /** Opens the movie home (city page) on its first tab. */
    void open(Context context);

    /** Opens the movie home on the given tab index. */
    void open(Context context, int index);

    /** Opens the cinema home of a plaza with the film, cinema and date preselected. */
    void open(Context context, String plazaId, String filmNo, String cinemaId, String date);

    void openFilmHome(Context context);

    void openFilmHome(Context context, int index);

    void openCinemaHome(Context context, String plazaId, String filmNo, String cinemaId,
            String date);

    void openCinemaPage(Context context);

    void openCinema(Context context);

    void openCinema(Context context, String plazaId, String filmNo, String cinemaId, String date);

    void openCinemaDetail(Context context, String plazaId, String filmNo, String cinemaId,
            String date);

    void openCinemaList(Context context);

    void openCinemaList(Context context, int index);

    void openCinemaFilmList(Context context, String cinemaId);

    void openMovieList(Context context);

    void openMovieList(Context context, int index);

    void openFilmList(Context context);

    void openFilmList(Context context, int index);

    void openMovieTickets(Context context);

    void openMovieDetail(Context context, String filmNo);

    void openMovieDetail(Context context, String filmNo, String filmName);

    void openMovieDetail(Context context, String plazaId, String filmNo, String cinemaId,
            String date);

    void openFilmDetail(Context context, String filmNo, String filmName);

    void openFilm(Context context, String filmNo, String filmName);

    void openProductDetail(Context context, String filmNo, String filmName);

    /** Opens a movie page given as a routed url; the title may be null. */
    void openMovie(Context context, String url, String title);

    void openUrl(Context context, String url);

    /** True when the module handles urls of this sort. */
    boolean isSupportedUrlSort(String urlSort);

    /** Opens the cinemas showing a film; onlyAvailable limits the list to cinemas with seats. */
    void openSelectCinema(Context context, String filmNo, String filmName, boolean onlyAvailable);

    void buyTicket(Context context, String filmNo, String filmName, boolean onlyAvailable);

    void openSelectSeats(Context context, String playId, String promotionNum, String cardId);

    void openMovieInformation(Context context, int newsId);

    void openNewsDetail(Context context, int newsId);

    void openFilmNews(Context context, int newsId);

    void openFilmWeal(Context context);

    void openEquityCard(Context context, String cardId);

    void openActiveEquityCard(Context context);

    void showPhotoGallery(Context context, ArrayList<FilmPhotoListItemModel> photos, int position);
}
