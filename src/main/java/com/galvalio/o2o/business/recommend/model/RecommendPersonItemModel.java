package com.galvalio.o2o.business.recommend.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One recommended person. type 1 is a direct recommendation, any other an indirect one; status 1
 * to 4 is the progress shown on the row.
 */
public class RecommendPersonItemModel implements BaseModel, Serializable {

    private String nickName;
    private int type;
    private int status;
    private List<Bonus> bonusList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Bonus> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<Bonus> bonusList) {
        this.bonusList = bonusList;
    }
}
