/*
 * Supplies the user agent asynchronously as a Play services Task.
 */
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface UserAgentProvider {

    Task<String> getUserAgent();
}
