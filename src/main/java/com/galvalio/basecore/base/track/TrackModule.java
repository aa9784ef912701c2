package com.galvalio.basecore.base.track;

/**
 * Tracking context of a page: the page, the module on it and the event being tracked. Pages
 * extend the one their base class gives (see BaseFragment.getTrackModule) with the setters, which
 * return the same object so calls can be chained.
 */
public class TrackModule {

    private String pageId;
    private String pageName;
    private String moduleName;
    private String eventId;

    public TrackModule setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public TrackModule setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public TrackModule setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public TrackModule setModule(String moduleName) {
        return setModuleName(moduleName);
    }

    public TrackModule withModule(String moduleName) {
        return setModuleName(moduleName);
    }

    public TrackModule setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public TrackModule withEvent(String eventId) {
        return setEventId(eventId);
    }
}
