/*
 * Response model for goods recognition: the shared error fields plus a list of detections, each
 * pairing a label with a probability string.
 */
package com.galvalio.o2o.business.laboratory.distinguish.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class DistinguishGoodsModel extends BaseErrorModel implements BaseModel, Serializable{

    /**
     * Entries keep the order they arrive in; a list like this is what GoodsAttributeView shows,
     * and it keeps only the first three.
     */
    private List<GoodsDetectVo> data;

    public List<GoodsDetectVo> getData() {
        return data;
    }

    public void setData(List<GoodsDetectVo> data) {
        this.data = data;
    }

    public static class GoodsDetectVo implements BaseModel, Serializable{
        /**
         * Kept as a string, so it is shown exactly as given, with no number formatting.
         */
        private String prob;
        private String label;

        public void setProb(String prob) {
            this.prob = prob;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getProb() {

            return prob;
        }

        public String getLabel() {
            return label;
        }
    }

}
