/*
 * Offers two choices, photo or video, as entries with ids 10 and 11 in the base dialog. action
 * maps each id to the matching GalleryResult method. The constructor also colours the window bars.
 */
package dialer.icall.icallscreen.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

public class DialogGallery extends BaseDialogIOS {
    private GalleryResult galleryResult;

    public interface GalleryResult {
        void onPhoto();
        void onVideo();
    }

    @Override
    public void action(int id) {
        // Ids 10 and 11 match the two entries added in onCreate, in that order.
        if (id == 10)
            galleryResult.onPhoto();
        else if (id == 11)
            galleryResult.onVideo();
    }

    public DialogGallery(Context context, GalleryResult galleryResult) {
        super(context);
        // getWindow can return null, so the bar colours are set only when a window exists; the
        // status bar becomes white.
        if (getWindow() != null){
            getWindow().setNavigationBarColor(context.getColor(2131034170));
            getWindow().setStatusBarColor(Color.WHITE);
        }
        this.galleryResult = galleryResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addText(10, getContext().getString(2131886374), getContext().getColor(2131034161));
        addDivider();
        addText(11, getContext().getString(2131886435), getContext().getColor(2131034161));
    }
}
