/*
 * Read-only plaza and city identity record with value equality across all four fields.
 */
package com.galvalio.indoorlocation.model;

import android.text.TextUtils;

import com.galvalio.indoorlocation.KeepFields;

@KeepFields
public class PlazaInfo {
    private String plazaId;
    private String plazaName;
    private String cityId;
    private String cityName;

    public String getPlazaId() {
        return this.plazaId;
    }

    public String getPlazaName() {
        return this.plazaName;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    /**
     * Equal only when plaza id, plaza name, city id and city name all match under
     * TextUtils.equals, so null matches null and a difference in any one of them breaks equality.
     */
    @Override
    public boolean equals(Object obj) {
        boolean rt = this == obj;
        if (!rt) {
            if (obj instanceof PlazaInfo) {
                PlazaInfo otherPlaza = (PlazaInfo) obj;
                if (TextUtils.equals(this.plazaId, otherPlaza.plazaId) && TextUtils.equals(this.plazaName, otherPlaza.plazaName) && TextUtils.equals(this.cityId, otherPlaza.cityId) && TextUtils.equals(this.cityName, otherPlaza.cityName)) {
                    rt = true;
                }
            }
        }
        return rt;

    }
}
