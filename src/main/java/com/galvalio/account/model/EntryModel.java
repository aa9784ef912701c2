package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Answer of the member dict request. The dict value comes as JSON text in data; callers parse it
 * into EntryDataModel.
 */
public class EntryModel extends BaseErrorModel implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * A login entry switch: whether to show it (1 = show) and the page it opens.
     */
    public static class EntryDataModel implements Serializable {

        private int show;

        private String url;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
