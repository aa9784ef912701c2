package com.galvalio.pay.model;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the district search result, with its cities. The picker shows the name.
 */
public class BalanceSearchDistrictProvinceModel implements Serializable {

    private String code;
    private String name;
    private List<BalanceSearchDistrictCityModel> citys;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<BalanceSearchDistrictCityModel> getCitys() {
        return citys;
    }

    public String getPickerViewText() {
        return name;
    }
}
