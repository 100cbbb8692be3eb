package dialer.icall.icallscreen.item;

/**
 * Describes one recording: data, name, num and uri strings, a long size and time, and an int
 * status, all fixed by the constructor. isChoose starts false and is the only field with a setter.
 * The constructor takes data before name, and takes size, time and status last.
 */
public class ItemRecorder {
    private long size;
    private long time;
    private int status;
    private String data;
    private String name;
    private String num;
    private String uri;
    private boolean isChoose = false;

    public ItemRecorder(String data, String name, String num, String uri, long size, long time, int status) {
        this.name = name;
        this.data = data;
        this.num = num;
        this.uri = uri;
        this.size = size;
        this.time = time;
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getUri() {
        return uri;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
