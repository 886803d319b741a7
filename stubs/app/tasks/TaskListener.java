// Stand-in for a no-op library callback interface that the optimizer merged into ButtonStyle
// (renamed; its onEvent(int, Object) has the shape of the profile installer's diagnostics
// callback): only what this project calls.
package app.tasks;

public interface TaskListener {
    void release();

    void onEvent(int event, Object data);
}
