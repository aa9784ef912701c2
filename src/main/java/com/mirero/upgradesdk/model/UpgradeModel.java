package com.mirero.upgradesdk.model;

import java.io.Serializable;

/**
 * Answer of the upgrade check interface (parsed by Gson).
 */
public class UpgradeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;
    private String message;
    private UpgradeData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UpgradeData getData() {
        return data;
    }

    public void setData(UpgradeData data) {
        this.data = data;
    }

    public static class UpgradeData implements Serializable {

        private static final long serialVersionUID = 1L;

        /** 1: a new version is available */
        private int flag;
        /** "force" for a forced upgrade */
        private String cmd;
        private String url;
        private String versionName;
        private String versionCode;
        private String changeLog;
        private String changeLogImg;
        /** check frequency */
        private int frequency;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public String getChangeLogImg() {
            return changeLogImg;
        }

        public void setChangeLogImg(String changeLogImg) {
            this.changeLogImg = changeLogImg;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }
    }
}
