package talnotia.com.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a wheel its item count and the view of each item.
 */
public abstract class AbstractWheelAdapter {
    public abstract int getItemsCount();

    /**
     * The view of the item at index; cachedView, when not null, is the wheel's previous item view
     * and may be reused.
     */
    public abstract View getItem(int index, View cachedView, ViewGroup parent);
}
