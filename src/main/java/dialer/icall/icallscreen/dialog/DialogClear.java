/*
 * Confirmation dialog with a single entry, id 10. onCreate adds the entry, and action calls
 * DialogClearResult.onClearAll when that same id arrives.
 */
package dialer.icall.icallscreen.dialog;

import android.content.Context;
import android.os.Bundle;

public class DialogClear extends BaseDialogIOS {
    private DialogClearResult dialogClearResult;

    public DialogClear(Context context, DialogClearResult dialogClearResult) {
        super(context);
        this.dialogClearResult = dialogClearResult;
    }

    @Override
    public void action(int id) {
        // Only the id used in onCreate triggers clearing; any other id does nothing.
        if (id == 10)
            dialogClearResult.onClearAll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addText(10, getContext().getString(2131886164), getContext().getColor(2131034161));

    }

    public interface DialogClearResult {
        void onClearAll();
    }
}
