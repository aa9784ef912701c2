package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one 超值搭配 goods item, shown in the confirm order page: its content rows.
 */
public class MovieOrderCollocationDetailModel extends BaseErrorModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private List<MobileContentBean> mobileContent;

        public List<MobileContentBean> getMobileContent() {
            return mobileContent;
        }
    }
}
