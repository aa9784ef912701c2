/*
 * Holds one channel entry's tag, picture, picture height and url as read-only fields. picHeight is
 * a plain int that reads as 0 when unset, and nothing here validates url.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodChannelModel implements BaseModel , Serializable {
        private String tag;
        private int picHeight;
        private String pic;
        private String url;

        public String getTag() {
            return tag;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
