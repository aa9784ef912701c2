/*
 * Read-only record of one submitted item: ids, user, text, city and plaza ids with names, two
 * category levels, creation time, status and pictures. With getters only, fields come from
 * reflection or deserialization; unset numbers read 0 and unset Strings read null.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FeelbackModel implements BaseModel, Serializable {
    /**
     * The id is a long, while both category ids below are ints.
     */
    private long  fbid;   
    private String userId;
    private String  content;   
    private String  cityId;  
    private String  cityName;
    private String  plazaId;
    private String  plazaName;  
    private int  cateId;       
    private String  cateName;  
    private int  topCateId;  
    private String  topCateName; 
    /**
     * Kept as text, so this class does no date parsing or time-zone handling, and sorting by it is
     * textual.
     */
    private String  createTime;
    /**
     * A raw int code; this class defines no constants for its values.
     */
    private int  status;
    /**
     * All pictures are held in one String, and this class neither splits nor checks it.
     */
    private String  pics; 

    public  long getFbid(){
    	return fbid;
    }
  
     public  String  getUserId(){
      return userId;
     }
     
     public  String  getContent(){
         return content;
        }

     public  String  getCityId(){
         return cityId;
        }
     public  String  getCityName(){
         return cityName;
        }
     
     public String  getPlazaId(){
         return plazaId;
        }
     public String  getPlazaName(){
         return plazaName;
        }
     
     public int getCateId(){
         return cateId;
        }
     public String  getCateName(){
         return cateName;
        }  
     public int  getTopCateId(){
         return topCateId;
        }
     public String  getTopCateName(){
         return topCateName;
        }
     public String  getCreateTime(){
         return createTime;
        }
     public int  getStatus(){
         return status;
        }
     
     
     public String getPics(){
         return pics;
     }
}
