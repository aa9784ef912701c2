package cn.com.melrevik.util.log;

public interface Log {

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
