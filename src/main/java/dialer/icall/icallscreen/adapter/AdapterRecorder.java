/*
 * Binds recording items to rows and keeps a choose flag that decides what a tap does. In choose
 * mode the tapped item's own choose flag flips and only that row is rebound; otherwise the item
 * goes to the RecorderClick listener. The list is held by reference, so the owner's changes show
 * once the owner notifies the adapter, and chosen flags set here are read back from the same
 * items.
 */
package dialer.icall.icallscreen.adapter;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemRecorder;

import java.util.ArrayList;
import java.util.Date;

/**
 * Recording rows with name, date and size. In choose mode a tap toggles the row; otherwise it goes
 * to RecorderClick.
 */
public class AdapterRecorder extends RecyclerView.Adapter<AdapterRecorder.Holder> {
    private final ArrayList<ItemRecorder> arr;
    private final RecorderClick recorderClick;
    private boolean choose;

    public interface RecorderClick {
        void onRecorderClick(ItemRecorder itemRecorder);
    }

    public AdapterRecorder(ArrayList<ItemRecorder> arr, RecorderClick recorderClick) {
        this.arr = arr;
        this.recorderClick = recorderClick;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivChoose;
        public TextView tvName, tvDate, tvSize;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivChoose = itemView.findViewById(R.id.iv_choose);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvSize = itemView.findViewById(R.id.tv_size);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ItemRecorder item = arr.get(getLayoutPosition());
            if (choose) {
                item.setChoose(!item.isChoose());
                // Rebinding this row updates its check image from the flipped flag.
                notifyItemChanged(getLayoutPosition());
            } else {
                recorderClick.onRecorderClick(item);
            }
        }
    }

    /** Leaving choose mode clears the selection. */
    public void setChoose(boolean choose) {
        this.choose = choose;
        if (!choose) {
            for (ItemRecorder item : arr) {
                item.setChoose(false);
            }
        }
        // Every row is rebound because the check visibility of each row depends on the mode.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recorder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemRecorder item = arr.get(position);
        holder.tvName.setText(item.getName());
        Date date = new Date(item.getTime());
        // Date and time follow the device's locale formats, joined by a space.
        holder.tvDate.setText(DateFormat.getDateFormat(holder.itemView.getContext()).format(date) + " "
                + DateFormat.getTimeFormat(holder.itemView.getContext()).format(date));
        // formatShortFileSize turns the byte length into a short readable size.
        holder.tvSize.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), item.getSize()));
        // Outside choose mode the check is GONE; inside it, unchosen rows use INVISIBLE so every
        // row keeps room for the check and stays aligned.
        if (!choose) {
            holder.ivChoose.setVisibility(View.GONE);
        } else {
            holder.ivChoose.setVisibility(item.isChoose() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }
}
