package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * Posted on "publish_success_tag" / "publish_fail_tag" when a note or video finished publishing:
 * the draft (or video) id, the outcome (200 success, 500 failure) and the kind of publishing.
 */
public class PublishNoteResult implements Serializable {

    private long id;
    private int status;
    private int type;

    public PublishNoteResult(long id, int status, int type) {
        this.id = id;
        this.status = status;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
