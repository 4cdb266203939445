/*
 * Passes a new empty anonymous f_2 and f_2.class to c_2.l and returns the result.
 */
package heartbeat;

import ra.c_2;

public class HeartBeatRegistrar {

    public static c_2<?> createComponent() {
        f_2 heartBeatRegistrar = new f_2() {

        };

        return c_2.l(heartBeatRegistrar, f_2.class);
    }
}
