/*
 * Builds, in code, a contact detail panel: a header with avatar and name sits above a scrolling
 * list that holds a message row, a call row and one hidden row per phone number of the contact.
 * setBaseItem stores the item and rebuilds the whole view tree through init. init creates both
 * action rows and every phone row with the two initL overloads. onClick then uses visibility as
 * its state: picking the message or call row hides the other row and reveals the phone rows.
 * Tapping a phone row texts or calls that number, depending on whether the message row is still
 * showing.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;

public class ViewInfo extends RelativeLayout implements View.OnClickListener {
    /**
     * The two action rows; whether llM is VISIBLE is the state onClick reads to choose between
     * texting and calling.
     */
    private LinearLayout llC, llM;
    /**
     * One row per phone number, added in the same order as baseItem.getArrPhone(), so index i in
     * this list is number i in the item.
     */
    private ArrayList<LinearLayout> arrLL;
    /**
     * Divider lines below every phone row except the last; show toggles them together with arrLL.
     */
    private ArrayList<View> views;
    private BaseItem baseItem;
    /**
     * Dividers below the message row (vM) and the call row (vC); onClick switches between them so
     * one line separates the visible action row from the phone rows.
     */
    private View vM, vC;

    public ViewInfo(Context context) {
        super(context);
    }

    /**
     * Adds an icon row followed by a 2 px divider to llA and returns the row; isC picks which
     * field keeps the divider.
     */
    private LinearLayout initL(LinearLayout llA, int id, int imResId, String name, boolean isC) {
        int padding = (int) getResources().getDimension(R.dimen.dimen_9dp);
        // Row height is 16.2% of screen width, cast down; at 1080 px that is 174.96, so 174 px.
        int heightL = (int) (getResources().getDisplayMetrics().widthPixels * 16.2f / 100);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOnClickListener(this);
        ll.setId(id);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setPadding(padding, 0, 0, 0);
        llA.addView(ll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightL));

        View v = new View(getContext());
        v.setBackgroundColor(Color.parseColor("#E4E4E4"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        lp.setMargins(padding, 0, 0, 0);
        llA.addView(v, lp);
        // The call row's divider starts hidden because the call row is initially the last visible
        // row; onClick shows it once phone rows appear below.
        if (!isC) {
            this.vM = v;
        } else {
            this.vC = v;
            v.setVisibility(GONE);
        }

        ImageView imageView = new ImageView(getContext());
        // The icon is square at row height with 3/8 of it as inset on each side; at 174 px that is
        // 65 px per side. The arrow uses 174/3 = 58 px and is 174*5/6 = 145 px wide.
        int pad = heightL * 3 / 8;
        imageView.setPadding(pad, pad, pad, pad);
        imageView.setImageResource(imResId);
        LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(heightL, heightL);
        ip.setMargins(0, 0, padding, 0);
        ll.addView(imageView, ip);

        TextView textView = new MediumText(getContext());
        textView.setText(name);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ll.addView(textView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ImageView imArrow = new ImageView(getContext());
        int padArrow = heightL / 3;
        imArrow.setPadding(padArrow, padArrow, padArrow, padArrow);
        imArrow.setImageResource(R.drawable._arrow2x);
        ll.addView(imArrow, new LinearLayout.LayoutParams(heightL * 5 / 6, heightL));
        return ll;
    }

    /**
     * Adds a two-line phone row (type label over number) to llA, which starts GONE; isL marks the
     * last number, which gets no divider after it.
     */
    private LinearLayout initL(LinearLayout llA, int id, ItemPhone itemPhone, boolean isL) {
        int padding = (int) getResources().getDimension(R.dimen.dimen_9dp);
        int heightL = (int) (getResources().getDisplayMetrics().widthPixels * 16.2f / 100);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOnClickListener(this);
        ll.setId(id);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setPadding(padding, 0, 0, 0);
        llA.addView(ll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightL));

        // Dividers are added after the row, so skipping it for the last number leaves no line
        // under the final entry.
        if (!isL) {
            View v = new View(getContext());
            v.setVisibility(GONE);
            v.setBackgroundColor(Color.parseColor("#E4E4E4"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
            lp.setMargins(padding, 0, 0, 0);
            llA.addView(v, lp);
            views.add(v);
        }

        TextView textView = new MediumText(getContext());
        textView.setText(ReadContact.getTypePhone(itemPhone.getType()));
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin heightL + padding lines the text up with the labels of the icon rows
        // (row padding, icon width, icon margin). The -padding/4 here and above the number pull
        // the two lines together.
        lp.setMargins(heightL + padding, 0, 0, -padding / 4);
        ll.addView(textView, lp);

        TextView tvNumber = new MediumText(getContext());
        tvNumber.setText(itemPhone.getNumber());
        tvNumber.setTextColor(getResources().getColor(R.color.blue));
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp2.setMargins(heightL + padding, -padding / 4, 0, 0);
        ll.addView(tvNumber, lp2);
        // Phone rows stay hidden until the message or call row is tapped.
        ll.setVisibility(GONE);
        return ll;
    }

    /**
     * Rebuilds everything from baseItem, so baseItem and its phone list must be set first. Calling
     * it again reuses the lists and removes all old children so no stale rows remain.
     */
    private void init() {
        if (arrLL == null) {
            arrLL = new ArrayList<>();
            views = new ArrayList<>();
        } else {
            arrLL.clear();
            views.clear();
        }
        this.removeAllViews();

        int padding = (int) getResources().getDimension(R.dimen.dimen_9dp);
        int heightL = (int) (getResources().getDisplayMetrics().widthPixels * 16.2f / 100);
        ScrollView scrollView = new ScrollView(getContext());
        // This id is what the header's ABOVE rule refers to, so it must be set before that rule is
        // added.
        scrollView.setId(899);
        scrollView.setBackgroundResource(R.drawable.rs_xml4);
        scrollView.setVerticalScrollBarEnabled(false);
        LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lps.setMargins(0, padding, 0, 0);
        lps.addRule(CENTER_VERTICAL);
        this.addView(scrollView, lps);

        LinearLayout llA = new LinearLayout(getContext());
        llA.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llA, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        this.llM = initL(llA, 900, R.drawable.svg_message, getContext().getString(R.string.message), false);
        this.llC = initL(llA, 990, R.drawable.svg_phone, getContext().getString(R.string.callphone), true);

        // Row ids are 1000 + index, which keeps them apart from 900 and 990 so onClick can tell
        // phone rows from action rows.
        for (int i = 0; i < baseItem.getArrPhone().size(); i++) {
            arrLL.add(initL(llA, i + 1000, baseItem.getArrPhone().get(i), i == baseItem.getArrPhone().size() - 1));
        }

        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setBackgroundResource(R.drawable.rs_xml5);
        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The header is placed directly above the vertically centered scroll view, not at the top
        // of the parent.
        lp2.addRule(RelativeLayout.ABOVE, scrollView.getId());
        this.addView(ll, lp2);

        AvatarMessage avatarMessage = new AvatarMessage(getContext());
        avatarMessage.setImage(baseItem.getPhoto(), baseItem.getName());
        avatarMessage.setTextSize(15f);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(heightL, heightL);
        lp3.setMargins(padding, padding, padding, padding);
        ll.addView(avatarMessage, lp3);

        BoldText boldText = new BoldText(getContext());
        boldText.setTextColor(Color.BLACK);
        boldText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        boldText.setSingleLine();
        boldText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        boldText.setText(baseItem.getName());
        boldText.setPadding(0, 0, padding, 0);
        ll.addView(boldText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows or hides all phone rows and their dividers together.
     */
    private void show(int vis) {
        for (View v : views) {
            v.setVisibility(vis);
        }
        for (LinearLayout ll : arrLL) {
            ll.setVisibility(vis);
        }
    }

    @Override
    public void onClick(View v) {

        // Message row: if the call row is showing, hide it and list the numbers so one can be
        // picked for a message. A second tap restores the call row and hides the numbers again.
        if (v.getId() == 900) {
            vC.setVisibility(GONE);
            vM.setVisibility(VISIBLE);
            if (llC.getVisibility() == VISIBLE) {
                llC.setVisibility(GONE);
                show(VISIBLE);
            } else {
                llC.setVisibility(VISIBLE);
                show(GONE);
            }
        } else if (v.getId() == 990) {
            if (llM.getVisibility() == VISIBLE) {
                llM.setVisibility(GONE);
                vM.setVisibility(GONE);
                vC.setVisibility(VISIBLE);
                show(VISIBLE);
            } else {
                llM.setVisibility(VISIBLE);
                vM.setVisibility(VISIBLE);
                vC.setVisibility(GONE);
                show(GONE);
            }
        } else {
            // A phone row tap finds its index by matching ids, and that same index is used to look
            // up the number in baseItem.
            for (int i = 0; i < arrLL.size(); i++) {
                if (arrLL.get(i).getId() == v.getId()) {
                    // The message row is only visible here in message mode, since call mode hides
                    // it, so this visibility decides between sending a message and placing a call.
                    if (llM.getVisibility() == VISIBLE) {
                        OtherUntil.sendMessage(getContext(), baseItem.getArrPhone().get(i).getNumber());
                    } else {
                        OtherUntil.call(getContext(), baseItem.getArrPhone().get(i).getNumber());
                    }
                }
            }
        }
    }

    /**
     * Every call rebuilds the whole panel for the new item.
     */
    public void setBaseItem(BaseItem baseItem) {
        this.baseItem = baseItem;
        init();
    }

}
