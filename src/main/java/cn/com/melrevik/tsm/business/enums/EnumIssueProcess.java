package cn.com.melrevik.tsm.business.enums;

/**
 * Steps of an over-the-air card issue, numbered as the platform reports them.
 */
public enum EnumIssueProcess {
    ISSUE_PROCESS_START(1),
    ISSUE_PROCESS_CREATE_APP(2),
    ISSUE_PROCESS_PERSONALIZE(3),
    ISSUE_PROCESS_FINISH(4);

    private final int id;

    EnumIssueProcess(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The step with this number, or null.
     */
    public static EnumIssueProcess instance(int id) {
        for (EnumIssueProcess process : values()) {
            if (process.id == id) {
                return process;
            }
        }
        return null;
    }
}
