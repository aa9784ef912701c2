/*
 * Serializable wrapper for one list of province models under the key result. The list is read only
 * through its getter and is null when absent.
 */
package com.galvalio.pay.model;

import java.io.Serializable;
import java.util.List;

public class BalanceSearchDistrictDataModel implements Serializable {

    /**
     * result	true	array
     *
     */
    private List<BalanceSearchDistrictProvinceModel> result;

    public List<BalanceSearchDistrictProvinceModel> getResult() {
        return result;
    }
}
