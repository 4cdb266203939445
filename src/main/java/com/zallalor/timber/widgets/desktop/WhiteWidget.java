package com.zallalor.timber.widgets.desktop;

import garnezo.music.R;

/**
 * A white version of the standard widget
 */
public class WhiteWidget extends StandardWidget {

    /**
     * Only the layout differs; all view binding comes from StandardWidget, so the ids must match.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.widget_white;
    }
}
