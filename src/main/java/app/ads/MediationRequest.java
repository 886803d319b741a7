/*
 * Plain mutable holder of a loaded flag, a count and two raw lists, with no logic of its own.
 */
package app.ads;

import java.util.ArrayList;

public final class MediationRequest {
    public boolean loaded;
    public int count;
    public ArrayList items;
    public ArrayList listeners;
}
