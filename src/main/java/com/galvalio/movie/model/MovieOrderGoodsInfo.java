/*
 * Snapshot of a ticket order's goods, held in public fields and set once by the constructor. It
 * keeps the movie name, hall, show date, seats and prices as strings, plus a long play id.
 */
package com.galvalio.movie.model;

import java.io.Serializable;

/**
 * 影票商品信息
 * 
 */
public class MovieOrderGoodsInfo implements Serializable {

	public String movieName;
	public String cinemaHall;
	public String movieDate;
	public String movieSeats;
	public String moviePrices;

	public long playId;
	
	public MovieOrderGoodsInfo(String movieName, String cinemaHall,
			String movieDate, String movieSeats, String moviePrices, long playId) {
		this.movieName = movieName;
		this.cinemaHall = cinemaHall;
		this.movieDate = movieDate;
		this.movieSeats = movieSeats;
		this.moviePrices = moviePrices;
		this.playId = playId;
	}

}
