package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * The reminder popped up for a signed-in user on the film list: type 1 asks for a comment on a
 * film seen, 2 is an ad (subtype says where it leads), 3 reminds of a film the user wants to see.
 */
public class MoviePopRemindModel extends BaseErrorModel implements BaseModel, Serializable {

    private MoviePopRemindData data;

    public MoviePopRemindData getData() {
        return data;
    }

    public static class MoviePopRemindData implements Serializable {
        private int type;
        /**
         * For an ad: 1 an article, 2 a film detail, 3 a cinema, 4 the H5 page in url.
         */
        private int subtype;
        /**
         * The film, article or cinema the reminder is about.
         */
        private String id;
        private String movieName;
        private String img;
        private String url;
        private String content;

        public int getType() {
            return type;
        }

        public int getSubtype() {
            return subtype;
        }

        public String getId() {
            return id;
        }

        public String getMovieName() {
            return movieName;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
