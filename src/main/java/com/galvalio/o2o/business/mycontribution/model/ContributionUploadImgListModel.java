package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of the upload list request: the user's pictures grouped by day or month. endDay is
 * the cursor for the next page.
 */
public class ContributionUploadImgListModel implements BaseModel, Serializable {

    public int status;
    public String message;
    public List<ContributionUploadImgListDataMode> data;
    public String endDay;

    /**
     * One group. pics holds all pictures loaded so far, imgs the ones shown; count is the number
     * of pictures in the group on the server. The public flags are list state kept on the item.
     */
    public static class ContributionUploadImgListDataMode implements BaseModel, Serializable {
        private String updateTime;
        /** day or month */
        private String type;
        public int count;
        private List<ContributionUploadImgDetail> pics;
        private transient List<ContributionUploadImgDetail> imgs;

        public int position;
        public boolean isExpand;
        public boolean isLoadMore;
        public boolean isLoading;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getType() {
            return type;
        }

        /**
         * Raw list, as the callers take it both as pictures and as picture addresses. Never
         * null.
         */
        public List getPics() {
            if (pics == null) {
                pics = new ArrayList<>();
            }
            return pics;
        }

        /**
         * The pictures shown: the first six unless the group is expanded. A new list, so
         * clearing it leaves pics intact.
         */
        public void setImgs(List<ContributionUploadImgDetail> all) {
            List<ContributionUploadImgDetail> shown = new ArrayList<>();
            if (all != null) {
                int max = isExpand ? all.size() : Math.min(6, all.size());
                shown.addAll(all.subList(0, max));
            }
            this.imgs = shown;
        }

        public List<ContributionUploadImgDetail> getImgs() {
            if (imgs == null) {
                imgs = new ArrayList<>();
            }
            return imgs;
        }
    }
}
