package dialer.icall.icallscreen.item;

import java.util.ArrayList;

/**
 * Favourite entry carrying all its numbers plus a type code.
 */
public class ItemFavorites extends BaseItem {

    private int type;

    public ItemFavorites(String name, String image, String number, ArrayList<ItemPhone> numbers, int type) {
        super(name, image, number, numbers);
        this.type = type;
    }
}
