/*
 * Dialog built from a layout resource that wires two views to its own onClick. Each click cancels
 * the dialog, and the pay callback runs only when the clicked view has one specific id.
 */
package dialer.icall.icallscreen.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class OverDialog extends Dialog implements View.OnClickListener {
    private OverResult overResult;

    public interface OverResult {
        void onPay();
    }

    @Override
    public void onClick(View v) {
        // Cancel runs on every click, before the pay callback.
        cancel();
        if (v.getId() == 2131231218) {
            overResult.onPay();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492924);
        findViewById(2131296874).setOnClickListener(this);
        findViewById(2131296870).setOnClickListener(this);
    }

    protected OverDialog() {
        super(null);
    }
}
