/*
 * Describes a topic through public fields. memberTotal, blogTotal and followTotal are strings,
 * while memberFollowTotal is an int and status a short, so any arithmetic on the string counts
 * needs parsing first.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class TopicItemModel implements BaseModel,Serializable {

    public String ID;
    public Cover cover;

    public String memberTotal;

    public String blogTotal;

    public String content;

    public String followTotal;

    public String title;

    public boolean isFollow;

    public int memberFollowTotal;

    public short status;

    public boolean hasNew;

    public class Cover implements BaseModel,Serializable {
        public int width;
        public int height;
        public String name;
    }

    public String getID() {
        return ID;
    }

}
