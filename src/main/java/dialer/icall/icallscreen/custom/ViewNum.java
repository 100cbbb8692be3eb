/*
 * Translates a key view's id into a keypad event for the NumResult listener: 70 gives "*", 71
 * gives "#", 72 is a delete, and any other id gives its digit.
 */
package dialer.icall.icallscreen.custom;

import android.view.View;
import android.widget.RelativeLayout;

public class ViewNum extends RelativeLayout implements View.OnClickListener {
    private NumResult numResult;

    protected ViewNum() {
        super(null);
    }

    @Override
    public void onClick(View v) {

        if (numResult != null) {
            switch (v.getId()) {
                case 70:
                    numResult.onViewClick(false, "*");
                    break;
                case 71:
                    numResult.onViewClick(false, "#");
                    break;
                case 72:
                    numResult.onViewClick(true, "");
                    break;
                default:
                    // Any other id is taken as 60 plus a digit, so id 65 becomes "5"; ids outside
                    // 60 to 69 would give other numbers.
                    numResult.onViewClick(false, (v.getId() - 60) + "");
                    break;
            }
        }
    }

    public void setNumResult(NumResult numResult) {
        this.numResult = numResult;
    }

    public interface NumResult {
        void onViewClick(boolean isDel, String num);
    }
}
