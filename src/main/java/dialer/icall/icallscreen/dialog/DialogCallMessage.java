/*
 * Lets the user pick one of a contact's numbers to call or message. onCreate adds a header row
 * whose icon and label depend on the message flag, then one clickable row per phone through initL.
 * Each row's id is its list index plus 50. action subtracts 50, checks the bounds and passes the
 * chosen number to CallMessageResult.onResult. Ids are kept in step with the phones list even
 * though rows are added in reverse.
 */
package dialer.icall.icallscreen.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dialer.icall.icallscreen.custom.MediumText;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;

public class DialogCallMessage extends BaseDialogIOS {
    private boolean message;
    private CallMessageResult callResult;
    private ArrayList<ItemPhone> phones;

    public DialogCallMessage(Context context, boolean message, ArrayList<ItemPhone> phones, CallMessageResult callResult) {
        super(context);
        this.message = message;
        this.callResult = callResult;
        this.phones = phones;
    }

    /**
     * Adds a 2 px divider inset by padding, then a clickable vertical row of height size holding
     * the phone's type label above its number.
     */
    private void initL(LinearLayout parent, int id, ItemPhone phone) {
        int padding = (int) getContext().getResources().getDimension(2131101213);
        // size is 16.2% of the screen width; on a 1080 px screen, 1080 * 16.2 / 100 = 174.96,
        // truncated to 174.
        int size = (int) ((getContext().getResources().getDisplayMetrics().widthPixels * 16.2f) / 100);

        View view = new View(getContext());
        view.setBackgroundColor(getContext().getColor(2131034230));
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        vp.setMargins(padding, 0, 0, 0);
        parent.addView(view, vp);

        LinearLayout lay = new LinearLayout(getContext());
        // Clicks go to this dialog, and the row id set next is what action maps back to a phone.
        lay.setOnClickListener(this);
        lay.setId(id);
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setGravity(Gravity.CENTER_VERTICAL);
        lay.setPadding(padding, 0, 0, 0);
        parent.addView(lay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

        MediumText mediumText = new MediumText(getContext());
        mediumText.setText(ReadContact.getTypePhone(phone.getType()));
        mediumText.setTextColor(Color.BLACK);
        mediumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        LinearLayout.LayoutParams mP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin size + padding, added to the row's own left padding, lines the text up
        // with the header label after its icon. The negative bottom margin pulls the two lines
        // together; with padding 16 it is -4.
        mP.setMargins(size + padding, 0, 0, -padding / 4);
        lay.addView(mediumText, mP);

        MediumText text = new MediumText(getContext());
        text.setText(phone.getNumber());
        text.setTextColor(getContext().getColor(2131034174));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        LinearLayout.LayoutParams mP2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Mirrors the label's negative margin from the top, so the two text lines sit close
        // together.
        mP2.setMargins(size + padding, -padding / 4, 0, 0);
        lay.addView(text, mP2);

    }

    public interface CallMessageResult {
        void onResult(String phone);
    }

    @Override
    public void action(int id) {
        // Row ids start at 50, so id 52 gives position 2; ids outside 50..49+size fail the bounds
        // check and are ignored.
        int position = id - 50;
        if (position >= 0 && position < phones.size())
            callResult.onResult(phones.get(position).getNumber());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) getContext().getResources().getDimension(2131101213);
        int size = (int) ((getContext().getResources().getDisplayMetrics().widthPixels * 16.2f) / 100);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, 0, 0, 0);
        contentLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView imageView = new ImageView(getContext());
        // Padding of 3/8 of size on every side leaves a quarter of size for the image; with size
        // 174, 174 * 3 / 8 = 65, leaving 44 px.
        imageView.setPadding(size * 3 / 8, size * 3 / 8, size * 3 / 8, size * 3 / 8);
        imageView.setImageResource(message ? 2131165433 : 2131165390);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(0, 0, padding, 0);
        content.addView(imageView, params);

        MediumText mediumText = new MediumText(getContext());
        mediumText.setText(message ? getContext().getString(2131886281) : getContext().getString(2131886148));
        mediumText.setTextColor(Color.BLACK);
        mediumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        // Zero width with weight 1 lets the label take all the width left after the icon.
        content.addView(mediumText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Counting down adds rows in reverse list order, so the last phone sits just under the
        // header; each id still uses the list index, so action picks the right number.
        for (int i = phones.size() - 1; i >= 0; i--)
            initL(contentLayout, i + 50, phones.get(i));
    }
}
