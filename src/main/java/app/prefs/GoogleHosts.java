/*
 * Fixed, read-only list of two host domain names kept as a shared constant.
 */
package app.prefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class GoogleHosts {
  public static final List hosts = Collections.unmodifiableList(Arrays.asList(
    "ggpht.com", "googleusercontent.com"));
}
