/*
 * Describes an identity document as an index code, a display name and an optional document number.
 * The nested interfaces define four document kinds in parallel: each constant in IdIndex has a
 * matching name in IdName. Callers pick both values for one kind and pass them to a constructor.
 */
package com.galvalio.o2o.business.trainticket.model;

import java.io.Serializable;

public class IdType implements Serializable{

    private String idIndex;
    private String idName;

    private String content;//证件号码内容

    /**
     * Leaves content null, so getContent returns null until setContent is called.
     */
    public IdType(String idIndex, String idName) {
        this.idIndex = idIndex;
        this.idName = idName;
    }

    public IdType(String idIndex, String idName, String content){
        this.idIndex = idIndex;
        this.idName = idName;
        this.content = content;
    }

    public String getIdIndex() {
        return idIndex;
    }

    public void setIdIndex(String idIndex) {
        this.idIndex = idIndex;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Each constant here shares its name with a constant in IdIndex, so the same name gives both
     * the label and the code for one document kind.
     */
    public interface IdName {
        public static final String ID_TYPE = "身份证";
        public static final String HU_ZHAO_TYPE = "护照";
        public static final String TAI_BAO_TYPE = "台胞证";
        public static final String GANG_AO_TYPE = "港澳通行证";
    }

    public interface IdIndex {
        public static final String ID_TYPE = "1";
        public static final String HU_ZHAO_TYPE = "B";
        public static final String TAI_BAO_TYPE = "G";
        public static final String GANG_AO_TYPE = "C";
    }
}
