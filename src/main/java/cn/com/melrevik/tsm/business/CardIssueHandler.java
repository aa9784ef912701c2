package cn.com.melrevik.tsm.business;

import cn.com.melrevik.tsm.business.exception.BusinessException;

/**
 * Issues a card application over the air.
 */
public interface CardIssueHandler {

    boolean issueCard(byte[] fixedHeader, int sendType, byte[] serviceParam, byte[] resumevalueParam)
            throws BusinessException;
}
