/*
 * Shows a sheet with a short message about the default phone app, a divider and one row for
 * opening settings. Tapping that row opens the default-apps settings screen, or general settings
 * when no activity handles that screen. Cancel reaches action with an id other than 20, so it does
 * nothing further.
 */
package dialer.icall.icallscreen.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.MediumText;

/**
 * Asks the user to choose this app as the default phone app in the system settings, and opens
 * them.
 */
public class DialogSetting extends BaseDialogIOS {
    public DialogSetting(Context context) {
        super(context);
    }

    @Override
    public void action(int id) {
        // 20 matches the id given to addText below.
        if (id == 20) {
            try {
                // When a device has no handler for the default-apps screen, startActivity throws
                // ActivityNotFoundException and the plain settings screen opens instead.
                getContext().startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it creates contentLayout. The message, divider and
        // row are then added to it in that order, top to bottom.
        super.onCreate(savedInstanceState);
        int padding = (int) getContext().getResources().getDimension(R.dimen.sheet_padding);
        MediumText mediumText = new MediumText(getContext());
        mediumText.setText(R.string.default_app_setting);
        mediumText.setTextColor(getContext().getColor(R.color.sheet_message));
        mediumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        mediumText.setGravity(Gravity.CENTER_HORIZONTAL);
        mediumText.setPadding(padding * 2, padding, padding * 2, padding);
        contentLayout.addView(mediumText, new LinearLayout.LayoutParams(-1, -2));
        addDivider();
        addText(20, getContext().getString(R.string.open_settings), getContext().getColor(R.color.sheet_action));
    }
}
