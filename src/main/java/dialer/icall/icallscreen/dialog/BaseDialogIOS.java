/*
 * Builds a bottom action sheet in code. onCreate stacks a white rounded card (contentLayout) above
 * a separate rounded Cancel card, inside a column padded by sheet_padding, then makes the window
 * transparent, full width and pinned to the bottom. Subclasses must call super.onCreate before
 * addText or addDivider, because contentLayout stays null until then. Rows and Cancel share one
 * click listener, which dismisses the sheet and hands the clicked view's id to action. Cancel
 * never gets an id, so it arrives as View.NO_ID.
 */
package dialer.icall.icallscreen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;
import dialer.icall.icallscreen.custom.MediumText;

/**
 * iOS-style action sheet at the bottom of the screen: subclasses fill contentLayout in onCreate,
 * a Cancel button sits below it, and a tapped row's id reaches action once the sheet is gone.
 */
public abstract class BaseDialogIOS extends Dialog implements View.OnClickListener {
    protected LinearLayout contentLayout;

    public BaseDialogIOS(Context context) {
        super(context);
        // Window features must be requested before content is set, so this runs in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract void action(int id);

    /**
     * Each call makes a new drawable, so the content card and Cancel button keep separate
     * backgrounds. The corner radius is 1.4 times sheet_padding; for example, 10px of padding
     * gives 14px corners.
     */
    private GradientDrawable card() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(getContext().getResources().getDimension(R.dimen.sheet_padding) * 1.4f);
        return shape;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) getContext().getResources().getDimension(R.dimen.sheet_padding);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackground(card());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the width and grows with
        // the rows added to it.
        root.addView(contentLayout, new LinearLayout.LayoutParams(-1, -2));

        BoldText cancel = new BoldText(getContext());
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(getContext().getColor(R.color.sheet_action));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        cancel.setBackground(card());
        cancel.setOnClickListener(this);
        // Cancel is five paddings tall, the same height addText gives each row, with one padding
        // of gap above it.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(-1, padding * 5);
        cancelParams.setMargins(0, padding, 0, 0);
        root.addView(cancel, cancelParams);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, the padding around the cards shows what is
            // behind the sheet rather than a dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Adds a full-width tappable row whose view id is the action id. */
    public void addText(int id, String text, int color) {
        MediumText row = new MediumText(getContext());
        row.setId(id);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        row.setGravity(Gravity.CENTER);
        row.setOnClickListener(this);
        int padding = (int) getContext().getResources().getDimension(R.dimen.sheet_padding);
        contentLayout.addView(row, new LinearLayout.LayoutParams(-1, padding * 5));
    }

    public void addDivider() {
        View line = new View(getContext());
        line.setBackgroundColor(getContext().getColor(R.color.sheet_divider));
        contentLayout.addView(line, new LinearLayout.LayoutParams(-1, 2));
    }

    @Override
    public void onClick(View v) {
        hideDialog(v.getId());
    }

    /**
     * Dismisses before calling action, so a subclass's action, such as starting an activity, runs
     * while the sheet is already closing.
     */
    public void hideDialog(int id) {
        dismiss();
        action(id);
    }
}
