/*
 * Holds the cinema detail response. Its data payload carries one cinema's identity, location,
 * contact and score fields plus three lists of tag objects. Each tag getter turns its object list
 * into a plain list of strings, so callers never handle CinemaFeature directly.
 */
package com.galvalio.movie.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 影院详情
 * 
 */
public class CinemaInfoModel extends BaseErrorModel implements Serializable
{
    /**
     * Nothing in this class assigns data, so getData returns null unless it is set from outside;
     * check for null before use.
     */
    private CinemaInfoData data;

    public CinemaInfoData getData()
    {
        return data;
    }

    public class CinemaInfoData implements BaseModel, Serializable
    {

        private long id;
        private String full_name;
        private String address;
        private String phone;
        private long city_id;
        private String area;
        private long store_id;
        private String plaza_id;
        private List<CinemaFeature> feature;
        /**
         * Coordinates are doubles here, while the list model CinemasModel.CinemaModel keeps them
         * as strings.
         */
        private double longitude;
        private double latitude;
        /**
         * The score is kept as text, not a number, so parse it before any arithmetic.
         */
        private String score;
        // 最晚取票时间
        private int booking_deadline;

        private List<CinemaFeature> cinema_tag;
        private List<CinemaFeature> hall_tag;

        public String getScore()
        {
            return score;
        }

        public String getAddress()
        {
            return address;
        }

        public String getArea()
        {
            return area;
        }

        public long getCityId()
        {
            return city_id;
        }

        public String getFullName()
        {
            return full_name;
        }

        public long getId()
        {
            return id;
        }

        public double getLatitude()
        {
            return latitude;
        }

        public double getLongitude()
        {
            return longitude;
        }

        public String getPhone()
        {
            return phone;
        }

        public String getPlazaId()
        {
            return plaza_id;
        }

        public long getStoreId()
        {
            return store_id;
        }

        /**
         * Returns booking_deadline as the raw int; this class does not fix its unit.
         */
        public int getBookDeadLine()
        {
            return booking_deadline;
        }

        /**
         * Returns null, not an empty list, when feature is empty by CollectionUtils.isEmpty.
         * Otherwise it keeps only entries that are non-null and have non-empty text, so the result
         * can still be empty. Example: [{"IMAX"}, null, {""}] gives ["IMAX"].
         */
        public List<String> getTags()
        {
            List<String> tags = null;

            if (!CollectionUtils.isEmpty(feature))
            {
                tags = new ArrayList<String>();
                for (CinemaFeature item : feature)
                {
                    if (item != null && !TextUtils.isEmpty(item.getFeature()))
                    {
                        tags.add(item.getFeature());
                    }
                }
            }
            return tags;
        }

        /**
         * Same filtering as getTags, applied to cinema_tag; a null result means there was no tag
         * list at all.
         */
        public List<String> getCinema_tag()
        {
            List<String> tags = null;

            if (!CollectionUtils.isEmpty(cinema_tag))
            {
                tags = new ArrayList<String>();
                for (CinemaFeature item : cinema_tag)
                {
                    if (item != null && !TextUtils.isEmpty(item.getFeature()))
                    {
                        tags.add(item.getFeature());
                    }
                }
            }
            return tags;
        }

        /**
         * Same filtering as getTags, applied to hall_tag.
         */
        public List<String> getHall_tag()
        {
            List<String> tags = null;

            if (!CollectionUtils.isEmpty(hall_tag))
            {
                tags = new ArrayList<String>();
                for (CinemaFeature item : hall_tag)
                {

                    if (item != null && !TextUtils.isEmpty(item.getFeature()))
                    {
                        tags.add(item.getFeature());
                    }
                }
            }
            return tags;
        }

    }

    /**
     * Only feature has a getter; id and description have no accessors in this class.
     */
    public class CinemaFeature implements BaseModel, Serializable
    {
        private String feature;
        private String id;
        private String description;

        public String getFeature()
        {
            return feature;
        }

    }
}
