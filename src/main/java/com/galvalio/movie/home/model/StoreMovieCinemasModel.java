/*
 * Holds a cinema list response from the server on top of the error state in BaseErrorModel.
 * getCinemaData gives a block with the limit, offset and total counts and the CinemaModel entries.
 * Each entry exposes its response fields through getters, and isDiscounting turns the numeric flag
 * into a boolean. Only isCacheData and position have setters, so callers can mark an entry or
 * overwrite its position after parsing.
 */
package com.galvalio.movie.home.model;

import com.galvalio.movie.model.CinemasModel;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class StoreMovieCinemasModel extends BaseErrorModel {

	/**
	 * Returned by getCinemaData without a null check, so it is null when the response carried no
	 * data block.
	 */
	private CinemasData data;
	
	public CinemasData getCinemaData() {
		return data;
	}

	public class CinemasData implements BaseModel, Serializable
	{
		private int limit;
		private int offset;
		private int total;
		private List<CinemaModel> datas;

		public List<CinemaModel> getDatas() {
			return datas;
		}

		public int getLimit() {
			return limit;
		}

		public int getOffset() {
			return offset;
		}

		public int getTotal() {
			return total;
		}

	}

	/**
	 * One cinema entry. Fields keep snake_case names while getters use camelCase, so renaming a
	 * field is a separate change from renaming its getter.
	 */
	public class CinemaModel implements BaseModel, Serializable
	{
		private String address;
		private String alias;
		private String area;
		private int area_id;
		private String cinema_number;
		private String city;
		private int city_id;
		private String created_at;
		/**
		 * Distance, coordinates and lowest price are held as strings, so any numeric use needs
		 * parsing first.
		 */
		private String distance;

		private int id;
		private String full_name;
		private int group_id;
		private int hall_num;
		private int is_discounting;
		private int is_refundable;
		private String latitude;
		private String logo;
		private String longitude;
		private String lowest_price;
		private String phone;

		private String plaza_id;
		private int position;
		private int rank;
		private int seat_num;
		private int status;
		private String store_id;
		private int sync_play_status;
		private String sync_play_time;
		private String updated_at;

		private List<String> promotion_tag;
		private List<String> cinema_tag;
		private List<String> hall_tag;
		private List<CinemasModel.DiscountTagItem> card_tag;
		
		/**
		 * Changed only through setCacheData, so a new entry reports false until a caller marks it.
		 */
		private boolean isCacheData;
		
		public String getAddress()
		{
			return address;
		}
		public String getAlias()
		{
			return alias;
		}
		public String getArea()
		{
			return area;
		}

		public int getAreaId()
		{
			return area_id;
		}

		public String getCinemaNumber()
		{
			return cinema_number;
		}

		public String getCity()
		{
			return city;
		}

		public int getCityId()
		{
			return city_id;
		}
		
		public String getCreatedAt()
		{
			return created_at;
		}
		
		public String getDistance()
		{
			return distance;
		}

		public String getFullName()
		{
			return full_name;
		}
		
		public int getGroupId()
		{
			return group_id;
		}
		
		public int getHallNum()
		{
			return hall_num;
		}
		
		public int getId()
		{
			return id;
		}
		public int getIsDiscounting() {
			return is_discounting;
		}

		/**
		 * True only when is_discounting is exactly 1. A value of 0, 2 or any other number gives
		 * false, while getIsDiscounting returns the raw number.
		 */
		public boolean isDiscounting()
		{
			return is_discounting == 1;
		}

		public int getIsRefundable() {
			return is_refundable;
		}
		public String getLatitude()
		{
			return latitude;
		}
		
		public String getLogo()
		{
			return logo;
		}
		
		public String getLongitude()
		{
			return longitude;
		}
		
		public String getLowestPrice()
		{
			return lowest_price;
		}
		
		public String getPhone()
		{
			return phone;
		}

		/**
		 * Reads play_period, which is declared further down after the getters. Java allows this
		 * forward use inside a method body.
		 */
		public String getPlayPeriod()
		{
			return play_period;
		}
		
		public String getPlazaId()
		{
			return plaza_id;
		}
		
		public int getRank()
		{
			return rank;
		}
		
		public int getSeatNum()
		{
			return seat_num;
		}
		
		public int getStatus()
		{
			return status;
		}
		
		public String getStoreId()
		{
			return store_id;
		}
		
		public int getSyncPlayStatus()
		{
			return sync_play_status;
		}
		
		public String getSyncPlayTime()
		{
			return sync_play_time;
		}
		
		public String getUpdatedAt()
		{
			return updated_at;
		}
		
		public List<String> getPromotionTags()
		{
			return promotion_tag;
		}
		
		public List<String> getCinemaTags()
		{
			return cinema_tag;
		}
		
		public List<String> getHall_tag()
		{
			return hall_tag;
		}

		public boolean isCacheData() {
			return isCacheData;
		}

		public void setCacheData(boolean isCacheData) {
			this.isCacheData = isCacheData;
		}

		/**
		 * Returns card_tag, whose elements are CinemasModel.DiscountTagItem rather than the
		 * DiscountTagItem nested at the end of this class.
		 */
		public List<CinemasModel.DiscountTagItem> getDiscounts_tag()
		{
			return card_tag;
		}

		private String play_period;

		public int getPosition() {
			return position;
		}

		/**
		 * Overwrites the position the entry arrived with. position and isCacheData are the only
		 * entry fields with setters.
		 */
		public void setPosition(int position) {
			this.position = position;
		}
	}

	/**
	 * Tag entry holding type, id and phrase strings, exposed only through getters.
	 */
	public class DiscountTagItem implements BaseModel, Serializable
	{
		private String type;
		private String id;
		private String phrase;

		public String getType()
		{
			return type;
		}

		public String getId()
		{
			return id;
		}

		public String getPhrase()
		{
			return phrase;
		}
	}
}
