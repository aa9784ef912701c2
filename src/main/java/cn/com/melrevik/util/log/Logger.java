package cn.com.melrevik.util.log;

/**
 * Log written to the Android log.
 */
public class Logger implements Log {

    @Override
    public void debug(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void info(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void warn(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void error(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
