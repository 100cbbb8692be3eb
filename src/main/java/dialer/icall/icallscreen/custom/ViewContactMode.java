/*
 * Bottom navigation bar with five tabs, each a label plus an icon, laid out in a RelativeLayout
 * one fifth of the screen width apiece. The selected page is kept through MyShare: init highlights
 * the stored page, and a tap on a different tab notifies BottomMode, stores the new page and
 * recolors. Pages are numbered 1 to 5. Labels use view ids 1 to 5 and icons 6 to 10, and those ids
 * also drive the layout rules that chain the tabs left to right.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.utils.MyShare;

public class ViewContactMode extends RelativeLayout implements View.OnClickListener {
    /**
     * Optional listener given the new page number before it is stored; when null, changes are only
     * stored and shown.
     */
    private BottomMode bottomMode;
    private MediumText tvFav, tvHis, tvCon, tvPad, tvSet;
    private ImageView imFav, imHis, imCon, imPad, imSet;

    public interface BottomMode {
        void onPageChange(int i);
    }

    public ViewContactMode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        updateLayout();
        // Labels must be created before the icons, since each icon is laid out above tvFav by its
        // id.
        tvFav = initText(1);//favorites
        tvHis = initText(2);//History
        tvCon = initText(3);//contacts
        tvPad = initText(4);//keypad
        tvSet = initText(5);//settings

        imFav = initImage(6);//favorites
        imHis = initImage(7);//History
        imCon = initImage(8);//contacts
        imPad = initImage(9);//keypad
        imSet = initImage(10);//settings
        // Highlights whatever page MyShare holds when the bar is built.
        updateView(MyShare.getPage(getContext()));
    }

    /**
     * Tab width W is a fifth of the screen width, so 1080 px gives 216 px. Padding p is W / 14,
     * here 15 px, with 5p (75 px) on top. Each icon after the first goes END_OF the icon whose id
     * is one lower, and every icon takes its vertical bound from tvFav alone.
     */
    private ImageView initImage(int id) {
        int W = getResources().getDisplayMetrics().widthPixels / 5;
        int p = (W / 14);
        ImageView imageView = new ImageView(getContext());
        imageView.setOnClickListener(this);
        imageView.setPadding(p, p * 5, p, 0);
        imageView.setId(id);
        LayoutParams params = new LayoutParams(W, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, tvFav.getId());
        switch (id) {
            case 6:
                imageView.setImageResource(R.mipmap.ic_far_nav);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.ic_his);
                params.addRule(RelativeLayout.END_OF, 6);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.ic_con);
                params.addRule(RelativeLayout.END_OF, 7);
                break;
            case 9:
                imageView.setImageResource(R.mipmap.ic_pad);
                params.addRule(RelativeLayout.END_OF, 8);
                break;
            case 10:
                imageView.setImageResource(R.mipmap.ic_set);
                params.addRule(RelativeLayout.END_OF, 9);
                break;
        }
        addView(imageView, params);
        return imageView;
    }

    /**
     * Labels are pinned to the parent bottom, and each one after the first goes END_OF the label
     * whose id is one lower; for example, id 3 follows id 2. The ids must therefore stay
     * consecutive. With W at 216 px, the top padding is 5 px and the bottom is 21 px.
     */
    private MediumText initText(int id) {
        int W = getResources().getDisplayMetrics().widthPixels / 5;
        MediumText textView = new MediumText(getContext());
        textView.setId(id);
        textView.setOnClickListener(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setSingleLine();
        textView.setPadding(0, W / 40, 0, W / 10);
        LayoutParams params = new LayoutParams(W, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        switch (id) {
            case 1:
                textView.setText(getContext().getString(R.string.favorites));
                break;
            case 2:
                textView.setText(getContext().getString(R.string.history));
                params.addRule(RelativeLayout.END_OF, 1);
                break;
            case 3:
                textView.setText(getContext().getString(R.string.contacts));
                params.addRule(RelativeLayout.END_OF, 2);
                break;
            case 4:
                textView.setText(getContext().getString(R.string.keypad));
                params.addRule(RelativeLayout.END_OF, 3);
                break;
            case 5:
                textView.setText(getContext().getString(R.string.settings));
                params.addRule(RelativeLayout.END_OF, 4);
                break;
        }
        addView(textView, params);
        return textView;
    }

    /**
     * Resets every icon and label to the normal color, then paints only the matching tab in the
     * highlight color. A page outside 1 to 5 leaves every tab normal.
     */
    private void updateView(int id) {
        int cR = getContext().getColor(R.color.dark_ic);
        int cY = getContext().getColor(R.color.calibrated_ic);
        imFav.setColorFilter(cR);
        imHis.setColorFilter(cR);
        imCon.setColorFilter(cR);
        imPad.setColorFilter(cR);
        imSet.setColorFilter(cR);
        tvFav.setTextColor(cR);
        tvHis.setTextColor(cR);
        tvCon.setTextColor(cR);
        tvPad.setTextColor(cR);
        tvSet.setTextColor(cR);
        if (id == 1) {
            imFav.setColorFilter(cY);
            tvFav.setTextColor(cY);
        } else if (id == 2) {
            imHis.setColorFilter(cY);
            tvHis.setTextColor(cY);
        } else if (id == 3) {
            imCon.setColorFilter(cY);
            tvCon.setTextColor(cY);
        } else if (id == 4) {
            imPad.setColorFilter(cY);
            tvPad.setTextColor(cY);
        } else if (id == 5) {
            imSet.setColorFilter(cY);
            tvSet.setTextColor(cY);
        }

    }

    @Override
    public void onClick(View v) {
        // A tab's label (ids 1 to 5) and its icon (ids 6 to 10) map to the same page.
        int p = 0;
        switch (v.getId()) {
            case 1:
            case 6:
                p = 1;
                break;
            case 2:
            case 7:
                p = 2;
                break;
            case 3:
            case 8:
                p = 3;
                break;
            case 4:
            case 9:
                p = 4;
                break;
            case 5:
            case 10:
                p = 5;
                break;

        }
        // Tapping the tab already shown does nothing, so the listener is not called twice for the
        // same page.
        if (p != MyShare.getPage(getContext())) {
            if (bottomMode != null) {
                bottomMode.onPageChange(p);
            }
            // The page is stored after the listener runs, so MyShare.getPage still returns the old
            // page during onPageChange.
            MyShare.putPage(getContext(), p);
            updateView(p);
        }
    }

    public void setBottomMode(BottomMode bottomMode) {
        this.bottomMode = bottomMode;
    }

    /**
     * Sets the bar background; init calls it before any child is added, and callers may call it
     * again.
     */
    public void updateLayout() {
        setBackgroundResource(R.drawable.bg_contact_mode);
    }
}
