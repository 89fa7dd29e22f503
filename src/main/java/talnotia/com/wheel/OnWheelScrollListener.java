package talnotia.com.wheel;

/**
 * Told when a wheel starts turning and when it has stopped on its final item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
