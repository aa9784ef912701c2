/*
 * Types a Response whose Data payload wraps one Protocol holding cardType, proTitle and proContent
 * strings. Only Data has a setter, so code can swap in a whole Protocol, while Protocol's own
 * fields can be filled only reflectively.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class OnlineRechargeProtocolModel extends Response<OnlineRechargeProtocolModel.Data>  {
    public static class Data implements BaseModel, Serializable {
        private Protocol protocol;


        public Protocol getProtocol() {
            return protocol;
        }

        /**
         * Replaces the held Protocol by reference; passing null makes getProtocol return null.
         */
        public  void setProtocol(Protocol pro){
            protocol = pro;
        }
    }
    public static class Protocol implements BaseModel, Serializable {
            private String cardType;
            private String proTitle;
        public String getCardType() {
            return cardType;
        }

        public String getProTitle() {
            return proTitle;
        }

        public String getProContent() {
            return proContent;
        }

        private String proContent;

    }



}
