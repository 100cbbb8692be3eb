package dialer.icall.icallscreen.item;

/**
 * Contact entry with an extra fist string next to the base fields.
 */
public class ItemContact extends BaseItem {
    private String fist;

    public ItemContact(String name, String image, String number, String fist) {
        super(name, image, number);
        this.fist = fist;
    }

    public String getFist() {
        return fist;
    }
}
