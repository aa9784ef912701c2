package com.galvalio.ps.sub.lifepayment.model;

/**
 * A name paired with the kind of change. Both fields are public and stay null until set.
 */
public class FamilyStateModel {
    
    public String name;
    
    public State state;

    /** Id of the family group the change is about. */
    public String groupId;
    
    /** 家庭账单更新状态 */
    public enum State {
        ADD,
        
        DELETE,
        
        UPDATE
    }
}
