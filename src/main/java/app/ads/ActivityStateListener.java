/*
 * Callbacks for a registered activity's resume, pause and destroy events.
 */
package app.ads;

public interface ActivityStateListener {
  void onResume();

  void onPause();

  void onDestroy();
}
