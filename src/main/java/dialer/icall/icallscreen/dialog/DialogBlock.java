/*
 * Builds a block confirmation inside the base dialog's content layout. onCreate stacks a centred
 * message, a 2-pixel divider and one action entry with id 6666. action forwards that id to
 * DialogBlockResult.onBlock.
 */
package dialer.icall.icallscreen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dialer.icall.icallscreen.custom.MediumText;

public class DialogBlock extends BaseDialogIOS {
    private DialogBlockResult dialogBlockResult;

    public DialogBlock(Context context, DialogBlockResult dialogBlockResult) {
        super(context);
        this.dialogBlockResult = dialogBlockResult;
    }

    public interface DialogBlockResult {
        void onBlock();
    }

    @Override
    public void action(int id) {
        // 6666 must match the id given to addText in onCreate; any other id leaves the callback
        // uncalled.
        if (id == 6666) {
            dialogBlockResult.onBlock();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) getContext().getResources().getDimension(2131101213);
        MediumText mediumText = new MediumText(getContext());
        mediumText.setText(getContext().getString(2131886139));
        mediumText.setTextColor(getContext().getColor(2131034176));
        mediumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        mediumText.setGravity(Gravity.CENTER_HORIZONTAL);
        // Horizontal padding is twice the vertical one, so a 16 px dimension gives 32 px left and
        // right and 16 px top and bottom.
        mediumText.setPadding(padding * 2, padding, padding * 2, padding);
        contentLayout.addView(mediumText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(getContext());
        line.setBackgroundColor(getContext().getColor(2131034174));
        contentLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        addText(6666, getContext().getString(2131886138), getContext().getColor(2131034161));
    }
}
