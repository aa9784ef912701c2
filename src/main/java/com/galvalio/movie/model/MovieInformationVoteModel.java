/*
 * Wraps a news-vote response in VoteResult. It is a non-static inner class with a single boolean
 * that defaults to false, so a missing value reads the same as a repeated vote.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 影讯投票Model
 *
 */
public class MovieInformationVoteModel extends BaseErrorModel implements BaseModel, Serializable {

    private VoteResult data;

    public VoteResult getData() {
        return data;
    }
    
    public class VoteResult implements Serializable {
        private boolean voteResult; // 投票结果:true：投票成功；false：重复投票

        public boolean isVoteResult() {
            return voteResult;
        }
    };
}
