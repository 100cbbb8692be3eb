/*
 * Avatar that shows a drawable resource, a circular photo from a URI, or up to two initials, by
 * toggling between an image child and a text child stacked in one RelativeLayout. The only
 * constructor runs init, so both children exist before any setter runs. The URI path falls back to
 * initials when the URI is null, empty or fails to load with IOException.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dialer.icall.icallscreen.R;

import java.io.IOException;

public class AvatarPeople extends RelativeLayout {
    private TextView tv;
    private ImageView im;

    /**
     * Shows the resource uncropped; the circular mask is applied only to photos loaded from a URI.
     */
    public void setImage(int res) {
        im.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        im.setImageResource(res);
    }

    public void setImage(String uri, String name) {
        if (uri != null && !uri.isEmpty()) {
            im.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            Bitmap bitmap = null;
            // A successful load returns early; IOException skips the return and falls through to
            // the initials below.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.parse(uri));
                bitmap = getCroppedBitmap(bitmap);
                im.setImageBitmap(bitmap);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (name == null || name.isEmpty()) {
            name = "?";
        }
        im.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
        // Takes the first character and, when a space is followed by at least one character, the
        // one after the first space. So "ana lopez" gives "AL", "Bob" gives "B" and a null name
        // gives "?".
        String text = name.substring(0, 1);
        if (name.contains(" ") && name.indexOf(" ") < name.length() - 1) {
            text = text + name.substring(name.indexOf(" ") + 1, name.indexOf(" ") + 2);
        }
        tv.setText(text.toUpperCase());
    }

    public AvatarPeople(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Masks the bitmap to a circle of radius width / 2 at its centre. SRC_IN keeps source pixels
     * only where the circle was drawn.
     */
    private Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


    /**
     * The text child is added last, so it sits above the image when both are visible.
     */
    private void init() {
        im = new ImageView(getContext());
        tv = new TextView(getContext());
        tv.setBackgroundResource(R.mipmap.ic_avatar);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/poppinsbolt.ttf");
        tv.setTypeface(typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams imP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams tvP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(im, imP);
        addView(tv, tvP);
    }

    public void setTextSize(float textSize) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
