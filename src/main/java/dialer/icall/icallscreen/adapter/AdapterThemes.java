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
import com.bumptech.glide.RequestBuilder;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemTheme;

import java.util.ArrayList;

public class AdapterThemes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ItemTheme> arr;
    private final ThemeResult themeResult;

    public interface ThemeResult {
        void onApply(int i, String str);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivThumb;
        public TextView tvStatus;

        public Holder(View view) {
            super(view);
            this.ivThumb = (ImageView) view.findViewById(R.id.ivThumb);
            this.tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            // Two thumbnails per row, with three paddings across the screen. For example, a 1080
            // px screen with a 30 px padding gives (1080 - 90) / 2 = 495 px wide, and 495 * 640 /
            // 360 = 880 px tall, a 360:640 ratio.
            int dimension = (int) view.getContext().getResources().getDimension(R.dimen.padding_10);
            int i = (view.getContext().getResources().getDisplayMetrics().widthPixels - (dimension * 3)) / 2;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, (i * 640) / 360);
            // Rule 14 is CENTER_HORIZONTAL, which centres the thumbnail in its cell.
            layoutParams.addRule(14);
            layoutParams.setMargins(0, dimension, 0, 0);
            this.ivThumb.setLayoutParams(layoutParams);
            this.ivThumb.setOnClickListener(this);
        }

        public void onClick(View view) {
            // The status text is passed as the label currently shown, so the receiver tells
            // installed themes from ones to download by the text of R.string.install or
            // R.string.download.
            AdapterThemes.this.themeResult.onApply(getLayoutPosition(), this.tvStatus.getText().toString());
        }
    }

    public AdapterThemes(ArrayList<ItemTheme> arrayList, ThemeResult themeResult2) {
        this.arr = arrayList;
        this.themeResult = themeResult2;
    }

    public int getItemCount() {
        return this.arr.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        ItemTheme itemTheme = this.arr.get(i);
        // An empty thumb marks the theme as install-ready. Its preview then loads from the link
        // instead of the thumb, and getThumb() must never be null.
        if (itemTheme.getThumb().isEmpty()) {
            holder.tvStatus.setText(R.string.install);
            TextView textView = holder.tvStatus;
            textView.setTextColor(textView.getContext().getColor(R.color.white));
            ((RequestBuilder) Glide.with(holder.ivThumb.getContext()).load(itemTheme.getLink()).placeholder((int) R.drawable.bg_2)).into(holder.ivThumb);
            return;
        }
        holder.tvStatus.setText(R.string.download);
        TextView textView2 = holder.tvStatus;
        textView2.setTextColor(textView2.getContext().getColor(R.color.titleColor));
        ((RequestBuilder) Glide.with(holder.ivThumb.getContext()).load(itemTheme.getThumb()).placeholder((int) R.drawable.bg_2)).into(holder.ivThumb);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false));
    }
}
