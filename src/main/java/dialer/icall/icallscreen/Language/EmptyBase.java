/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package dialer.icall.icallscreen.Language;

public abstract class EmptyBase {
}
