package dialer.icall.icallscreen.item;

import java.util.ArrayList;

/**
 * Favorite entry passing id, name, photo and its ItemPhone list to BaseItem, plus an int type with
 * no getter.
 */
public class ItemFavorites extends BaseItem {

    private int type;

    public ItemFavorites(String id, String name, String photo, ArrayList<ItemPhone> numbers, int type) {
        super(id, name, photo, numbers);
        this.type = type;
    }
}
