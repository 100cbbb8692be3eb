/*
 * Shows style drawables in rows, dims locked ones, and marks the one whose drawable id equals the
 * style stored in MyShare. A tap on the image passes a free style's drawable id to StyleResult and
 * shows a toast for a locked one. Nothing here rebinds after a tap, so the mark moves only when
 * the adapter is notified.
 */
package dialer.icall.icallscreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemStyle;
import dialer.icall.icallscreen.utils.MyShare;

import java.util.ArrayList;

/**
 * Grid of call-screen styles; the chosen one is marked. A style that is not free is refused.
 */
public class AdapterStyle extends RecyclerView.Adapter<AdapterStyle.Holder> {
    private final ArrayList<ItemStyle> arr;
    private final StyleResult styleResult;

    public interface StyleResult {
        /**
         * Styles are identified by their drawable resource id, the same value compared with the
         * stored style.
         */
        void onItemStyleClick(int drawable);
    }

    public AdapterStyle(ArrayList<ItemStyle> arr, StyleResult styleResult) {
        this.arr = arr;
        this.styleResult = styleResult;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivStyle;
        public ImageView ivSelected;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivStyle = itemView.findViewById(R.id.iv_style);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            // Only the image is clickable, not the whole row.
            ivStyle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ItemStyle itemStyle = arr.get(getLayoutPosition());
            if (itemStyle.isFree()) {
                styleResult.onItemStyleClick(itemStyle.getImage());
            } else {
                Toast.makeText(v.getContext(), R.string.style_locked, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemStyle itemStyle = arr.get(position);
        holder.ivStyle.setImageResource(itemStyle.getImage());
        // Locked styles are dimmed.
        holder.ivStyle.setAlpha(itemStyle.isFree() ? 1f : 0.4f);
        // The stored style is read on every bind, so a refresh after it changes moves the mark.
        boolean chosen = MyShare.getStyle(holder.itemView.getContext()) == itemStyle.getImage();
        holder.ivSelected.setVisibility(chosen ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }
}
