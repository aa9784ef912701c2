/*
 * Mirrors a topic list reply: status, message and a Data block holding total, count and a list of
 * TopicItem entries, all as public fields.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class TopicListModel implements BaseModel,Serializable{
    
  public String message;
  public static class Data implements Serializable{
      public int total;
      public int count;
      /**
       * Each item carries title, subtitle, type, link, picture name, pv, sort value, tags and a
       * long start time, all public and writable.
       */
      public static class TopicItem extends IndexModel implements BaseModel,Serializable{
          public String title;
          public String subtitle;
          public String type;
          public String detailUrl;
          public String picName;
          public String id;
          public int pv;
          public int sortValue;
          public List<String> tagList;
          public long startTime;
          public String copyright;
      }
    public List<TopicItem> list;
  }
  public Data data;
  public int status;
}
