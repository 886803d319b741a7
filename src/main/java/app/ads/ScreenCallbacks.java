/*
 * Three lifecycle hooks for an implementer: hide, show and destroy.
 */
package app.ads;

public interface ScreenCallbacks {
    void hide();

    void show();

    void destroy();
}
