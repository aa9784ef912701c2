/*
 * Response wrapper whose payload is one Data record holding a name and an agreement text, both
 * read-only strings.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class BusCardIssueProtocolModel extends Response<BusCardIssueProtocolModel.Data> {

    public static class Data implements Serializable {
        private String name;
        private String agreement;

        public String getName() {
            return name;
        }

        public String getAgreement() {
            return agreement;
        }
    }

}
