package com.galvalio.o2o.business.userprofile.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user preference options offered by the guide: a list of config groups (the first holds the
 * gender choices, the second the habits), each with its selectable items.
 */
public class UserCustomResponseModel extends BaseErrorModel implements Serializable {

    private List<ConfigGroup> data;

    public List<ConfigGroup> getData() {
        return data;
    }

    public static class ConfigGroup implements Serializable {

        private List<ConfigBean> items;

        public List<ConfigBean> getItems() {
            return items;
        }

        /**
         * One selectable item: its id, its title and the images shown unselected (img1) and
         * selected (img2).
         */
        public static class ConfigBean implements Serializable {

            private int itemId;
            private String title;
            private String img1;
            private String img2;

            public int getItemId() {
                return itemId;
            }

            public String getTitle() {
                return title;
            }

            public String getImg1() {
                return img1;
            }

            public String getImg2() {
                return img2;
            }
        }
    }
}
