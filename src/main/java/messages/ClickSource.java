/*
 * OFFERWALL is the only constant, so every recorded click source is the offerwall.
 */
package messages;

/** Where a click on an SDK screen came from (TaskRunner role 10 names the offerwall). */
public enum ClickSource {
    OFFERWALL
}
