/*
 * Response wrapper for one cinema's details: address, area, coordinates, phone, ids, booking
 * deadline and a list of feature entries. getTags turns the feature entries into a list of feature
 * names.
 */
package com.galvalio.o2o.business.movie.model;

import android.text.TextUtils;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Does not itself declare DataModel; only the nested data class does.
 */
public class CinemaInfoModel extends BaseErrorModel implements Serializable {
    private CinemaInfoData data;

    public CinemaInfoData getData() {
        return data;
    }

    /**
     * 获取影院信息
     */
    public class CinemaInfoData implements DataModel, Serializable {
        private String score;
        private String address;
        private String area;
        private long city_id;
        private String full_name;
        private long id;
        private double latitude;
        private double longitude;
        private String phone;
        private String plaza_id;
        private long store_id;
        private int booking_deadline;
        private List<CinemaFeature> feature;

        public String getScore() {
            return score;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public long getCityId() {
            return city_id;
        }

        public String getFullName() {
            return full_name;
        }

        public long getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlazaId() {
            return plaza_id;
        }

        public long getStoreId() {
            return store_id;
        }

        public int getBookDeadLine() {
            return booking_deadline;
        }

        /**
         * Returns null, not an empty list, when CollectionUtils reports the feature list empty.
         * Otherwise it returns a new list of the non-empty feature names in input order, skipping
         * null entries. E.g. features "IMAX", "" and a null entry yield ["IMAX"]; if every entry
         * is skipped, the result is an empty list.
         */
        public List<String> getTags() {
            List<String> tags = null;
            if (!CollectionUtils.isEmpty(feature)) {
                tags = new ArrayList<String>();
                for (CinemaFeature cinemaFeature : feature) {
                    if (cinemaFeature != null && !TextUtils.isEmpty(cinemaFeature.getFeature())) {
                        tags.add(cinemaFeature.getFeature());
                    }
                }
            }

            return tags;
        }
    }

    /**
     * Only the feature text is exposed; id and description are stored but have no getters.
     */
    public class CinemaFeature implements DataModel, Serializable {
        private String id;
        private String feature;
        private String description;

        public String getFeature() {
            return feature;
        }
    }

}
