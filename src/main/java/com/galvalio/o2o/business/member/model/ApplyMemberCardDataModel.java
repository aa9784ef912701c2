package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the card-applying center: the cards that can be applied for in it. Passed to
 * ApplyMemberCardListFragment under "MEMBERCARDS".
 */
public class ApplyMemberCardDataModel implements BaseModel, Serializable {

    private List<ApplyMemberCardDetailDataModel> cards;

    public List<ApplyMemberCardDetailDataModel> getCards() {
        return cards;
    }

    public void setCards(List<ApplyMemberCardDetailDataModel> cards) {
        this.cards = cards;
    }
}
