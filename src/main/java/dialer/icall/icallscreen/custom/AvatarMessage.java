/*
 * Shows a contact avatar as either a circular photo or up to two initials, using two full-size
 * children stacked in one RelativeLayout and switching which one is visible. Both constructors run
 * init to build the children, so setImage and setTextSize work any time after construction.
 * setImage tries the photo first and falls back to initials when no URI is given or loading it
 * throws IOException.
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

public class AvatarMessage extends RelativeLayout {

    /**
     * Initials label over the avatar background; visible only when no photo is shown.
     */
    private TextView tv;
    private ImageView im;
    public void setImage(String uri, String name) {
        if (uri != null && !uri.isEmpty()) {
            im.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            Bitmap bitmap = null;
            // On IOException there is no return, so control falls through to the initials branch
            // below.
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
        // Initials are the first character plus the character right after the first space. For
        // example, "john smith" gives "js" and then "JS", and "Mary Ann Lee" gives "MA". "Anna "
        // has its space at the end, so it gives only "A", and a null or empty name gives "?".
        String text = name.substring(0, 1);
        if (name.contains(" ") && name.indexOf(" ") < name.length() - 1) {
            text = text + name.substring(name.indexOf(" ") + 1, name.indexOf(" ") + 2);
        }
        tv.setText(text.toUpperCase());
    }

    /**
     * Draws a filled circle centred on the bitmap with a radius of half its width. SRC_IN then
     * keeps only the source pixels inside that circle and leaves the rest transparent.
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
     * Both children fill the parent, and tv is added after im, so it is drawn on top.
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
    public void setTextSize(float textSize){
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
    }
    public AvatarMessage(Context context) {
        super(context);
        init();
    }

    public AvatarMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
