/*
 * Holds one call log entry: BaseItem's id, name and photo plus a number, a location string, an int
 * type, a long date and an int time, all fixed at construction and read-only afterward.
 */
package dialer.icall.icallscreen.item;

/**
 * Call log entry; num and loc are kept apart from the base fields.
 */
public class ItemRecents extends BaseItem {
    private int type;
    private String num;
    private String loc;
    private int time;
    private long date;


    /**
     * Takes type, then date, then time, unlike the field order; callers must follow this, since
     * date is a long and time an int.
     */
    public ItemRecents(String id, String name, String photo, String num, String loc, int type, long date, int time) {
        super(id, name, photo);
        this.type = type;
        this.date = date;
        this.time = time;
        this.num = num;
        this.loc = loc;
    }

    public long getDate() {
        return date;
    }

    public String getLoc() {
        return loc;
    }

    public String getNum() {
        return num;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
