package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 电影资讯详情: the article (HTML content, title, author, counts), the like state of the current
 * user, the film it is about, an optional video and an optional vote.
 */
public class MovieInformationDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    private InformationDetail data;

    public InformationDetail getData() {
        return data;
    }

    public static class InformationDetail implements Serializable {
        private String title;
        private String subtitle;
        private String content;
        private String author;
        private String publish_time;
        private int read_count;
        private List<String> cover_image;
        private String sub_type;
        private String movie_id;
        /**
         * Likes of the article; is_like is not 0 when the current user has liked it.
         */
        private int support_count;
        private int is_like;
        private Video video;
        private Vote vote;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public int getRead_count() {
            return read_count;
        }

        public List<String> getCover_image() {
            return cover_image;
        }

        public String getSub_type() {
            return sub_type;
        }

        public String getMovie_id() {
            return movie_id;
        }

        public int getSupport_count() {
            return support_count;
        }

        public int getIs_like() {
            return is_like;
        }

        public Video getVideo() {
            return video;
        }

        public Vote getVote() {
            return vote;
        }
    }

    public static class Video implements Serializable {
        /**
         * The video URL; pic is its cover picture.
         */
        private String video;
        private String pic;

        public String getVideo() {
            return video;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class Vote implements Serializable {
        private String title;
        /**
         * People who have voted, and votes cast over all items (the base of the percentages).
         */
        private int user_count;
        private int total_count;
        /**
         * 1 once the current user has voted; is_public 1 shows the results to voters; choice_type
         * 1 is single choice and 2 multiple choice.
         */
        private int is_vote;
        private int is_public;
        private int choice_type;
        private List<VoteItem> list;

        public String getTitle() {
            return title;
        }

        public int getUser_count() {
            return user_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getIs_vote() {
            return is_vote;
        }

        public int getIs_public() {
            return is_public;
        }

        public int getChoice_type() {
            return choice_type;
        }

        public List<VoteItem> getList() {
            return list;
        }

        public static class VoteItem implements Serializable {
            private String id;
            private String content;
            /**
             * A picture makes the whole vote a picture vote.
             */
            private String pic;
            private int vote_count;
            /**
             * 1 for the items the current user chose.
             */
            private int is_selected;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getPic() {
                return pic;
            }

            public int getVote_count() {
                return vote_count;
            }

            public int getIs_selected() {
                return is_selected;
            }
        }
    }
}
