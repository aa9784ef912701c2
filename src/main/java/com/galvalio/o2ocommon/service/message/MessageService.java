package com.galvalio.o2ocommon.service.message;

/**
 * What the message center offers to other modules.
 */
public interface MessageService {

    /**
     * Opens the detail of a message, e.g. one that arrived as a push notification.
     *
     * @param id          message id (positive)
     * @param detail      title of the detail
     * @param content     text of the message
     * @param detailH5Url page showing the detail; may be empty
     * @param subId       id of the message's sub-category
     */
    void openDetail(int id, String detail, String content, String detailH5Url, String subId);
}
