/*
 * A frame that inflates a ViewPager backed by a SliderAdapter and can advance its pages
 * automatically. Adding, clearing and counting slides all go through the pager's adapter.
 * Auto-scroll runs only while autoScrolling is true. startAutoCycle cancels any old Timer, then
 * schedules a task that posts a page step to the Handler. The cycle starts on attach and again
 * whenever the flag or the interval changes; on detach the timer and any queued posts are
 * cancelled.
 */
package tv.garnezo.music.modules.autoImageSlider;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import tv.garnezo.music.R;

public class SliderLayout extends FrameLayout implements com.smarteist.autoimageslider.CircularSliderHandle.CurrentPageListener {
    /**
     * Wait in milliseconds before the first automatic page change.
     */
    private static final long DELAY_MS = 500;
    /**
     * Static, so it holds the adapter of the most recently built SliderLayout and is shared by all
     * instances.
     */
    private static PagerAdapter mFlippingPagerAdapter;
    /**
     * Created on the constructing thread; timer ticks post through it so pager calls run on that
     * thread, not on the Timer's own thread.
     */
    private final Handler handler = new Handler();
    private ViewPager mSliderPager;
    /**
     * The next page index to show; each tick uses it and then increments it, and
     * onCurrentPageChanged can overwrite it.
     */
    private int currentPage = 0;
    private int scrollTimeInSec = 2; //set scroll delay in seconds :
    /**
     * Null until the first cycle starts, and null again after detach.
     */
    private Timer flippingTimer;
    private boolean autoScrolling = false;

    public SliderLayout(Context context) {
        super(context);
        setLayout(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(context);
    }

    public static PagerAdapter getFlippingPagerAdapter() {
        return mFlippingPagerAdapter;
    }

    private void setLayout(Context context) {
        // Passing true adds the inflated layout as a child of this frame right away.
        View contentView = LayoutInflater.from(context).inflate(R.layout.slider_layout, this, true);
        mSliderPager = contentView.findViewById(R.id.vp_slider_layout);
        mFlippingPagerAdapter = new SliderAdapter(context);
        mSliderPager.setAdapter(mFlippingPagerAdapter);

    }

    private void startAutoCycle() {
        // Any running timer is cancelled first, so a restart never leaves two timers advancing
        // pages.
        if (flippingTimer != null) {
            flippingTimer.cancel();
            flippingTimer.purge();
        }

        // Because this return comes after the cancel, switching autoScrolling off also stops the
        // existing timer.
        if (!autoScrolling) return;

        Runnable scrollingThread = new Runnable() {
            public void run() {
                // Wraps around: with 3 pages, after showing 0, 1 and 2 the counter reaches 3 and
                // is reset to 0.
                if (currentPage == mSliderPager.getAdapter().getCount()) {
                    currentPage = 0;
                }

                // The post-increment shows currentPage and then advances it for the next tick;
                // true animates the scroll.
                mSliderPager.setCurrentItem(currentPage++, true);

            }
        };

        flippingTimer = new Timer();
        // The first run comes after 500 ms, then one every scrollTimeInSec * 1000 ms, so the
        // default of 2 gives 2000 ms. A value of 0 or less makes the period non-positive, which
        // Timer.schedule rejects with an exception.
        flippingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's thread, so the page change is handed to the
                // Handler.
                handler.post(scrollingThread);
            }
        }, DELAY_MS, scrollTimeInSec * 1000);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle each time the view returns to a window, since detaching cancels it.
        startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (flippingTimer != null) {
            flippingTimer.cancel();
            flippingTimer.purge();
            // Nulling it lets a later startAutoCycle skip cancelling a finished timer.
            flippingTimer = null;
        }
        // Drops page steps already queued by the timer, so none run after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * <p>
     * Adds single introduction screen
     *
     * @param introScreen view that should be added
     */
    public void addSliderView(SliderView introScreen) {
        ((SliderAdapter) mSliderPager.getAdapter()).addSliderView(introScreen);
    }


    /**
     * <p>
     * Adds list of introduction screen
     *
     * @param introScreenList list of views
     */
    public void addSliderViewList(ArrayList<SliderView> introScreenList) {
        ((SliderAdapter) mSliderPager.getAdapter()).addSliderViewList(introScreenList);
    }


    /**
     * Like the add methods, this casts the adapter to SliderAdapter, which setLayout installs.
     */
    public void clearSliderViews() {
        ((SliderAdapter) mSliderPager.getAdapter()).removeAllSliderViews();
    }

    public int getCurrentPagePosition() {
        // Throws NullPointerException with this message if the pager has no adapter.
        Objects.requireNonNull(mSliderPager.getAdapter(), "Adapter not set");
        // An empty adapter returns 0 here instead of dividing by zero in the modulo below.
        if (mSliderPager.getAdapter().getCount() == 0) {
            return 0;
        }
        // The modulo keeps the result inside the slide count; for example, item 7 with 5 slides
        // gives 2.
        return mSliderPager.getCurrentItem() % mSliderPager.getAdapter().getCount();
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }


    public int getSize() {
        // Unlike getSlideCount, this assumes an adapter is set.
        return mSliderPager.getAdapter().getCount();
    }

    /**
     * <p>
     * Get number of items in list
     *
     * @return current size of items
     */
    public int getSlideCount() {
        return mSliderPager.getAdapter() == null ? 0 : mSliderPager.getAdapter().getCount();
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    @Override
    public void onCurrentPageChanged(int curPage) {
        // Lets an outside page change set where the next automatic tick continues from.
        currentPage = curPage;
    }

    public void setAutoScrolling(boolean autoScrolling) {
        this.autoScrolling = autoScrolling;
        // Restarts the cycle so the change applies at once; false just cancels the timer.
        startAutoCycle();
    }

    public void setCustomSliderTransformAnimation(ViewPager.PageTransformer customSliderTransformAnimation) {
        // Passing false keeps the normal drawing order for pages.
        mSliderPager.setPageTransformer(false, customSliderTransformAnimation);
    }

    public void setOnPageChangedListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so repeated calls stack listeners.
        mSliderPager.addOnPageChangeListener(listener);
    }

    /**
     * <p>
     * Sets duration for each individual screen
     *
     * @param scrollTimeInSec duration in seconds
     */
    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
        // The timer's period is fixed when it is scheduled, so it is rebuilt for the new interval
        // to take effect.
        startAutoCycle();
    }


    public void updateCurrentPosition(int position) {
        // Does not set currentPage, so the next automatic tick still goes by that counter.
        mSliderPager.setCurrentItem(position);
    }


}
