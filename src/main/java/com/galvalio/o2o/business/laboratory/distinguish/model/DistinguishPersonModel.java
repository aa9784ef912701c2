package com.galvalio.o2o.business.laboratory.distinguish.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of face recognition: one entry per face found in the uploaded picture.
 */
public class DistinguishPersonModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<FaceData> data;

    public List<FaceData> getData() {
        return data;
    }

    /**
     * A recognised face: the person's name and the face frame (orgx, orgy, width, height) in the
     * pixels of the uploaded picture, whose size is imgWidth by imgHeight.
     */
    public static class FaceData implements BaseModel, Serializable {
        private String name;
        private int orgx;
        private int orgy;
        private int width;
        private int height;
        private int imgWidth;
        private int imgHeight;

        public String getName() {
            return name;
        }

        public int getOrgx() {
            return orgx;
        }

        public int getOrgy() {
            return orgy;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }
    }
}
