/*
 * Rating prompt whose rating bar feeds stars, and the tvRate label switches text at the 4-star
 * threshold. Clicking tvRate with 4 or more stars records that the user rated and opens the rating
 * for this app's package. Every tvRate click then cancels the dialog and, if a RateResult is set,
 * calls onEnd after 150 ms.
 */
package dialer.icall.icallscreen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import dialer.icall.icallscreen.utils.RmSave;
import dialer.icall.icallscreen.utils.RmUtils;

public class RateDialog extends Dialog {
    private RateResult rateResult;
    private float stars;
    private TextView tvRate;

    public interface RateResult {
        void onEnd();
    }
    public RateDialog(Context context) {
        super(context, 2131952373);
    }

    private void change() {
        // The threshold is 4: a rating of 3.5 picks the first string, and 4.0 or more picks the
        // second.
        this.tvRate.setText(this.stars < 4.0f ? 2131886214 : 2131886382);
    }

    private void rate() {
        // Records the rating first, then opens rating for this app's own package name.
        RmSave.rated(getContext());
        RmUtils.ratePkg(getContext(), getContext().getPackageName());
    }

    public void onClick(View v) {
        // Below 4 stars, pressing tvRate only closes the dialog.
        if (v.getId() == 2131296881 && this.stars >= 4.0f) {
            rate();
        }
        cancel();
        if (this.rateResult != null) {
            // The 150 ms delay lets onEnd run after the cancel; Handler() uses the calling
            // thread's looper, the main thread for click events.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RateDialog.this.rateResult.onEnd();
                }
            }, 150);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492925);
        RatingBar ratingBar = findViewById(2131296721);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                RateDialog.this.stars = rating;
                RateDialog.this.change();
            }
        });
        // Set after the listener is attached, so stars is 5 until the user changes the rating.
        this.stars = 5.0f;
        this.tvRate = findViewById(2131296881);
        this.tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateDialog.this.onClick(v);
            }
        });
        // An empty listener makes this view take clicks without doing anything.
        findViewById(2131296875).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Sets the label for the starting 5 stars before the user touches the bar.
        change();
    }
}
