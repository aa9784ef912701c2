/*
 * Holds a server list of movies plus banner items under the base error state. getData gives a
 * MovieList with the offset, limit and total counts, the MovieItem entries and a flat banner list.
 * Each MovieItem carries its raw fields and a status read through isHot and isSoon. It also
 * converts some values for display, such as a dotted premiere date and an attention flag, and may
 * hold a Recommend whose Item carries the recommended content. Both the model's data and the
 * MovieList entries can be replaced through setters.
 */
package com.galvalio.movie.home.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class StoreMovieHotFilmModel extends BaseErrorModel implements
		BaseModel {

	private MovieList data;

	public MovieList getData() {
		return data;
	}

	public void setData(MovieList data) {
		this.data = data;
	}

	public class MovieList implements BaseModel,
			Serializable {
		private int offset;
		private int limit;
		private int total;
		private List<MovieItem> datas;
		private List<HotMovieBannerItem> banner;

		public int getOffset() {
			return offset;
		}

		public int getLimit() {

			return limit;
		}

		/**
		 * Replaces only the movie entries that getData returns; the banner list stays as it was.
		 */
		public void setDatas(List<MovieItem> datas) {
			this.datas = datas;
		}

		public int getTotal() {
			return total;
		}

		/**
		 * Named getData but returns the movie entries in datas, not the banners.
		 */
		public List<MovieItem> getData() {
			return datas;
		}

		public List<HotMovieBannerItem> getBanner() {
			return banner;
		}
	}

	/**
	 * Pairs a left and a right banner item, whereas MovieList keeps its banners as a flat list of
	 * HotMovieBannerItem.
	 */
	public class HotMovieBanner implements Serializable {

		private HotMovieBannerItem left;
		private HotMovieBannerItem right;

		public HotMovieBannerItem getLeft() {
			return left;
		}

		public HotMovieBannerItem getRight() {
			return right;
		}
	}

	public class HotMovieBannerItem implements BaseModel,
			Serializable {

		private String title;
		private String pic;
		private String link;
		private String scene;
		private String picNew;

		public String getTitle() {
			return title;
		}

		public String getPic() {
			return pic;
		}

		public String getLink() {
			return link;
		}

		public String getScene() {
			return scene;
		}

		public String getPicNew() {
			return picNew;
		}
	}

	public class MovieItem implements BaseModel,
			Serializable {

		private String id;
		private String name;
		private String main_poster;
		private String dimensionals;
		private String favour_cnt;
		private String starring;
		private String score;
		private String footage;
		private String summary;
		private String premiere_date;
		private String left_days;
		private String corner;
		private String director;
		private int is_discounting;
		private String types;
		private int status;
		private int is_sold;
		private int attention_id;
		private Recommend recommend;
		private boolean isCacheData;

		/**
		 * True whenever attention_id is non-zero: 0 gives false, and 57 or -3 gives true.
		 */
		public boolean isLook(){
			return attention_id != 0;
		}

		/**
		 * Returns dimensionals as stored, or null when it is absent.
		 */
		public String getDimensionals() {
			if (dimensionals != null) {
				return dimensionals;
			}
			return null;
		}

		public String getFavourCnt() {
			return favour_cnt;
		}

		public String getFootage() {
			return footage;
		}

		public String getId() {
			return id;
		}

		public String getMainPoster() {
			return main_poster;
		}

		public String getName() {
			return name;
		}

		/**
		 * Replaces every hyphen with a dot, so a value like x-y-z becomes x.y.z. Null and empty
		 * strings both return null.
		 */
		public String getPremiereDate() {
			if (!TextUtils.isEmpty(premiere_date)) {
				return premiere_date.replace("-", ".");
			}
			return null;
		}

		public String getScore() {
			return score;
		}

		/**
		 * A status of 1 reads as hot and 0 as soon; any other value makes both isHot and isSoon
		 * false.
		 */
		public boolean isHot() {
			return status == 1;
		}

		public boolean isSoon() {
			return status == 0;
		}

		public String getSummary() {
			return summary;
		}

		public String getLeft_days() {
			return left_days;
		}

		public String getCorner() {
			return corner;
		}

		public int getIsSold() {
			return is_sold;
		}

		public String getTypes() {
			return types;
		}

		public Recommend getRecommend() {
			return recommend;
		}

		public String getStarring() {
			return starring;
		}

		public String getDirector() {
			return director;
		}

		/**
		 * Returns the raw int flag despite the is-style name; this class has no boolean form of
		 * it.
		 */
		public int is_discounting() {
			return is_discounting;
		}

		public boolean isCacheData() {
			return isCacheData;
		}

		/**
		 * The only MovieItem setter; it lets callers mark an entry separately from the parsed
		 * fields.
		 */
		public void setCacheData(boolean isCacheData) {
			this.isCacheData = isCacheData;
		}

	}

	/**
	 * A non-static inner class, so it needs an enclosing StoreMovieHotFilmModel. type is a raw int
	 * with no mapping in this file, and item carries the details.
	 */
	public class Recommend implements Serializable {

		private int type;
		private Item item;
		private String recommendId;
		private String title;

		public int getType() {
			return type;
		}

		public Item getItem() {
			return item;
		}

		public String getTitle() {
			return title;
		}

		public String getRecommendId() {
			return recommendId;
		}

	}

	/**
	 * Static, unlike the other nested types, so it can be created without an outer instance. Only
	 * subject, description and isDiscounting have setters.
	 */
	public static class Item implements Serializable {

		private String subject;
		private String phrase;
		private String description;
		private int isDiscounting;
		private String newsId;
		private String newsTitle;
		private String tag;
		private String url;

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public int getIsDiscounting() {
			return isDiscounting;
		}

		public void setIsDiscounting(int isDiscounting) {
			this.isDiscounting = isDiscounting;
		}

		public String getUrl() {
			return url;
		}

		public String getNewsId() {
			return newsId;
		}

		public String getNewsTitle() {
			return newsTitle;
		}

		public String getTag() {
			return tag;
		}

		public String getPhrase() {
			return phrase;
		}

	}
}
