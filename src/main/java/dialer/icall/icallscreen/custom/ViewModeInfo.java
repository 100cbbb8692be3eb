/*
 * A horizontal strip of four equal-width icon-and-label columns: message, call, reminder and
 * settings. Taps on the message and call icons go to an optional ModeInfoResult as a boolean. The
 * other two only show a short toast.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dialer.icall.icallscreen.R;

public class ViewModeInfo extends LinearLayout implements View.OnClickListener {
    private ModeInfoResult modeInfoResult;

    public ViewModeInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void addContent(String text, int resId, int id) {
        // Icon size is a tenth of screen width and its inset is 17/64 of that; at 1080 px the icon
        // is 108 px with 28 px inset. Each column is 19.6% of the width, 211 px.
        int size = getResources().getDisplayMetrics().widthPixels / 10;
        int pad = size * 17 / 64;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 19.6 / 100);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(linearLayout, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));

        ImageView imageView = new ImageView(getContext());
        // The click listener sits on the icon only, and its id (200 to 203) is what onClick
        // switches on.
        imageView.setId(id);
        imageView.setOnClickListener(this);
        imageView.setBackgroundResource(resId);
        // Tints the glyph opaque white over its background.
        imageView.setColorFilter(Color.WHITE);
        imageView.setPadding(pad, pad, pad, pad);

        linearLayout.addView(imageView, new LinearLayout.LayoutParams(size, size));

        TextView textView = new MediumText(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(2131034238));
        textView.setPadding(0, pad / 4, 0, 0);

        linearLayout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void init() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        addContent(getResources().getString(R.string.message), R.drawable.svg_message, 200);
        addContent(getResources().getString(R.string.callphone), R.drawable.svg_phone, 201);
        addContent(getResources().getString(R.string.nhacnho), R.drawable.svg_alarm, 202);
        addContent(getResources().getString(R.string.settings), R.drawable._caidat, 203);
    }

    public void setModeInfoResult(ModeInfoResult modeInfoResult) {
        this.modeInfoResult = modeInfoResult;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; with none set, message and call taps do nothing.
        switch (v.getId()) {
            case 200:
                if (modeInfoResult != null) {
                    // true means the message icon, false the call icon.
                    modeInfoResult.onModeClick(true);
                }
                break;
            case 201:
                if (modeInfoResult != null) {
                    modeInfoResult.onModeClick(false);
                }
                break;
            // Reminder and settings share one branch and only show a toast.
            case 202:
            case 203:
                Toast.makeText(getContext(), "not support", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public interface ModeInfoResult {
        void onModeClick(boolean isMessage);
    }

}
