package dialer.icall.icallscreen.item;

/**
 * Background video theme. An empty thumb means the video is already on the device at link.
 */
public class ItemTheme {
    private String name;
    private String thumb;
    private String link;

    /**
     * thumb decides how link is read: an empty thumb marks a video on the device.
     */
    public ItemTheme(String name, String thumb, String link) {
        this.name = name;
        this.thumb = thumb;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLink() {
        return link;
    }
}
