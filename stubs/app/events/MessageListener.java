// Stand-in for a no-op library callback interface that the optimizer merged into ButtonStyle
// (renamed): only what this project calls.
package app.events;

public interface MessageListener {
    void onMessage(String text);
}
