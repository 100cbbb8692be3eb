/*
 * Shows language names in a list and records the tapped one in a SparseArray that the creator
 * passes in and the adapter exposes publicly, so the caller reads the current choice from that
 * same object. A tap clears the array, stores the tapped row's model under its position, and
 * rebinds every row, so the check image shows only on rows present in the array.
 */
package dialer.icall.icallscreen.Language;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;

import java.util.List;

/**
 * Language rows; sparseArray holds the chosen one, keyed by its position, and a tap replaces it.
 */
public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.Holder> {
    private final Activity activity;
    private final List<LanguagesModel> arr;
    /**
     * Shared with the caller; after any tap it holds one entry keyed by row position, e.g. tapping
     * row 3 leaves only key 3.
     */
    public SparseArray<LanguagesModel> sparseArray;

    public LanguageSelectAdapter(Activity activity, List<LanguagesModel> arr, SparseArray<LanguagesModel> sparseArray) {
        this.activity = activity;
        this.arr = arr;
        this.sparseArray = sparseArray;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvLanguage;
        public ImageView ivSelected;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvLanguage = itemView.findViewById(R.id.tv_language);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            // Clearing first keeps a single selection, and the full refresh hides the check on the
            // row chosen before.
            sparseArray.clear();
            sparseArray.put(position, arr.get(position));
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvLanguage.setText(arr.get(position).getName());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is chosen.
        holder.ivSelected.setVisibility(sparseArray.get(position) != null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }
}
