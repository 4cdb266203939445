/*
 * Feeds SliderView pages to a ViewPager. Each add, or clearing of the list, triggers
 * notifyDataSetChanged, and because getItemPosition answers POSITION_NONE the pager destroys and
 * re-creates every page. instantiateItem asks the SliderView for a fresh view and uses that view
 * itself as the page key.
 */
package tv.garnezo.music.modules.autoImageSlider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of SliderLayout, one per SliderView, in the order they were added.
 */
public class SliderAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<SliderView> sliderViews = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    public void addSliderView(SliderView view) {
        sliderViews.add(view);
        notifyDataSetChanged();
    }

    public void addSliderViewList(ArrayList<SliderView> views) {
        sliderViews.addAll(views);
        notifyDataSetChanged();
    }

    public void removeAllSliderViews() {
        sliderViews.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sliderViews.size();
    }

    /**
     * POSITION_NONE rebuilds every page on a change, so cleared cards do not linger.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view that instantiateItem returned, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // getView inflates a new view on each call, so a page that is destroyed and re-created
        // never tries to add a view that still has a parent.
        View view = sliderViews.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
