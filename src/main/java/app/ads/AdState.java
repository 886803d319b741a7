/*
 * Lists four ad states: created, creation failed, dismissed and clicked.
 */
package app.ads;

public enum AdState {
    CREATED,
    CREATION_FAILED,
    DISMISSED,
    AD_CLICKED
}
