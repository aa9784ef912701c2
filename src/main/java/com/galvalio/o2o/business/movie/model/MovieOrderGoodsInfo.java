/*
 * Holds the film details of an order: title, hall, show date, seats, prices and a play id, all
 * passed to the constructor.
 */
package com.galvalio.o2o.business.movie.model;

import java.io.Serializable;

/**
 * 订单的影片信息bean
 */
public class MovieOrderGoodsInfo implements Serializable{
    public String movieName;
    public String cinemaHall;//影厅
    public String movieDate;
    public String movieSeats;
    public String moviePrices;
    public long playId;


    /**
     * Sets all six fields at once; they stay public and can still be changed afterwards.
     */
    public MovieOrderGoodsInfo(String movieName, String cinemaHall, String movieDate, String movieSeats, String moviePrices, long playId){
        this.movieName = movieName;
        this.cinemaHall = cinemaHall;
        this.movieDate = movieDate;
        this.movieSeats = movieSeats;
        this.moviePrices = moviePrices;
        this.playId = playId;
    }
}
