/*
 * An image path with a selection flag, defaulting to unselected.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class GpuImageInfoModel implements BaseModel, Serializable {
    public String path;
    public boolean selected = false;

    public GpuImageInfoModel() {
    }

    public GpuImageInfoModel(String path) {
        this.path = path;
    }

    /**
     * Equal when paths match ignoring case, so /a/B.jpg equals /A/b.jpg. The selected flag is not
     * compared, so a selected copy and an unselected copy are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret;
        try {
            GpuImageInfoModel other = (GpuImageInfoModel) o;
            ret = other != null && (path == null ? other.path == null : path.equalsIgnoreCase(other.path));
        } catch (ClassCastException e) {
            e.printStackTrace();
            ret = super.equals(o);
        }

        return ret;
    }
}
