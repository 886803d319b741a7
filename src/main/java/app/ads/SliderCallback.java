package app.ads;

/**
 * Callback to signal different events.
 */
public interface SliderCallback {
    void onShow();
    /**
     * Reports the new width and height after a change.
     */
    void onResize(int width, int height);
    void onHide();
    void onClick();
    void onDismiss();
}
