package dialer.icall.icallscreen.item;

/**
 * Empty class with no fields or methods, so instances carry no data.
 */
public class ItemJson {
}
