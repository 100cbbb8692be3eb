package dialer.icall.icallscreen.item;

import java.util.ArrayList;

/**
 * Contact fields shared by contacts, favorites, recents and blocked numbers. Plain fields, since
 * FragmentInfo sends items through Gson.
 */
public class BaseItem {
    private String id;
    private String name;
    private String photo;
    /**
     * Null when the three-argument constructor was used, until setArrPhone sets it.
     */
    private ArrayList<ItemPhone> arrPhone;

    public BaseItem(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public BaseItem(String id, String name, String photo, ArrayList<ItemPhone> arrPhone) {
        this(id, name, photo);
        this.arrPhone = arrPhone;
    }

    /**
     * A blocked number: name and photo as ReadContact.getNamePhoto found them, and the number as
     * the only phone.
     */
    public BaseItem(String[] namePhoto, String number) {
        // namePhoto needs at least two entries; the id is empty because a blocked number has no
        // contact id here.
        this("", namePhoto[0], namePhoto[1], new ArrayList<>());
        // Type 0 matches no case in ReadContact.getTypePhone, so the number shows as "phone".
        arrPhone.add(new ItemPhone(number, 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public ArrayList<ItemPhone> getArrPhone() {
        return arrPhone;
    }

    public void setArrPhone(ArrayList<ItemPhone> arrPhone) {
        this.arrPhone = arrPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
