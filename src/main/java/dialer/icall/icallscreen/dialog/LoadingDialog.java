/*
 * Non-cancelable, untitled progress dialog with a text line and a spinning image. Its views are
 * looked up in onCreate, which Dialog.show runs on first display. show starts an endless rotation
 * on the image, and cancel clears it again.
 */
package dialer.icall.icallscreen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private ImageView im;
    private TextView tv;

    @Override
    public void cancel() {
        super.cancel();
        // Stops the endless rotation that show started.
        if (this.im != null) {
            this.im.clearAnimation();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492923);
        this.tv = findViewById(2131296884);
        this.im = findViewById(2131296529);
    }

    public LoadingDialog(Context context) {
        super(context);
        // Must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    public void setText(String text) {
        // tv is found only in onCreate, so text set before the dialog is first shown is dropped.
        if (this.tv != null) {
            this.tv.setText(text);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so im is looked up before the null check
        // below.
        super.show();
        if (this.im != null) {
            // Turns one full circle around the image centre every 2 seconds, repeating without
            // end.
            RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(2000);
            anim.setRepeatCount(Animation.INFINITE);
            this.im.startAnimation(anim);
        }
    }
}
