package com.galvalio.pay.model;

import java.io.Serializable;

/**
 * One city of a province in the district search result. The picker shows the name.
 */
public class BalanceSearchDistrictCityModel implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPickerViewText() {
        return name;
    }
}
