/*
 * Builds a vertical list of one contact's phone numbers, headed by a block about one recent call
 * when that call has a number. setItemRecents must be called before setData, because setData
 * stores the list, reloads favorites through MyShare and rebuilds every child in initView, which
 * reads itemRecents without a null check. Each number becomes a clickable RelativeLayout row whose
 * view id encodes its list index. onClick decodes that id and hands the number to the PhoneClick
 * listener. Colours for dark or light mode are read from MyShare only while rows are built.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemFavorites;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.item.ItemRecents;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;
import java.util.Date;

public class ViewPhone extends LinearLayout implements View.OnClickListener {

    private ArrayList<ItemPhone> arr;
    private PhoneClick phoneClick;
    private ArrayList<ItemFavorites> arrFav;
    /**
     * Next id for the labels inside rows, so RelativeLayout rules can refer to them. It starts at
     * 450, grows by two per row and is never reset, so ids keep rising across rebuilds.
     */
    private int count = 450;
    private ItemRecents itemRecents;

    public ViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void initView() {
        // Clearing first makes each setData call replace the rows instead of appending to the old
        // ones.
        removeAllViews();
        if (itemRecents.getNum() != null) {
            addMiss();
        }
        if (arr != null && arr.size() > 0) {
            // row ids are the list index offset by 120, read back in onClick
            for (int i = arr.size() - 1; i >= 0; i--) {
                // Walking from the end puts the last number on top: with three numbers the rows
                // get ids 122, 121 and 120 from top to bottom.
                add(i + 120, arr.get(i));
            }
        }
    }

    private void addMiss() {
        // The k1 dimension is the spacing unit for the header. Padding, margins and the divider
        // thickness (divider / 15) are all derived from it.
        int divider = (int) getResources().getDimension(R.dimen.k1);
        RelativeLayout viewContent = new RelativeLayout(getContext());
        viewContent.setPadding(0, divider, 0, 0);
        addView(viewContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        MediumText tvDay = new MediumText(getContext());
        tvDay.setId(150);
        tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvDay.setTextColor(Color.BLACK);
        tvDay.setPadding(divider, 0, 0, divider / 3);
        // The day label and the "HH:mm" time label below it both come from the same getDate
        // timestamp.
        tvDay.setText(OtherUntil.longToDate(getContext(), itemRecents.getDate()));
        viewContent.addView(tvDay, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        Lighttext tvTime = new Lighttext(getContext());
        tvTime.setId(151);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvTime.setTextColor(Color.BLACK);
        tvTime.setPadding(divider, 0, divider / 2, 0);
        tvTime.setText(DateFormat.format("HH:mm", new Date(itemRecents.getDate())).toString());
        RelativeLayout.LayoutParams paramsvTime = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsvTime.addRule(RelativeLayout.BELOW, tvDay.getId());
        viewContent.addView(tvTime, paramsvTime);

        TextView tvType = new BoldText(getContext());
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvType.setTextColor(Color.BLACK);
        tvType.setText(ReadContact.getTypeRecents(itemRecents.getType()));
        RelativeLayout.LayoutParams paramsTvType = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsTvType.addRule(RelativeLayout.BELOW, tvDay.getId());
        // Below the day and to the right of the time, so the call type sits on the time's line.
        paramsTvType.addRule(RelativeLayout.RIGHT_OF, tvTime.getId());
        viewContent.addView(tvType, paramsTvType);


        Lighttext tvDur = new Lighttext(getContext());
        tvDur.setId(152);
        tvDur.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvDur.setTextColor(getResources().getColor(R.color.gray));
        tvDur.setPadding(0, 0, 0, divider / 4);
        tvDur.setText(OtherUntil.longToDur(itemRecents.getTime()));
        RelativeLayout.LayoutParams paramsvDur = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Being below and right of the time label puts the duration under the call type, in the
        // same column.
        paramsvDur.addRule(RelativeLayout.BELOW, tvTime.getId());
        paramsvDur.addRule(RelativeLayout.RIGHT_OF, tvTime.getId());
        paramsvDur.setMargins(0, 0, 0, divider * 2 / 3);
        viewContent.addView(tvDur, paramsvDur);

        View viewdiv = new View(getContext());
        viewdiv.setBackgroundColor(getResources().getColor(R.color.gray2));
        // The divider is a full-width bar divider / 15 pixels tall, laid out under the duration.
        RelativeLayout.LayoutParams paramsdiv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, divider / 15);
        paramsdiv.addRule(RelativeLayout.BELOW, tvDur.getId());
        viewContent.addView(viewdiv, paramsdiv);
    }

    /**
     * Builds one row with the type label on top, an icon after it, the number below and a thin
     * divider at the bottom. pos becomes the row id that onClick reads back.
     */
    private void add(int pos, ItemPhone item) {
        int pa = (int) (getResources().getDimension(R.dimen.k1));
        RelativeLayout viewContent = new RelativeLayout(getContext());
        viewContent.setId(pos);
        viewContent.setOnClickListener(this);
        viewContent.setPadding(pa, 0, 0, 0);
        addView(viewContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        MediumText tvType = new MediumText(getContext());
        tvType.setId(count);
        count++;
        tvType.setText(ReadContact.getTypePhone(item.getType()));
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvType.setPadding(0, pa * 2 / 3, 0, 0);
        viewContent.addView(tvType, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        ImageView ivMain = new ImageView(getContext());
        ivMain.setImageResource(R.drawable.ic_check_circle_blue_24dp);

        ivMain.setColorFilter(Color.parseColor("#c0bfc5"));

        ivMain.setPadding(pa / 7, pa / 7, pa / 7, 0);
        // The icon is pa * 4 / 3 wide and is stretched between the top and bottom edges of the
        // type label.
        RelativeLayout.LayoutParams paramsIvVip = new RelativeLayout.LayoutParams(pa * 4 / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsIvVip.addRule(RelativeLayout.ALIGN_TOP, tvType.getId());
        paramsIvVip.addRule(RelativeLayout.ALIGN_BOTTOM, tvType.getId());
        paramsIvVip.addRule(RelativeLayout.END_OF, tvType.getId());
        paramsIvVip.setMargins(pa / 3, 0, 0, 0);
        viewContent.addView(ivMain, paramsIvVip);

        MediumText tvPhone = new MediumText(getContext());
        tvPhone.setText(item.getNumber());
        tvPhone.setId(count);
        count++;
        tvPhone.setText(item.getNumber());
        tvPhone.setTextColor(getResources().getColor(R.color.name_contact));
        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvPhone.setPadding(0, 0, 0, pa * 2 / 3);
        RelativeLayout.LayoutParams paramsPhone = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The number hangs below the type label, and the divider is placed below the number.
        paramsPhone.addRule(RelativeLayout.BELOW, tvType.getId());
        viewContent.addView(tvPhone, paramsPhone);

        View viewDivider = new View(getContext());
        RelativeLayout.LayoutParams paramsViewDivider = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pa / 15);
        paramsViewDivider.addRule(RelativeLayout.BELOW, tvPhone.getId());
        viewContent.addView(viewDivider, paramsViewDivider);

        if (arrFav != null && arrFav.size() > 0) {
            for (ItemFavorites itemFavorites : arrFav) {
                if (itemFavorites.getArrPhone() != null && itemFavorites.getArrPhone().size() > 0) {
                    for (ItemPhone itemPhone : itemFavorites.getArrPhone()) {
                        PhoneNumberUtils.compare(itemPhone.getNumber(), item.getNumber());
                    }
                }
            }
        }
        // The icon keeps its layout rules but is GONE, so it takes no space in the row.
        ivMain.setVisibility(GONE);
        // The theme is read only here, so switching dark mode changes nothing until setData
        // rebuilds the rows.
        if (MyShare.getDark(getContext())) {
            viewDivider.setBackgroundColor(getContext().getColor(R.color.text3));
            tvType.setTextColor(Color.WHITE);
        } else {
            viewDivider.setBackgroundColor(getContext().getColor(R.color.gray2));
            tvType.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onClick(View view) {
        if (phoneClick != null) {
            // Subtracting the 120 offset gives the list index back: id 121 maps to arr.get(1).
            // This needs arr to be the same list the rows were built from.
            phoneClick.onPhone(arr.get(view.getId() - 120).getNumber());
        }
    }

    public void setData(ArrayList<ItemPhone> arr) {
        this.arr = arr;
        // Favorites are reloaded on every setData, before the rows are built.
        this.arrFav = MyShare.getFavorites(getContext());
        initView();
    }

    public void setPhoneClick(PhoneClick phoneClick) {
        this.phoneClick = phoneClick;
    }

    public interface PhoneClick {
        void onPhone(String number);
    }

    public void setItemRecents(ItemRecents itemRecents) {
        this.itemRecents = itemRecents;
    }
}
