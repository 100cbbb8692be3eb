package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the app's regular font (assets/fonts/poppinsreguler.ttf); subclasses pick another
 * asset font through font().
 */
public class MediumText extends AppCompatTextView {
    public MediumText(Context context) {
        super(context);
        // font() is called during construction, so an override runs before its own class's fields
        // are set and must return a constant.
        setTypeface(Typeface.createFromAsset(context.getAssets(), font()));
    }

    public MediumText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), font()));
    }

    /**
     * Path inside the assets folder; a missing file makes construction fail.
     */
    protected String font() {
        return "fonts/poppinsreguler.ttf";
    }
}
