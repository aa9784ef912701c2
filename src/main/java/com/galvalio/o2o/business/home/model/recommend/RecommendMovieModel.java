/*
 * Builds a movie card from one response ListBean. It copies the id, title, subtitle and score,
 * joins the director and actor lists into slash-separated strings, and takes the first picture or
 * an empty string. View type 4.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel.ListBean;

import java.util.List;

public class RecommendMovieModel extends RecommendItemModel {
    private String movieName;
    private String movieIntro;
    private String movieDirector;
    private String movieActor;
    private String movieRating;
    private String movieImage;
    private String movieId;

    /**
     * movieItem must be non-null, and both getFilmDirectors and getFilmActors must return non-null
     * lists, because getActorString calls size() on whatever it is given.
     */
    public RecommendMovieModel(ListBean movieItem) {
        this.movieId = movieItem.getId();
        this.movieName = movieItem.getTitle();
        this.movieIntro = movieItem.getSubtitle();
        this.movieDirector = getActorString(movieItem.getFilmDirectors());
        this.movieActor = getActorString(movieItem.getFilmActors());
        this.movieRating = movieItem.getFilmScore();
        // Falls back to the empty string when the picture list is null or empty, so getMovieImage
        // never returns null.
        this.movieImage = movieItem.getPiclist() != null && !movieItem.getPiclist().isEmpty()
                ? movieItem.getPiclist().get(0) : "";
    }

    /**
     * Joins the names with '/' between them and no trailing separator: ["A","B","C"] gives
     * "A/B/C", ["A"] gives "A", and an empty list gives "".
     */
    private String getActorString(List<String> filmActors) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < filmActors.size(); i++) {
            stringBuilder.append(filmActors.get(i));
            // A separator is appended after every element except the one at the last index, so a
            // single-element list gets none.
            if (filmActors.size() > 1 && i != filmActors.size() - 1) {
                stringBuilder.append("/");
            }
        }
        return stringBuilder.toString();
    }



    public String getMovieName() {
        return movieName;
    }

    public String getMovieIntro() {
        return movieIntro;
    }

    public String getMovieDirector() {
        return movieDirector;
    }

    public String getMovieActor() {
        return movieActor;
    }

    public String getMovieRating() {
        return movieRating;
    }

    public String getMovieImage() {
        return movieImage;
    }

    /**
     * View-type code 4.
     */
    @Override
    public int getViewType() {
        return 4;
    }

    public String getMovieId() {
        return movieId;
    }
}
