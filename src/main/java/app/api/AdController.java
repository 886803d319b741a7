/*
 * Lets the app dispose of a banner or switch it on and off.
 */
package app.api;

/** Control of a banner from outside the view. */
public interface AdController {
    void dispose();

    void setEnabled(boolean enabled);
}
