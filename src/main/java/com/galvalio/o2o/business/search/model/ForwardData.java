/*
 * Read-only model of one forward-search hit: a keyword with its description, an image, a target
 * id, a url and two tip texts, all Strings.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ForwardData implements BaseModel, Serializable{
    
    /**
     * Every getter returns its field unchanged, so each may be null and there is no fallback text.
     */
    public String getKeywordName() {
        return keywordName;
    }
    
    public String getSubject_image() {
        return subject_image;
    }
    
    public String getTargetId() {
        return targetId;
    }

    public String getUrl() {
        return url;
    }
    
    public String getKeywordDescName() {
        return keywordDescName;
    }
    
    public String getKeywordDescription() {
        return keywordDescription;
    }
    
    public String getShowTips1() {
        return showTips1;
    }
    
    public String getShowTips2() {
        return showTips2;
    }
    
    private String keywordName;
    private String subject_image;
    private String targetId;
    private String url;
    private String keywordDescName;
    private String keywordDescription;
    private String showTips1;
    private String showTips2;
}
