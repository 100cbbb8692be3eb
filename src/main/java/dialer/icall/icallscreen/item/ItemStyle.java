package dialer.icall.icallscreen.item;

/**
 * Pairs an image int with a free flag; FragmentStyle marks its first entry free and the rest free
 * only when RmSave reports payment.
 */
public class ItemStyle {
    private int image;
    private boolean free;

    public ItemStyle(int image, boolean free) {
        this.image = image;
        this.free = free;
    }

    public int getImage() {
        return image;
    }

    public boolean isFree() {
        return free;
    }
}
