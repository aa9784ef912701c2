/*
 * Carries a data block of four strings (QS, mac, postUrl and mobile); getData returns null until
 * data is set, and every field has both a getter and a setter.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class WifiCheckLoginModel extends BaseErrorModel implements Serializable{

    private QSBean data;

    public QSBean getData() {
        return data;
    }

    public void setData(QSBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own and passed to setData; each of its fields
     * stays null until it is set.
     */
    public static class QSBean implements Serializable{

        private String QS;
        private String mac;
        private String postUrl;
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getPostUrl() {
            return postUrl;
        }

        public void setPostUrl(String postUrl) {
            this.postUrl = postUrl;
        }

        public String getQS() {
            return QS;
        }

        public void setQS(String QS) {
            this.QS = QS;
        }
    }
}
