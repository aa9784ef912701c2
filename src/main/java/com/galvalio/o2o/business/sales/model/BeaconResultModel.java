/*
 * Response wrapper holding one beacon record: its store mapping, validity window, linked URL,
 * creator, location ids, area image and iBeacon identifiers. The outer class adds only the data
 * payload to the base error fields. BeaconModel has private fields and getters but no setters, so
 * its values can only be filled by a reflection-based mapper.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BeaconResultModel extends BaseErrorModel {

    private BeaconModel data;

    public BeaconModel getData() {
        return data;
    }

    /**
     * BeaconModel is a non-static inner class, so each instance is tied to an enclosing
     * BeaconResultModel, and creating one in code needs an outer instance.
     */
    public class BeaconModel implements Serializable {
        /**
         * Every field is kept as a raw String with no parsing or validation, including the dates,
         * status, ids and the beacon UUID, major and minor values, so callers must convert them
         * themselves.
         */
        private String id,
                beaconStoreMapId,
                name,
                code,
                beginDate,
                endDate,
                urlSort,
                urlContent,
                status,
                createAdminId,
                createAdminName,
                createTime,
                cityId,
                plazaId,
                storeId,
                floorId,
                commonAreaImg,
                extraName, beaconUUID, beaconMajor, beaconMinor;

        public String getId() {
            return id;
        }

        public String getBeaconStoreMapId() {
            return beaconStoreMapId;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getUrlSort() {
            return urlSort;
        }

        public String getUrlContent() {
            return urlContent;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateAdminId() {
            return createAdminId;
        }

        public String getCreateAdminName() {
            return createAdminName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCityId() {
            return cityId;
        }

        public String getPlazaId() {
            return plazaId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getExtraName() {
            return extraName;
        }

        public String getBeaconUUID() {
            return beaconUUID;
        }

        public String getBeaconMajor() {
            return beaconMajor;
        }

        public String getBeaconMinor() {
            return beaconMinor;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getCommonAreaImg() {
            return commonAreaImg;
        }

    }
}
