package app.emi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Inflates each page from its layout id when it is needed and removes it on destroy. The page view
 * itself is the key object.
 */
public class LayoutPagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;

    // list of layouts
    public int[] pageLayouts;

    // constructor which takes an array of layouts and a context
    public LayoutPagerAdapter(int[] layouts, Context context) {
        pageLayouts = layouts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // returns the number of items present
    @Override
    public int getCount() {
        return pageLayouts.length;
    }

    // checks whether a page and key(object returned in instantiateItem()) are associated with each other.
    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Comparing by identity works because instantiateItem returns the page view itself as its
        // key.
        return v == o;
    }

    // responsible for inflating views(by using the layouts array) and adding them to the container.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;

        // using the appropriate layout depending on the position
        v = inflater.inflate(pageLayouts[position], container, false);

        // adding view to the ViewPager
        container.addView(v);

        return v;
    }

    // responsible for removing the page from the ViewPager, given its position and key
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
