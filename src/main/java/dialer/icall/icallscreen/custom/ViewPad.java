package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.ReadContact;

public class ViewPad extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Optional listener; the call button and a tap on the unknown-name label only report when it
     * is set and the input is not empty.
     */
    private PadResult numResult;
    /**
     * The typed number; changeText is the only code that changes it.
     */
    private StringBuilder input;
    private ImageView imDel;
    private ToneGenerator toneGenerator;
    /**
     * Read once in init, so a theme change is only seen when the view is rebuilt.
     */
    private boolean isDark;
    private MediumText tvName, tvNum;

    public ViewPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Builds one key for an id from 60 to 71, with the digit or symbol icon, a theme-colored tint,
     * a pressed-state background and the shared click listener.
     */
    private ImageView imNum(int id) {
        ImageView im = new ImageView(getContext());
        switch (id) {
            case 61:
                im.setImageResource(R.drawable.svg_one);
                break;
            case 62:
                im.setImageResource(R.drawable.svg_two);
                break;
            case 63:
                im.setImageResource(R.drawable.svg_three);
                break;
            case 64:
                im.setImageResource(R.drawable.svg_four);
                break;
            case 65:
                im.setImageResource(R.drawable.svg_five);
                break;
            case 66:
                im.setImageResource(R.drawable.svg_six);
                break;
            case 67:
                im.setImageResource(R.drawable.svg_seven);
                break;
            case 68:
                im.setImageResource(R.drawable.svg_eight);
                break;
            case 69:
                im.setImageResource(R.drawable.svg_nine);
                break;
            case 60:
                im.setImageResource(R.drawable.svg_zero);
                break;
            case 70:
                im.setImageResource(R.drawable._keycaro);
                break;
            case 71:
                im.setImageResource(R.drawable._keythang);
                break;
        }
        im.setId(id);
        im.setColorFilter(isDark ? Color.WHITE : Color.BLACK);
        im.setBackground(selNum());
        im.setOnClickListener(this);
        return im;
    }

    private void init() {

        // Must be read before any key is built, because imNum and the text colors use it.
        isDark = MyShare.getDark(getContext());

        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        input = new StringBuilder();
        int widthKey = (int) getResources().getDimension(R.dimen.dimen_45dp);
        int dp16 = (int) getResources().getDimension(R.dimen.dimen_16dp);
        int dp4 = (int) getResources().getDimension(R.dimen.dimen_4dp);

        // Invisible spacer pinned to the bottom; the call button and, through it, every key row
        // are placed above it.
        View viewAlign = new View(getContext());
        viewAlign.setId(1);
        LayoutParams lp1 = new LayoutParams(widthKey, dp4 * 2);
        lp1.addRule(CENTER_HORIZONTAL);
        lp1.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(viewAlign, lp1);

        ImageView imCall = new ImageView(getContext());
        imCall.setId(2);
        imCall.setImageResource(R.drawable._callpad);
        imCall.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(widthKey, widthKey);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ABOVE, viewAlign.getId());
        this.addView(imCall, lp);

        imDel = new ImageView(getContext());
        imDel.setId(3);
        imDel.setImageResource(R.drawable._backspace);
        // Backspace inset is 9/30 of the key width on each side; a 135 px key gives 40 px.
        int paddingRe = widthKey * 9 / 30;
        imDel.setPadding(paddingRe, paddingRe, paddingRe, paddingRe);
        imDel.setOnClickListener(this);
        imDel.setOnLongClickListener(this);
        imDel.setVisibility(GONE);
        LayoutParams lp2 = new LayoutParams(widthKey, widthKey);
        lp2.addRule(ABOVE, viewAlign.getId());
        lp2.addRule(RIGHT_OF, imCall.getId());
        lp2.setMargins(dp16, 0, 0, 0);
        this.addView(imDel, lp2);

        ImageView im0 = imNum(60);
        // Only 0 and delete get a long-click listener, which onLongClick relies on to tell them
        // apart.
        im0.setOnLongClickListener(this);
        LayoutParams lp10 = new LayoutParams(widthKey, widthKey);
        lp10.addRule(CENTER_HORIZONTAL);
        lp10.addRule(ABOVE, imCall.getId());
        lp10.setMargins(0, 0, 0, dp4);
        this.addView(im0, lp10);

        ImageView imStar = imNum(70);
        LayoutParams lp101 = new LayoutParams(widthKey, widthKey);
        // Every side key is placed START_OF or RIGHT_OF the 0 key, so all three columns line up
        // under it.
        lp101.addRule(START_OF, im0.getId());
        lp101.addRule(ABOVE, imCall.getId());
        lp101.setMargins(0, 0, dp16, dp4);
        this.addView(imStar, lp101);

        ImageView imHash = imNum(71);
        LayoutParams lp11 = new LayoutParams(widthKey, widthKey);
        lp11.addRule(RIGHT_OF, im0.getId());
        lp11.addRule(ABOVE, imCall.getId());
        lp11.setMargins(dp16, 0, 0, dp4);
        this.addView(imHash, lp11);

        ImageView im8 = imNum(68);
        LayoutParams lp8 = new LayoutParams(widthKey, widthKey);
        lp8.addRule(CENTER_HORIZONTAL);
        // The middle column is chained upward (8 above 0, 5 above 8, 2 above 5), and the side keys
        // of each row copy its ABOVE anchor.
        lp8.addRule(ABOVE, im0.getId());
        lp8.setMargins(0, 0, 0, dp4);
        this.addView(im8, lp8);

        ImageView im7 = imNum(67);
        LayoutParams lp7 = new LayoutParams(widthKey, widthKey);
        lp7.addRule(START_OF, im0.getId());
        lp7.addRule(ABOVE, im0.getId());
        lp7.setMargins(0, 0, dp16, dp4);
        this.addView(im7, lp7);

        ImageView im9 = imNum(69);
        LayoutParams lp9 = new LayoutParams(widthKey, widthKey);
        lp9.addRule(RIGHT_OF, im0.getId());
        lp9.addRule(ABOVE, im0.getId());
        lp9.setMargins(dp16, 0, 0, dp4);
        this.addView(im9, lp9);

        ImageView im5 = imNum(65);
        LayoutParams lp5 = new LayoutParams(widthKey, widthKey);
        lp5.addRule(CENTER_HORIZONTAL);
        lp5.addRule(ABOVE, im8.getId());
        lp5.setMargins(0, 0, 0, dp4);
        this.addView(im5, lp5);

        ImageView im4 = imNum(64);
        LayoutParams lp4 = new LayoutParams(widthKey, widthKey);
        lp4.addRule(START_OF, im0.getId());
        lp4.addRule(ABOVE, im8.getId());
        lp4.setMargins(0, 0, dp16, dp4);
        this.addView(im4, lp4);

        ImageView im6 = imNum(66);
        LayoutParams lp6 = new LayoutParams(widthKey, widthKey);
        lp6.addRule(RIGHT_OF, im0.getId());
        lp6.addRule(ABOVE, im8.getId());
        lp6.setMargins(dp16, 0, 0, dp4);
        this.addView(im6, lp6);


        ImageView im2 = imNum(62);
        LayoutParams lp2Two = new LayoutParams(widthKey, widthKey);
        lp2Two.addRule(CENTER_HORIZONTAL);
        lp2Two.addRule(ABOVE, im5.getId());
        lp2Two.setMargins(0, 0, 0, dp4);
        this.addView(im2, lp2Two);

        ImageView im1 = imNum(61);
        LayoutParams lp1Two = new LayoutParams(widthKey, widthKey);
        lp1Two.addRule(START_OF, im0.getId());
        lp1Two.addRule(ABOVE, im5.getId());
        lp1Two.setMargins(0, 0, dp16, dp4);
        this.addView(im1, lp1Two);

        ImageView im3 = imNum(63);
        LayoutParams lp3Two = new LayoutParams(widthKey, widthKey);
        lp3Two.addRule(RIGHT_OF, im0.getId());
        lp3Two.addRule(ABOVE, im5.getId());
        lp3Two.setMargins(dp16, 0, 0, dp4);
        this.addView(im3, lp3Two);


        LinearLayout linearLayoutCall = new LinearLayout(getContext());
        linearLayoutCall.setOrientation(LinearLayout.VERTICAL);
        linearLayoutCall.setGravity(Gravity.CENTER);
        LayoutParams lpLin = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The number and name area fills all the space above the top key row and centers its text
        // there.
        lpLin.addRule(ABOVE, im2.getId());
        this.addView(linearLayoutCall, lpLin);

        tvNum = new MediumText(getContext());
        tvNum.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
        tvNum.setSingleLine();
        tvNum.setEllipsize(TextUtils.TruncateAt.END);
        linearLayoutCall.addView(tvNum, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvName = new MediumText(getContext());
        tvName.setId(4);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvName.setSingleLine();
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        // Clicks on the name are handled in onClick, where they only act while it shows the "no
        // name" text.
        tvName.setOnClickListener(this);
        linearLayoutCall.addView(tvName, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds a new drawable for each key, since one drawable instance cannot be shared between
     * views.
     */
    private StateListDrawable selNum() {

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(400);
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the pressed entry must be added first.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                getContext().getDrawable(R.drawable._rs_xml3));
        stateListDrawable.addState(new int[]{},
                getContext().getDrawable(R.drawable._rs_xml2));
        return stateListDrawable;
    }

    /**
     * Changes the input and refreshes the display. allDel clears everything and wins over the
     * other flags; otherwise oneDel removes the last character or ch is appended.
     */
    public void changeText(String ch, boolean allDel, boolean oneDel) {

        if (allDel) {
            input.delete(0, input.length());
        } else {
            if (!oneDel) {
                input.append(ch);
            } else {
                // Deleting from empty input does nothing.
                if (input.length() > 0) {
                    input.delete(input.length() - 1, input.length());
                }
            }
        }

        // Empty input hides the delete key and clears both text lines.
        if (input.length() == 0) {
            imDel.setVisibility(GONE);
            tvName.setText("");
            tvNum.setText("");
        } else {
            imDel.setVisibility(VISIBLE);
            tvNum.setText(input.toString());
            // Looks up the contact for the whole input on every change; only the first array
            // element, the name, is used here.
            String[] strings = ReadContact.getNamePhoto(getContext(), input.toString());
            // An empty name shows the "no name" text in a muted color, and that exact text is what
            // onClick later checks.
            if (strings[0].isEmpty()) {
                tvName.setText(getResources().getString(R.string.noname));
                tvName.setTextColor(getContext().getColor(R.color.textFour));
            } else {
                tvName.setText(strings[0]);
                tvName.setTextColor(isDark ? Color.WHITE : Color.BLACK);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2:
                // The call button sends the input with isNew true.
                if (numResult != null && input.length() > 0) {
                    numResult.onAddNewContact(true, input.toString());
                }
                break;
            case 3:
                changeText("", false, true);
                break;
            case 4:
                // Compares the shown text with the "no name" string, so tapping a real contact
                // name does nothing.
                if (tvName.getText().toString().equals(getResources().getString(R.string.noname))) {
                    if (numResult != null && input.length() > 0) {
                        numResult.onAddNewContact(false, input.toString());
                    }
                }
                break;
            default:
                // key ids 60-69 are the digits 0-9; the value doubles as the DTMF tone
                int id = 0;
                if (v.getId() == 70) {
                    changeText("*", false, false);
                    // ToneGenerator numbers its DTMF tones 0 to 9 for the digits, with star at 10
                    // and pound at 11.
                    id = 10;
                } else if (v.getId() == 71) {
                    changeText("#", false, false);
                    id = 11;
                } else {
                    changeText((v.getId() - 60) + "", false, false);
                    id = v.getId() - 60;
                }

                if (id != -1) {
                    // Sound setting 1 vibrates and plays a 200 ms tone, 2 only vibrates, and any
                    // other value gives no feedback.
                    int i = MyShare.getSoundPad(getContext());
                    if (i == 1) {
                        OtherUntil.vibrator(getContext());
                        toneGenerator.startTone(id, 200);
                    } else if (i == 2) {
                        OtherUntil.vibrator(getContext());
                    }
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {

        // A long press on delete clears all input. The only other view with a long-click listener
        // is 0, whose long press appends "+".
        if (v.getId() == 3) {
            changeText("", true, false);
        } else {
            changeText("+", false, false);
        }

        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tone generator is recreated here after a detach has released it and set it to null.
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The native tone generator is released while the pad is off screen.
        toneGenerator.release();
        toneGenerator = null;
        super.onDetachedFromWindow();
    }

    /**
     * The listener is optional and may be replaced at any time; onClick reads it at tap time.
     */
    public void setNumResult(PadResult numResult) {
        this.numResult = numResult;
    }

    public interface PadResult {
        void onAddNewContact(boolean isNew, String num);
    }
}
