/*
 * Search bar that inflates a row holding a search icon, an edit field and a clear button. It sizes
 * the row from the screen width and themes it light or dark from the stored setting, read once at
 * construction. Each text change shows or hides the clear button and restarts a 300 ms timer, so
 * SearchResult.onSearch gets the current text only after typing pauses. Register the listener with
 * setSearchResult; with none set, the timer still fires but reports nothing.
 */
package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.utils.MyShare;

public class LayoutSearch extends LinearLayout implements View.OnClickListener, TextWatcher {
    private ImageView imDel;
    private EditText edt;
    private Handler handler;
    /**
     * Receives the debounced query text; may be null.
     */
    private SearchResult searchResult;

    @Override
    public void onClick(View v) {
        // Clears only while the button is shown. Setting empty text goes through onTextChanged,
        // which hides the button and schedules a search with an empty string.
        if (imDel.getVisibility() == View.VISIBLE) {
            edt.setText("");
        }
    }

    public interface SearchResult {
        void onSearch(String key);
    }

    public LayoutSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusableInTouchMode(true);
        boolean dark = MyShare.getDark(getContext());
        // A Handler built with no looper argument posts to the looper of the thread that
        // constructs this view, so onSearch runs on that thread.
        handler = new Handler();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_edittext, null);
        setOrientation(HORIZONTAL);
        // Row height is 9.7% of the screen width, so 1080 px gives 104 px. Icon padding is H /
        // 3.2, here 32 px, inside square H-wide icon cells.
        int H = (int) (getResources().getDisplayMetrics().widthPixels * 9.7f / 100);
        ImageView imSe = view.findViewById(R.id.img_se);
        int p = (int) (H / 3.2f);
        imSe.setPadding(p, p, p, p);
        LayoutParams imSeParam = new LayoutParams(H, ViewGroup.LayoutParams.MATCH_PARENT);
        imSe.setLayoutParams(imSeParam);


        edt = view.findViewById(R.id.edt);
        edt.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/poppinsreguler.ttf"));
        edt.addTextChangedListener(this);
        imDel = view.findViewById(R.id.im_del);
        imDel.setPadding(p, p, p, p);
        imDel.setOnClickListener(this);
        imDel.setVisibility(INVISIBLE);
        LayoutParams imDelParam = new LayoutParams(H, ViewGroup.LayoutParams.MATCH_PARENT);
        imDel.setLayoutParams(imDelParam);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H));
        if (dark) {
            setBackgroundResource(R.drawable.bg_search_dark);
            imSe.setColorFilter(Color.parseColor("#9a9a9c"));
            edt.setHintTextColor(Color.parseColor("#87888A"));
            edt.setTextColor(Color.WHITE);
        } else {
            setBackgroundResource(R.drawable.bg_search_light);
            imSe.clearColorFilter();
            edt.setHintTextColor(Color.parseColor("#87888A"));
            edt.setTextColor(Color.BLACK);
        }

    }


    /**
     * Reads the field when it runs rather than when it was posted, so it reports the latest text.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (searchResult != null) {
                searchResult.onSearch(edt.getText().toString());
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            imDel.setVisibility(INVISIBLE);
        } else {
            imDel.setVisibility(VISIBLE);
        }
        // Removing the pending run before reposting means that typing "abc" quickly produces one
        // onSearch("abc"), 300 ms after the last key, instead of three calls.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 300);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }
}
