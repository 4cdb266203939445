/*
 * A titled source with a listener that fetches names as a Task.
 */
package contract;

import com.google.android.gms.tasks.Task;

public interface Source {


    void setListener(Listener listener);

    Task<String> fetchNames();

    String getTitle();

    interface Listener {

    }
}
