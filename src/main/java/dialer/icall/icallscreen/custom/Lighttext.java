package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view in the app's regular font, for secondary lines.
 */
public class Lighttext extends MediumText {
    /**
     * No font() override, so this uses MediumText's regular asset font.
     */
    public Lighttext(Context context) {
        super(context);
    }

    public Lighttext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
