package dialer.icall.icallscreen.item;

/**
 * Call log entry; num and loc are kept apart from the base number.
 */
public class ItemRecents extends BaseItem {
    private int type;
    private String num;
    private String loc;
    private int time;
    private long date;


    /**
     * Argument order differs from field order: type comes before date and time last.
     */
    public ItemRecents(String name, String image, String number, String num, String loc, int type, long date, int time) {
        super(name, image, number);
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
