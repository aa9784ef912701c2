package com.mirero.base.config;

/**
 * Which server the app talks to (production or one of the test servers) and whether it runs in
 * debug mode. The app registers a getter that keeps the server choice in its preferences; until
 * then the choice comes from the system property "mirero.server.env" (a ServerEnvironment name),
 * and is Product when that is not set either.
 */
public class AppEnvironment {

    /**
     * The ordinals are used as stored values and in URL switches: 1 is production, 2 and 3 are the
     * test servers.
     */
    public enum ServerEnvironment {
        Test, Product, Sit, Uat
    }

    /**
     * Reads and stores the server choice as the ordinal of a ServerEnvironment.
     */
    public interface AppEnvironmentGetter {

        int getEnvironment();

        void setEnvironment(int env);

    }

    public interface AppEnvironmentSetter {

        void setSilent(boolean silent);

        boolean isSilent();

    }

    private static AppEnvironmentGetter environmentGetter;
    private static AppEnvironmentSetter environmentSetter;
    private static ServerEnvironment selected;

    public static void register(AppEnvironmentGetter getter, AppEnvironmentSetter setter) {
        environmentGetter = getter;
        environmentSetter = setter;
    }

    public static ServerEnvironment getServerEnvironment() {
        if (environmentGetter != null) {
            int env = environmentGetter.getEnvironment();
            ServerEnvironment[] values = ServerEnvironment.values();
            if (env >= 0 && env < values.length) {
                return values[env];
            }
        }
        if (selected != null) {
            return selected;
        }
        String name = System.getProperty("mirero.server.env");
        if (name != null) {
            for (ServerEnvironment env : ServerEnvironment.values()) {
                if (env.name().equalsIgnoreCase(name.trim())) {
                    return env;
                }
            }
        }
        return ServerEnvironment.Product;
    }

    public static ServerEnvironment getEnvironment() {
        return getServerEnvironment();
    }

    public static ServerEnvironment getCurrent() {
        return getServerEnvironment();
    }

    public static ServerEnvironment current() {
        return getServerEnvironment();
    }

    public static void setServerEnvironment(ServerEnvironment env) {
        selected = env;
        if (environmentGetter != null && env != null) {
            environmentGetter.setEnvironment(env.ordinal());
        }
    }

    /**
     * Setting "mirero.debug" (system property, true/false); false when not set.
     */
    public static boolean isDebug() {
        return Boolean.getBoolean("mirero.debug");
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

}
