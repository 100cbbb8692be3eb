/*
 * Builds a picker for adding a contact to favorites: a title, then inside a scroll view a More
 * row, a Contacts row and one hidden row per phone number of the given item. The constructor only
 * sets padding and orientation; the rows are built when setBaseItem supplies the item and the
 * result listener. Tapping either category row hides the other and reveals the phone rows; tapping
 * it again restores both categories and hides the phones. Tapping a phone row reports that phone
 * with type 0 when reached through More, or 1 through Contacts.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;

public class ViewAddFavorites extends LinearLayout implements View.OnClickListener {

    /**
     * llM and llC are the More and Contacts rows; vM and vC are the 2 px dividers that follow each
     * of them.
     */
    private LinearLayout llM, llC;
    private BaseItem baseItem;
    private AddFavoResult addFavoResult;
    /**
     * arrLL holds the phone rows in the same order as baseItem.getArrPhone(), so index i in one
     * matches index i in the other; views holds those rows' dividers.
     */
    private ArrayList<LinearLayout> arrLL;
    private ArrayList<View> views;
    private View vM, vC;

    public interface AddFavoResult {
        void onResultFavo(BaseItem item, ItemPhone phone, int type);
    }

    /**
     * Builds a category row with an icon, a weighted label and a right arrow, followed by a 2 px
     * divider. H is 16.2% of the screen width, so 1080 px gives 174 px, icon padding 3/8 H gives
     * 65 px, and the arrow cell is 5/6 H wide with H/3 padding. canDel only picks the divider
     * field: false fills vM and leaves it visible, true fills vC and hides it.
     */
    private LinearLayout initL(LinearLayout ll, int id, int res, String s, boolean canDel) {
        int p = (int) getResources().getDimension(R.dimen.padding_def);
        int H = (int) (getResources().getDisplayMetrics().widthPixels * 16.2f / 100);
        LinearLayout l = new LinearLayout(getContext());
        l.setOnClickListener(this);
        l.setId(id);
        l.setOrientation(HORIZONTAL);
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setPadding(p, 0, 0, 0);
        ll.addView(l, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H));


        View v = new View(getContext());
        v.setBackgroundColor(Color.parseColor("#E4E4E4"));
        ll.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        if (!canDel) {
            vM = v;
        } else {
            vC = v;
            vC.setVisibility(GONE);
        }
        ImageView im = new ImageView(getContext());
        int pIm = H * 3 / 8;
        im.setPadding(pIm, pIm, pIm, pIm);
        im.setImageResource(res);
        LayoutParams lIm = new LayoutParams(H, H);
        lIm.setMargins(0, 0, p, 0);
        l.addView(im, lIm);
        MediumText tv = new MediumText(getContext());
        tv.setText(s);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        l.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView im2 = new ImageView(getContext());
        int pIm2 = H / 3;
        im2.setPadding(pIm2, pIm2, pIm2, pIm2);
        im2.setImageResource(R.mipmap.ic_arrow_right);

        l.addView(im2, new LayoutParams(H * 5 / 6, H));

        return l;
    }

    /**
     * Builds a phone row with the phone type label over the number, hidden until a category is
     * tapped. The last phone gets no divider; every other divider starts hidden and goes into
     * views, so show() toggles it together with the rows.
     */
    private LinearLayout initL(LinearLayout ll, int id, ItemPhone itemPhone, boolean last) {
        int p = (int) getResources().getDimension(R.dimen.padding_def);
        int H = (int) (getResources().getDisplayMetrics().widthPixels * 16.2f / 100);
        LinearLayout l = new LinearLayout(getContext());
        l.setOnClickListener(this);
        l.setId(id);
        l.setOrientation(VERTICAL);
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setPadding(p, 0, 0, 0);
        ll.addView(l, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H));
        if (!last) {
            View v = new View(getContext());
            v.setVisibility(GONE);
            v.setBackgroundColor(Color.parseColor("#E4E4E4"));
            ll.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            views.add(v);
        }
        MediumText tv = new MediumText(getContext());
        tv.setText(ReadContact.getTypePhone(itemPhone.getType()));
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The H + p margin plus the row's p padding lines the text up with the category labels,
        // which start after p padding, an H-wide icon and its p margin. The -p/4 margins pull the
        // two lines closer.
        params.setMargins(H + p, 0, 0, -p / 4);
        l.addView(tv, params);

        MediumText tv2 = new MediumText(getContext());
        tv2.setText(itemPhone.getNumber());
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(H + p, -p / 4, 0, 0);
        l.addView(tv2, params2);
        l.setVisibility(GONE);
        return l;
    }

    public ViewAddFavorites(Context context) {
        super(context);
        setup();
    }

    private void init() {
        arrLL = new ArrayList<>();
        views = new ArrayList<>();
        int p = (int) getResources().getDimension(R.dimen.padding_def);
        MediumText tvTitle = new MediumText(getContext());
        tvTitle.setText(getResources().getString(R.string.select_favorite));
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_second));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvTitle.setPadding(p, p, p, p);
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(tvTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setVerticalScrollBarEnabled(false);
        LayoutParams paramsSc = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsSc.setMargins(0, p, 0, 0);
        addView(scrollView, paramsSc);
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(VERTICAL);
        scrollView.addView(l, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llM = initL(l, 900, R.mipmap.ic_favorite_more, getContext().getString(R.string.more), false);
        llC = initL(l, 990, R.mipmap.ic_favorite_contact, getContext().getString(R.string.contacts), true);
        if (baseItem != null && baseItem.getArrPhone() != null) {
            for (int i = 0; i < baseItem.getArrPhone().size(); i++) {
                // Ids start at 1000 so onClick can tell phone rows from the category rows 900 and
                // 990.
                LinearLayout linearLayout = initL(l, i + 1000, baseItem.getArrPhone().get(i), i == baseItem.getArrPhone().size() - 1);
                arrLL.add(linearLayout);
            }
        }
    }

    private void setup() {
        int p = (int) getResources().getDimension(R.dimen.padding_def);
        setPadding(p, p, p, p);
        setOrientation(VERTICAL);
    }

    /**
     * Applies one visibility to every phone row and its divider.
     */
    private void show(int visi) {
        for (View v : views) {
            v.setVisibility(visi);
        }
        for (LinearLayout l : arrLL) {
            l.setVisibility(visi);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 900) {
            vC.setVisibility(GONE);
            vM.setVisibility(VISIBLE);
            // Phone rows are added after the Contacts row, so hiding Contacts lets the phone list
            // follow directly under More.
            if (llC.getVisibility() == View.VISIBLE) {
                llC.setVisibility(GONE);
                show(VISIBLE);
            } else {
                llC.setVisibility(VISIBLE);
                vM.setVisibility(VISIBLE);
                vC.setVisibility(GONE);
                show(GONE);
            }
        } else if (v.getId() == 990) {
            // With More and vM hidden and vC shown, the phone list appears under Contacts with a
            // divider between them.
            if (llM.getVisibility() == View.VISIBLE) {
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
            // Compares the tapped id with each phone row's id; the matching index picks the phone
            // from the item's list.
            for (int i = 0; i < arrLL.size(); i++) {
                if (arrLL.get(i).getId() == v.getId()) {
                    // Phones are visible only after one category has hidden the other, so a
                    // visible More row means the phone was reached through More.
                    if (llM.getVisibility() == VISIBLE) {
                        addFavoResult.onResultFavo(baseItem, baseItem.getArrPhone().get(i), 0);
                    } else {
                        addFavoResult.onResultFavo(baseItem, baseItem.getArrPhone().get(i), 1);
                    }
                }
            }
        }
    }

    /**
     * The view has no rows until this runs init with the item set here.
     */
    public void setBaseItem(BaseItem baseItem, AddFavoResult addFavoResult) {
        this.baseItem = baseItem;
        this.addFavoResult = addFavoResult;
        init();
    }
}
