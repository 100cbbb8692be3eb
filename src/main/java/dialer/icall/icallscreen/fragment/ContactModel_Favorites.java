/*
 * Plain holder for one favorite contact: its id, display name, first phone number, photo URI
 * string and whether it came from the system's starred contacts.
 */
package dialer.icall.icallscreen.fragment;

public final class ContactModel_Favorites {

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setNumber(String str) {
        this.number = str;
    }

    public void setSystemFavorite(boolean systemFavorite) {
        this.systemFavorite = systemFavorite;
    }
    private String id;
    private String image;
    private String name;
    private String number;
    /**
     * FragmentFavorites sets this to true for starred system contacts and to false for ids from
     * the app's own list or from a broadcast; this class has no getter for it.
     */
    private boolean systemFavorite;
}
