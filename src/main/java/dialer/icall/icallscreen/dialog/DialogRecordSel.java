/*
 * Offers two actions on a recording, play or export, as entries with ids 10 and 11 in the base
 * dialog. action routes each id to the matching SelResult method. The constructor colours the
 * window bars.
 */
package dialer.icall.icallscreen.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

public class DialogRecordSel extends BaseDialogIOS {
    private final SelResult selResult;

    @Override
    public void action(int id) {
        // Ids 10 and 11 match the entries in onCreate: 10 plays and 11 exports.
        if (id == 10) {
            this.selResult.onPlay();
        } else if (id == 11) {
            this.selResult.onExportFile();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addText(10, getContext().getString(2131886375), getContext().getColor(2131034161));
        addDivider();
        addText(11, getContext().getString(2131886204), getContext().getColor(2131034161));
    }

    public DialogRecordSel(Context context, SelResult selResult) {
        super(context);
        // Bar colours are set only when a window exists, since getWindow can return null.
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(context.getColor(2131034170));
            getWindow().setStatusBarColor(Color.WHITE);
        }
        this.selResult = selResult;
    }

    public interface SelResult {
        void onExportFile();

        void onPlay();
    }
}
