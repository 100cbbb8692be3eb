/*
 * Draws a two-segment switch centred horizontally: a grey rounded track, a white rounded selector
 * over its left half, and two centred labels laid over the halves. A tap on the half the selector
 * is not on notifies the TitleRecentResult listener and starts a Handler loop. That loop moves the
 * selector by translationX until it rests at one end. runOffset is shared between onClick and the
 * loop. It is 0 at the left end and equals the selector width at the right end, and onClick uses
 * it to ignore taps while the selector moves.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import dialer.icall.icallscreen.R;

/**
 * Two-segment "all / missed calls" switch whose white selector slides between the two halves.
 */
public class ViewTitleRecents extends RelativeLayout implements View.OnClickListener {
    private View runView;
    /**
     * True while sliding right toward the missed-calls half, false while sliding back left.
     */
    private boolean up;
    private int runOffset = 0;
    private TitleRecentResult mRecentResult;

    private Handler handler;
    // slides the selector 15px per step until it reaches either end
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (up) {
                runOffset += 15;
                // Clamping lets the offset land exactly on an end. With a 212px selector it steps
                // 15, 30, …, 210, then 225 is clamped to 212 and the loop stops.
                if (runOffset > runView.getWidth()) {
                    runOffset = runView.getWidth();
                }
            } else {
                runOffset -= 15;
                if (runOffset < 0) {
                    runOffset = 0;
                }
            }
            runView.setTranslationX(runOffset);
            // The loop reposts every 10 ms and stops only on an exact end value, which the
            // clamping above guarantees.
            if (runOffset != 0 && runOffset != runView.getWidth()) {
                handler.postDelayed(this, 10);
            }
        }
    };

    public ViewTitleRecents(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        handler = new Handler();
        // Sizes are percentages of screen width. On a 1080px screen hRec is 88, wRec is 437 and p
        // is 6, so the selector is (437 - 12) / 2 = 212 wide and 76 tall.
        int hRec = (int) (getResources().getDisplayMetrics().widthPixels * 8.2f / 100);
        int wRec = (int) (getResources().getDisplayMetrics().widthPixels * 40.5f / 100);
        int p = (int) (getResources().getDisplayMetrics().widthPixels * 0.6f / 100);
        View viewContent = new View(getContext());
        // Fixed ids 90 to 92 let siblings align to the track and to each label.
        viewContent.setId(90);
        viewContent.setBackground(getShape(getResources().getColor(R.color.gray2), p * 4));
        RelativeLayout.LayoutParams paramsvContent = new RelativeLayout.LayoutParams(wRec, hRec);
        paramsvContent.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(viewContent, paramsvContent);

        runView = new View(getContext());
        runView.setBackground(getShape(Color.WHITE, p * 3));
        RelativeLayout.LayoutParams paramsRun = new RelativeLayout.LayoutParams((wRec - p * 2) / 2, hRec - p * 2);
        // The p margins inset the selector inside the track. Translating it by its own width moves
        // it onto the right half.
        paramsRun.setMargins(p, p, 0, 0);
        paramsRun.addRule(RelativeLayout.ALIGN_START, viewContent.getId());
        addView(runView, paramsRun);
        MediumText tvAll = initText(91, getResources().getString(R.string.all));
        RelativeLayout.LayoutParams paramsAll = new RelativeLayout.LayoutParams(wRec / 2, hRec);
        paramsAll.addRule(RelativeLayout.ALIGN_START, viewContent.getId());
        addView(tvAll, paramsAll);
        MediumText tvMissed = initText(92, getResources().getString(R.string.missed_calls));
        RelativeLayout.LayoutParams paramsMissed = new RelativeLayout.LayoutParams(wRec / 2, hRec);
        paramsMissed.addRule(RelativeLayout.END_OF, tvAll.getId());
        addView(tvMissed, paramsMissed);
    }

    private MediumText initText(int id, String title) {
        MediumText mediumText = new MediumText(getContext());
        mediumText.setId(id);
        mediumText.setText(title);
        mediumText.setTextColor(Color.BLACK);
        mediumText.setGravity(Gravity.CENTER);
        mediumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mediumText.setOnClickListener(this);
        return mediumText;
    }

    @Override
    public void onClick(View v) {
        // The all label acts only when the selector rests at the right end, and the missed label
        // only when it rests at 0.
        if (v.getId() == 91) {
            if (runOffset != runView.getWidth()) {
                return;
            }
            up = false;
        } else {
            if (runOffset != 0) {
                return;
            }
            up = true;
        }
        // The listener hears only the taps that move the selector, so the list always matches it.
        if (mRecentResult != null) {
            // The listener gets true for the all label and false for missed calls.
            mRecentResult.recenResult(v.getId() == 91);
        }
        // Starts the slide on the Handler created in init. Each run reposts itself until an end is
        // reached.
        handler.post(runnable);
    }

    private GradientDrawable getShape(int color, int r) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(r);
        return shape;
    }

    public void setTitleRecentResult(TitleRecentResult mRecentResult) {
        this.mRecentResult = mRecentResult;
    }

    public interface TitleRecentResult {
        void recenResult(boolean isRecent);
    }
}
