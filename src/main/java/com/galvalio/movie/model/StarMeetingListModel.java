/*
 * Wraps a list of StarMeetingData items beside the inherited error fields; getData returns null
 * when no list was set.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 明星见面会列表model
 */
public class StarMeetingListModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<StarMeetingData> data;

    public List<StarMeetingData> getData() {
        return data;
    }
}
