/*
 * Describes one date's screenings of a film: the date text and value, a message with an int flag
 * for showing it, a discount flag, the screening list and two promotion lists. SceneItemModel
 * holds one screening's times, prices, hall, format and seats. Its setters and public cinema,
 * movie, poster and store fields let other code fill or change a screening after it exists.
 * PlayDescription adds a typed title and content to a screening. All flags are raw ints, and every
 * getter returns the stored value or reference as is.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CinemaFilmItemModel implements BaseModel, Serializable{
	
	/**
	 * Public and never set in this class, so code elsewhere owns the selection state.
	 */
	public boolean isSelected;
	

	/**
	 * Raw int flag with no boolean helper here, unlike CinemaFilmData.isDiscounting, so callers
	 * decide what value counts as set.
	 */
	private int is_show_msg;
	private String message;
	private String date;
    private String date_value;
	private int is_discounting;
	
	private List<SceneItemModel> plays;
	
	/**
	 * Both lists share the PromotionInfo shape. getPromotions returns this one and getCardInfo
	 * returns card_infos.
	 */
	private List<PromotionInfo> promotion_info;
    private List<PromotionInfo> card_infos;
	
    public int getIs_show_msg() {
        return is_show_msg;
    }

    public String getMessage() {
        return message;
    }
    
	public String getDate() {
	    return date;
	}
	
    public String getDateValue() {
        return date_value;
    }

	public List<SceneItemModel> getPlays() {
		return plays;
	}
	
	public int getIsDiscounting() {
		return is_discounting;
	}
	
	public List<PromotionInfo> getPromotions() {
		return promotion_info;
	}

    public List<PromotionInfo> getCardInfo() {
        return card_infos;
    }

	/**
	 * Static nested, so it can be built without an enclosing CinemaFilmItemModel. Every field is a
	 * string, including is_open, so callers compare text rather than booleans.
	 */
	public static class PromotionInfo implements BaseModel, Serializable{
		private String description;
		private String notice;
		private String subject;
		private String tag;
		private String phrase;
		private String type;
		private String is_open;
		private String card_id;
		
		public String getDescription() {
			return description;
		}
		
		public String getNotice() {
			return notice;
		}
		
		public String getSubject() {
			return subject;
		}
		
		public String getTag() {
			return tag;
		}
		
		public String getPhrase() {
			return phrase;
		}
		
		public String getType() {
			return type;
		}
		
		public String getIs_open() {
			return is_open;
		}

        /**
         * Exposes card_id under the name getId.
         */
        public String getId() {
            return card_id;
        }
	}
	
	/**
	 * 场次信息
	 *
	 */
	public static class SceneItemModel implements BaseModel, Serializable{
		public String cinemaName;
		public String movieName;
		public String poster;
		/**
		 * storeId is a long while cinema_id is an int, so the two ids are not interchangeable
		 * without a conversion.
		 */
		public long storeId;
		public int cinema_id;
		
		private long play_id;
		private String start_time;
		private String end_time;
		/**
		 * Prices are stored as strings and nothing here parses or compares them. There are four:
		 * cinema, original, ffan and ffan original.
		 */
		private String cinema_price;
		private String original_price;
		
		private String ffan_original_price;
		private String ffan_price;
		
		private String movie_format;
		private String movie_dimensional;
		private String movie_size;
		private String movie_language;
		private String hall_name;
		/**
		 * Seat counts default to 0 when unset, so a total of 0 cannot be told apart from a missing
		 * value.
		 */
		private int seat_available_num;
		private int seat_total_num;
		private int is_tomorrow_play; // 是否为明天的电影
		private String show_date; // 放映日期
		private int is_discounting; //该场次是否有优惠
        private int is_sold;

		private String promotion_number;		
		private PlayDescription play_description;
        private String equity_card_content;
        private String equity_card_price;
        /**
         * Unlike the snake_case fields, this one has a camelCase name and is read and written
         * through getCardId and setCardId.
         */
        private String cardId;
		
		public String getFfan_original_price() {
			return ffan_original_price;
		}
		
		public String getPromotion_number() {
			return promotion_number;
		}
		
		
		public long getPlayId() {
			return play_id;
		}
		
		public String getStartTime() {
			return start_time;
		}
		
		public String getEndTime() {
			return end_time;
		}
		
		/**
		 * Reads the value that setFfan_price writes.
		 */
		public String getFfanPrice() {
			return ffan_price;
		}
		
		public void setFfan_price(String ffan_price) {
			  this.ffan_price = ffan_price;
		}
		
		public String getCinema_price() {
			return cinema_price;
		}
		
		public String getMovieFormat() {
			return movie_format;
		}
		
		public String getMovieDimensional() {
			return movie_dimensional;
		}
		
		public String getMovieSize() {
			return movie_size;
		}
		
		public String getMovieLanguage() {
			return movie_language;
		}
		
		public String getHallName() {
			return hall_name;
		}
		
		public int getSeatAvailableNum() {
			return seat_available_num;
		}
		
		public int getSeatTotalNum() {
			return seat_total_num;
		}
		 
		public int getIsTomorrowPlay() {
		    return is_tomorrow_play;
		}
		
		public String getShowDate() {
            return show_date;
        }
		
		
		public int getIsDiscounting() {
			return is_discounting;
		}
		
		public int getIs_sold() {
			 return is_sold;
		}
		
		public String getOriginal_price(){
			return original_price;
		}
		
		/**
		 * String.equals is case sensitive here. For example, size "IMAX" with dimensional "3D"
		 * gives "IMAX3D", size "imax" gives just "3D", and any other size also gives only the
		 * dimensional value.
		 */
		public String getType() {
		    return getMovieSize().equals("IMAX") ? getMovieSize()+getMovieDimensional() : getMovieDimensional();
		}
		
		/**
		 * Always joins the size and the dimensional value, so "IMAX" and "2D" give "IMAX2D".
		 * String concatenation renders a null part as the text null.
		 */
		public String getMovieSizeType(){
		    return getMovieSize()+getMovieDimensional();
		}
		
		/**
		 * Each setter overwrites its field directly with no checks, so callers may store null or
		 * any value.
		 */
		public void setCinemaName(String cinemaName) {
			this.cinemaName = cinemaName;
		}
		
		public void setMovieName(String movieName) {
			this.movieName = movieName;
		}
		
		public void setStoreId(long storeId) {
			this.storeId = storeId;
		}
		
		public void setPoster(String poster) {
			this.poster = poster;
		}
		
		public void setPlay_id(long play_id) {
			this.play_id = play_id;
		}
		
		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}
		
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
		
		public void setCinema_price(String cinema_price) {
			this.cinema_price = cinema_price;
		}
		
		public void setOriginal_price(String original_price) {
			this.original_price = original_price;
		}
		
		public void setFfan_original_price(String ffan_original_price) {
			this.ffan_original_price = ffan_original_price;
		}
		
		public void setMovie_format(String movie_format) {
			this.movie_format = movie_format;
		}
		
		public void setMovie_dimensional(String movie_dimensional) {
			this.movie_dimensional= movie_dimensional;
		}
		
		public void setMovie_size(String movie_size) {
			this.movie_size = movie_size;
		}
		
		public void setMovie_language(String movie_language) {
			this.movie_language = movie_language;
		}
		
		public void setHall_name(String hall_name) {
			this.hall_name = hall_name;
		}
		
		public void setSeat_available_num(int seat_available_num) {
			this.seat_available_num = seat_available_num;
		}
		
		public void setSeat_total_num(int seat_total_num) {
			this.seat_total_num = seat_total_num;
		}
		
		public void setIs_tomorrow_play(int is_tomorrow_play) {
			this.is_tomorrow_play = is_tomorrow_play;
		}
		
		public void setShow_date(String show_date) {
			this.show_date = show_date;
		}
		
		public void setIs_discounting(int is_discounting) {
			this.is_discounting = is_discounting;
		}
		
		public void setIs_sold(int is_sold) {
			this.is_sold = is_sold;
		}
		
		public void setPromotion_number(String promotion_number) {
			this.promotion_number = promotion_number;
		}
		
		/**
		 * Returns null when the screening has no description.
		 */
		public PlayDescription getPlayDescription() { 
			return play_description;
		}

        public String getEquityCardContent() {
            return equity_card_content;
        }
		
		public String getEquityCardPrice() {
            return equity_card_price;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
	}
	
	/**
	 * Non-static inner class, so each description holds a hidden CinemaFilmItemModel reference and
	 * serialises that outer model with it. It implements Serializable but not BaseModel.
	 */
	public class PlayDescription implements Serializable{
		private String type;
		private String title;
		private String content;
		
		public String getType() {
			return type;
		}
		
		public String getTitle() {
			return title;
		}
		
		public String getContent() {
			return content;
		}
		
	}

	
}
