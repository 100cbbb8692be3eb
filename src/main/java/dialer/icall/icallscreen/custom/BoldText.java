/*
 * Changes only the asset path returned by font(), which MediumText's constructors read when they
 * set the typeface, so each constructor here yields bold text.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view in the app's bold font (assets/fonts/poppinsbolt.ttf).
 */
public class BoldText extends MediumText {
    public BoldText(Context context) {
        super(context);
    }

    public BoldText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String font() {
        return "fonts/poppinsbolt.ttf";
    }
}
