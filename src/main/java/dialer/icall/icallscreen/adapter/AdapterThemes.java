/*
 * Lists theme thumbnails loaded with Glide, each with a status label, and passes taps to
 * ThemeResult together with the label text. An item with an empty thumb gets the install label in
 * white and loads its link. Any other item gets the download label in the title colour and loads
 * its thumb. Thumbnails are sized in the holder for two per screen width.
 */
package dialer.icall.icallscreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemTheme;

import java.util.ArrayList;

public class AdapterThemes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ItemTheme> arr;
    private final ThemeResult themeResult;

    public interface ThemeResult {
        void onApply(int position, String status);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivThumb;
        public TextView tvStatus;

        public Holder(View view) {
            super(view);
            this.ivThumb = view.findViewById(R.id.ivThumb);
            this.tvStatus = view.findViewById(R.id.tvStatus);
            // getDimension returns pixels as a float, and the cast drops the fraction.
            int padding = (int) view.getContext().getResources().getDimension(R.dimen.padding_10);
            // Two columns share the width left after three paddings. For example, a 1080 px screen
            // with 30 px padding gives (1080 - 90) / 2 = 495.
            int width = (view.getContext().getResources().getDisplayMetrics().widthPixels - (padding * 3)) / 2;
            // Height keeps a 360:640 ratio with integer division, so a width of 495 gives 495 *
            // 640 / 360 = 880.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (width * 640) / 360);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, padding, 0, 0);
            this.ivThumb.setLayoutParams(layoutParams);
            this.ivThumb.setOnClickListener(this);
        }

        public void onClick(View view) {
            // The current label text is passed on, so the callback can tell the install state from
            // the download state.
            AdapterThemes.this.themeResult.onApply(getLayoutPosition(), this.tvStatus.getText().toString());
        }
    }

    public AdapterThemes(ArrayList<ItemTheme> arrayList, ThemeResult themeResult) {
        this.arr = arrayList;
        this.themeResult = themeResult;
    }

    public int getItemCount() {
        return this.arr.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        ItemTheme itemTheme = this.arr.get(position);
        // getThumb must not return null here, or isEmpty throws.
        if (itemTheme.getThumb().isEmpty()) {
            holder.tvStatus.setText(R.string.install);
            holder.tvStatus.setTextColor(holder.tvStatus.getContext().getColor(R.color.white));
            // bg_2 shows while Glide loads the image.
            Glide.with(holder.ivThumb.getContext()).load(itemTheme.getLink()).placeholder(R.drawable.bg_2).into(holder.ivThumb);
            return;
        }
        holder.tvStatus.setText(R.string.download);
        holder.tvStatus.setTextColor(holder.tvStatus.getContext().getColor(R.color.titleColor));
        Glide.with(holder.ivThumb.getContext()).load(itemTheme.getThumb()).placeholder(R.drawable.bg_2).into(holder.ivThumb);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false));
    }
}
