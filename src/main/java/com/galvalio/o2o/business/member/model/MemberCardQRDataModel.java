/*
 * Wraps the QR data for a member card in the BaseErrorModel envelope: a uid and the URL of its
 * two-dimensional code, both read-only and null until filled.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MemberCardQRDataModel extends BaseErrorModel implements BaseModel, Serializable {


    private MemberCardQRModel data;

    public MemberCardQRModel getData() {
        return data;
    }

    public class MemberCardQRModel implements BaseModel, Serializable {
        private String uid;
        private String twoDimensionalCodeURL;

        public String getUid() {
            return uid;
        }

        public String getTwoDimensionalCodeURL() {
            return twoDimensionalCodeURL;
        }
    }
}
