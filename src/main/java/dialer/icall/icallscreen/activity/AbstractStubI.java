/*
 * Declares an empty abstract class with no fields or methods.
 */
package dialer.icall.icallscreen.activity;

public abstract class AbstractStubI {
}
