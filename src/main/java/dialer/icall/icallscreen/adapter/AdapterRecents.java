/*
 * Shows call-log entries in a RecyclerView, either all of them or only the missed ones, and can
 * switch rows into a delete mode. The full list comes from the caller, and initArrMiss filters it
 * on CallLog.Calls.MISSED_TYPE. The caller must call update() after changing the full list so the
 * missed list is rebuilt. Clicks are routed by view id to the RvRecentResult callbacks for info,
 * delete or dial. A delete also shrinks both local lists before a full refresh. Both flags are
 * read at bind time, so each setter triggers notifyDataSetChanged.
 */
package dialer.icall.icallscreen.adapter;

import android.graphics.Color;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemRecents;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.OtherUntil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds every entry in arr, plus arrMiss with only the missed calls. The all flag picks which
 * list rows are read from, so positions always refer to the list currently shown.
 */
public class AdapterRecents extends RecyclerView.Adapter<AdapterRecents.Holder> {
    private boolean all = true;
    private final ArrayList<ItemRecents> arr;
    private ArrayList<ItemRecents> arrMiss;
    /**
     * When true, each row shows the delete icon in place of the select and type icons.
     */
    private boolean del;
    private final RvRecentResult rvRecentResult;

    /**
     * onDel gets only the id of the removed entry, onInfoClick gets the whole item and onItemClick
     * gets only its number.
     */
    public interface RvRecentResult {
        void onDel(String id);

        void onInfoClick(ItemRecents itemRecents);

        void onItemClick(String num);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Colour for names of calls that were not missed, fixed once per holder when it is
         * created.
         */
        public int defaultTextColor;
        public ImageView ivDelete;
        public ImageView ivSelect;
        public ImageView ivType;
        public TextView tvDate;
        public TextView tvHeader;
        public TextView tvName;
        public TextView tvNumber;

        public Holder(View view) {
            super(view);
            // The row, the delete icon and the select icon share this listener, and onClick tells
            // them apart by view id.
            view.setOnClickListener(this);
            this.ivSelect = view.findViewById(R.id.ivSelect);
            this.tvHeader = view.findViewById(R.id.tvHeader);
            this.tvName = view.findViewById(R.id.tvName);
            this.tvNumber = view.findViewById(R.id.tvNumber);
            this.tvDate = view.findViewById(R.id.tvDate);
            this.ivType = view.findViewById(R.id.ivType);
            this.ivDelete = view.findViewById(R.id.ivDelete);
            this.ivDelete.setOnClickListener(this);
            this.ivSelect.setOnClickListener(this);
            // The theme is read only when the holder is built, so holders that already exist keep
            // their colours until they are recreated.
            if (MyShare.getDark(this.itemView.getContext())) {
                view.findViewById(R.id.llRecent).setBackgroundColor(view.getContext().getColor(R.color.backgroundDark));
                // The dark theme keeps white for the header and for names of calls that were not
                // missed.
                this.tvHeader.setTextColor(Color.WHITE);
                this.defaultTextColor = Color.WHITE;
                return;
            }
            this.defaultTextColor = Color.BLACK;
        }

        /**
         * getLayoutPosition indexes whichever list is currently shown, so each branch picks the
         * list from the all flag.
         */
        public void onClick(View view) {
            ArrayList<ItemRecents> arr;
            if (view.getId() == 2131230940) {
                if (AdapterRecents.this.all) {
                    arr = AdapterRecents.this.arr;
                } else {
                    arr = AdapterRecents.this.arrMiss;
                }
                // This view id sends the shown item to onInfoClick.
                AdapterRecents.this.rvRecentResult.onInfoClick(arr.get(getLayoutPosition()));
            } else if (view.getId() == 2131230936) {
                if (AdapterRecents.this.all) {
                    // A delete removes the entry from both lists by matching id, so switching
                    // between all and missed calls does not bring back a deleted row.
                    AdapterRecents.this.rvRecentResult.onDel(AdapterRecents.this.arr.get(getLayoutPosition()).getId());
                    // The first entry with the same id is removed and the loop stops there. For
                    // example, with arr [A id 1, B id 2 missed] and a delete at position 1, onDel
                    // gets "2", arrMiss drops B and then arr drops index 1.
                    Iterator<ItemRecents> it = AdapterRecents.this.arrMiss.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ItemRecents next = it.next();
                        if (next.getId().equals(AdapterRecents.this.arr.get(getLayoutPosition()).getId())) {
                            AdapterRecents.this.arrMiss.remove(next);
                            break;
                        }
                    }
                    // The removal by index comes after the id search, because that search reads
                    // arr at this position.
                    AdapterRecents.this.arr.remove(getLayoutPosition());
                } else {
                    AdapterRecents.this.rvRecentResult.onDel(AdapterRecents.this.arrMiss.get(getLayoutPosition()).getId());
                    Iterator<ItemRecents> it = AdapterRecents.this.arr.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ItemRecents next = it.next();
                        if (next.getId().equals(AdapterRecents.this.arrMiss.get(getLayoutPosition()).getId())) {
                            AdapterRecents.this.arr.remove(next);
                            break;
                        }
                    }
                    AdapterRecents.this.arrMiss.remove(getLayoutPosition());
                }
                // A full refresh moves the header onto whichever row is now first.
                AdapterRecents.this.notifyDataSetChanged();
            } else {
                // Any other clicked view dials the shown entry through onItemClick.
                if (AdapterRecents.this.all) {
                    arr = AdapterRecents.this.arr;
                } else {
                    arr = AdapterRecents.this.arrMiss;
                }
                AdapterRecents.this.rvRecentResult.onItemClick(arr.get(getLayoutPosition()).getNum());
            }
        }
    }

    public AdapterRecents(ArrayList<ItemRecents> arrayList, RvRecentResult rvRecentResult) {
        this.arr = arrayList;
        // arr has to be assigned before this call, because the filter iterates over it.
        initArrMiss();
        this.rvRecentResult = rvRecentResult;
    }

    private void initArrMiss() {
        // An existing list object is cleared and reused rather than replaced.
        ArrayList<ItemRecents> arrayList = this.arrMiss;
        if (arrayList == null) {
            this.arrMiss = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        Iterator<ItemRecents> it = this.arr.iterator();
        while (it.hasNext()) {
            ItemRecents next = it.next();
            if (next.getType() == CallLog.Calls.MISSED_TYPE) {
                this.arrMiss.add(next);
            }
        }
    }

    public int getItemCount() {
        return this.all ? this.arr.size() : this.arrMiss.size();
    }

    public boolean isAll() {
        return this.all;
    }

    public void setAll(boolean all) {
        this.all = all;
        notifyDataSetChanged();
    }

    public void setDel(boolean del) {
        this.del = del;
        notifyDataSetChanged();
    }

    public void update() {
        // initArrMiss clears the list again, so the result is one fresh filter of arr.
        this.arrMiss.clear();
        initArrMiss();
        notifyDataSetChanged();
    }

    public void onBindViewHolder(Holder holder, int i) {
        ItemRecents itemRecents = (this.all ? this.arr : this.arrMiss).get(i);
        // Only the first row shows the header.
        if (i == 0) {
            holder.tvHeader.setVisibility(View.VISIBLE);
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }
        // With no name, the number moves to the name field and the location takes the second line.
        if (itemRecents.getName() == null || itemRecents.getName().isEmpty()) {
            holder.tvName.setText(itemRecents.getNum());
            holder.tvNumber.setText(itemRecents.getLoc());
        } else {
            holder.tvName.setText(itemRecents.getName());
            holder.tvNumber.setText(itemRecents.getNum());
        }
        if (itemRecents.getType() == CallLog.Calls.MISSED_TYPE) {
            holder.tvName.setTextColor(holder.tvName.getContext().getColor(R.color.titleColor));
        } else {
            holder.tvName.setTextColor(holder.defaultTextColor);
        }
        holder.tvDate.setText(OtherUntil.longToTime(holder.tvDate.getContext(), itemRecents.getDate()));
        // Delete mode returns early, so the type icon stays hidden whatever the call type.
        if (this.del) {
            holder.ivSelect.setVisibility(View.INVISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.GONE);
            return;
        }
        holder.ivSelect.setVisibility(View.VISIBLE);
        holder.ivDelete.setVisibility(View.GONE);
        // Only outgoing calls show the type icon.
        if (itemRecents.getType() == CallLog.Calls.OUTGOING_TYPE) {
            holder.ivType.setVisibility(View.VISIBLE);
        } else {
            holder.ivType.setVisibility(View.GONE);
        }
    }

    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recents, viewGroup, false));
    }
}
