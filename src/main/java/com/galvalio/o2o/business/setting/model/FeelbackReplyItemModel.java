/*
 * Mutable entry of a reply thread: int id, contact, creation time, status, comment, pictures,
 * plaza name and a reply flag. Every field has a getter and a setter, so code can build entries
 * locally as well as receive them.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FeelbackReplyItemModel implements BaseModel, Serializable {

    private int  fcId;     
    private String  opContact;
    private String  createTime;
    /**
     * The initializer sets this to true whenever a constructor runs, so entries built in code
     * count as replies until setReply(false) is called.
     */
    private boolean isReply=true;
    /**
     * Status is a String here, unlike the int status in FeelbackModel, so comparisons are textual.
     */
    private String status ; 
    private String comment ;
    private String  pics; 
    private String plazeName;
    
    
    public int getFcId() {
        return fcId;
    }

    
    
    
    public String getOpContact() {
        return opContact;
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
      

    public String getStatus() {
        return status;
    }




    public String getComment() {
        return comment;
    }

    public String getPics() {
        return pics;
    }
    
    public void setPics(String pics) {
        this.pics = pics;
    }
    
    /**
     * The bean accessors name this property reply, while the field is isReply. Accessor-based and
     * field-based mapping therefore use different names.
     */
    public boolean isReply() {
        return isReply;
    }
    
    
    public void setFcId(int fcId) {
        this.fcId = fcId;
    }
    
    public void setOpContact(String opContact) {
        this.opContact = opContact;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public void setStatus(String status) {
        this.status = status;
    }




    public void setComment(String comment) {
        this.comment = comment;
    }
    
    
    public void setReply(boolean isReply) {
        this.isReply = isReply;
    }




    public String getPlazeName() {
        return plazeName;
    }




    public void setPlazeName(String plazeName) {
        this.plazeName = plazeName;
    }
    
}
