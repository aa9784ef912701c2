package cn.com.melrevik.tsm.business;

import cn.com.melrevik.tsm.business.enums.EnumIssueProcess;

/**
 * Progress of an over-the-air card issue.
 */
public interface IssueProcessListener {

    void onProgress(EnumIssueProcess process);
}
