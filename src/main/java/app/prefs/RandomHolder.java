/*
 * One shared Random instance for code that needs pseudo-random numbers.
 */
package app.prefs;

import java.util.Random;

public abstract class RandomHolder {
    public static final Random random = new Random();
}
