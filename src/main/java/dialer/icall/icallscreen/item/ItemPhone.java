package dialer.icall.icallscreen.item;

/**
 * Phone number paired with an int type; a null number is stored as an empty string, and with no
 * setter getNumber never returns null.
 */
public class ItemPhone {
    private String number;
    private int type;

    public ItemPhone(String number, int type) {
        this.number = number;
        this.type = type;
        if (number == null) {
            this.number = "";
        }
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }
}
