package cn.com.melrevik.util.log;

public class LogFactory {
    private static final LogFactory instance = new LogFactory();
    private final Logger logger = new Logger();

    public static LogFactory getInstance() {
        return instance;
    }

    public Log getLog() {
        return logger;
    }

    public Logger getLogger() {
        return logger;
    }
}
