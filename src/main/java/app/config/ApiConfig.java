package app.config;

/**
 * Where the app's server is. The address is a setting: the system property api.base.url (the
 * start command and the tests point it at the server replacement they start on this machine);
 * without it, the replacement's usual local address.
 */
public final class ApiConfig {
    /** No trailing slash: pages are BASE_URL + "/info/...". */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080");

    private ApiConfig() {
    }
}
