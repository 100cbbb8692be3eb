package dialer.icall.icallscreen.item;

/**
 * Contact entry adding one string, fist, to the id, name and photo kept by BaseItem.
 */
public class ItemContact extends BaseItem {
    private String fist;

    public ItemContact(String id, String name, String photo, String fist) {
        super(id, name, photo);
        this.fist = fist;
    }

    public String getFist() {
        return fist;
    }
}
