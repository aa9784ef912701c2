/*
 * Describes a movie detail response. data is a MovieDetailData whose fields use snake_case names
 * but are exposed through camelCase getters, alongside MovieVideoData trailer entries and a list
 * of info items. Only the purchased flag, the attention id and the info list have setters, so
 * those are the values a caller can update after the object is filled.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.movie.model.MovieInformationModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MovieDetailModel extends BaseErrorModel implements Model, Serializable {
	private MovieDetailData data;

	public MovieDetailData getData() {
		return data;
	}
	public static class MovieDetailData implements Model, Serializable {
		private int id;
		private int status;
		/**
		 * lowest_price and favour_cnt are ints, while score, left_days and is_purchased come as
		 * strings and need parsing before any arithmetic.
		 */
		private int lowest_price;
		private int favour_cnt;
		private String name;
		private String types;
		private String footage;
		private String dimensionals;
		private String premiere_date;
		private String description;
		private String main_poster;
		private String starring;
		private String director;
		private String score;
		private String nation;
		/**
		 * Declared as ArrayList, so getStills exposes the concrete list type.
		 */
		private ArrayList<String> stills;
		private List<MovieVideoData> trailers;
		private String is_purchased;
		private String attention_id;
		private String corner;
		/**
		 * is_sold is an int flag while is_purchased is a string, so the two are read differently.
		 */
		private int is_sold;
		private String left_days;
		private String footage_des;
		private List<MovieInformationModel.MovieInformationItem> movieInfoList;
		
		public int getId() {
			return id;
		}
		
		public String getTypes() {
			return types;
		}
		
		public String getFootage() {
			return footage;
		}
		
		public int getStatus() {
			return status;
		}

		public String getDimensionals() {
			return dimensionals;
		}

		public int getLowestPrice() {
			return lowest_price;
		}

		public int getFavourCnt() {
			return favour_cnt;
		}

		public String getName() {
			return name;
		}

		public String getPremiereDate() {
			return premiere_date;
		}

		public String getDescription() {
			return description;
		}

		public String getMainPoster() {
			return main_poster;
		}

		public String getStarring() {
			return starring;
		}

		public String getDirector() {
			return director;
		}

		public String getScore() {
			return score;
		}

		public String getNation() {
			return nation;
		}

		public ArrayList<String> getStills() {
			return stills;
		}

		public List<MovieVideoData> getTrailers() {
			return trailers;
		}

		public String getIsPurchased() {
			return is_purchased;
		}

		public void setIsPurchased(String is_purchased) {
			this.is_purchased = is_purchased;
		}
		
		public String getAttentionId() {
			return attention_id;
		}

		public void setAttentionId(String attentionId) {
			this.attention_id = attentionId;
		}
		
		public int getIs_sold() {
			return is_sold;
        }
		
    public String getLeft_days() {
            return left_days;
        }

        public String getCorner() {
            return corner;
        }
        
        public String getFootage_des() {
            return footage_des;
        }

        public List<MovieInformationModel.MovieInformationItem> getMovieInfoList() {
			return movieInfoList;
		}

		/**
		 * Replaces the list that getMovieInfoList returns; the reference is stored as given.
		 */
		public void setMovieInforList(List<MovieInformationModel.MovieInformationItem> list) {
			this.movieInfoList = list;
		}
	}
	
	/**
	 * url and img are private with getters, while movieId and postUrl are public fields that
	 * callers set or read directly.
	 */
	public static class MovieVideoData implements Model, Serializable {
		private String url;
		private String img;
		public String movieId;
		public String postUrl;
		
		public String getUrl() {
			return url;
		}
		public String getImg() {
			return img;
		}
	}
}
