package com.galvalio.o2o.business.laboratory.leadingrole.model;

import android.graphics.Bitmap;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Response of the integrate request: the address of the photo put into a decoration. The page
 * adds the decoration id, the downloaded image and the path it was saved under.
 */
public class DecorateIntegrateModel extends BaseErrorModel implements Serializable {

    public Data data;

    /** Id of the decoration used; set by the page, not sent by the server. */
    public String decorateId;

    /** The downloaded image; not kept when the model is serialized. */
    public transient Bitmap image;

    /** Where the image was saved on the device, once saved. */
    public String localPath;

    public String getUrl() {
        return data == null ? null : data.url;
    }

    public static class Data implements Serializable {
        public String url;
    }
}
