package heartbeat;

public interface UserAgentProvider {

    /**
     * The user agent arrives asynchronously, not as a ready value.
     */
    d9.g_2<String> getUserAgent();
}
