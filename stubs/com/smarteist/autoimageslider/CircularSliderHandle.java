// Stand-in for com.smarteist:autoimageslider's CircularSliderHandle (library not served): only the page listener type.
package com.smarteist.autoimageslider;

public class CircularSliderHandle {

    /**
     * Told the index of the page a slider now shows.
     */
    public interface CurrentPageListener {
        void onCurrentPageChanged(int currentPosition);
    }
}
