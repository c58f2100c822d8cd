/*
 * Server-wide name tag setting; Main starts in EVERYBODY_VISIBLE.
 */
package tormevio;

public enum Mode {
    EVERYBODY_INVISIBLE,
    EVERYBODY_VISIBLE
}
