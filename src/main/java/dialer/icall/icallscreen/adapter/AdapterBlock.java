/*
 * Lists blocked entries in a RecyclerView and lets the user filter them or remove them. The
 * adapter keeps the full list and a filtered copy. Binding and clicks read positions from the
 * copy, while removal also changes the full list. After each removal, the first number of every
 * remaining entry is saved through MyShare, so the stored block list always mirrors the full list.
 * Every entry is expected to have at least one phone.
 */
package dialer.icall.icallscreen.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.AvatarMessage;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.utils.MyShare;

import java.util.ArrayList;

public class AdapterBlock extends RecyclerView.Adapter<AdapterBlock.Holder> {
    /**
     * arr is the full list and is shared with the caller. arrFilter is the adapter's own view of
     * it, and its indexes are the adapter positions.
     */
    private ArrayList<BaseItem> arr,arrFilter;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BaseItem baseItem=arrFilter.get(position);
        // A nameless entry shows its first number as the title, hides the number row, and builds
        // the avatar from that number instead of a name.
        if (baseItem.getName().isEmpty()){
            holder.number.setVisibility(View.GONE);
            holder.name.setText(baseItem.getArrPhone().get(0).getNumber());
            holder.avatar.setImage(baseItem.getPhoto(),baseItem.getArrPhone().get(0).getNumber());
        }else {
            holder.number.setVisibility(View.VISIBLE);
            holder.number.setText(baseItem.getArrPhone().get(0).getNumber());
            holder.name.setText(baseItem.getName());
            holder.avatar.setImage(baseItem.getPhoto(),baseItem.getName());
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block,parent,false));
    }
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public AvatarMessage avatar;
        public TextView name,number;
        public ImageView btnRemove;
        public Holder(@NonNull View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar);
            name=itemView.findViewById(R.id.name);
            number=itemView.findViewById(R.id.number);

            btnRemove=itemView.findViewById(R.id.btnRemove);
            btnRemove.setOnClickListener(this);

            // The dark setting is read once per holder, and only white is applied. A holder that
            // was created in dark mode keeps white text after the theme changes.
            if (MyShare.getDark(itemView.getContext())){
                name.setTextColor(Color.WHITE);
                number.setTextColor(Color.WHITE);
            }
        }


        @Override
        public void onClick(View v) {
            // Removes the first entry in the full list whose first number equals that of the
            // clicked row. The loop breaks right after removing, which keeps the for-each iterator
            // from failing on the next step.
            for (BaseItem baseItem:arr){
                if (baseItem.getArrPhone().get(0).getNumber().equals(arrFilter.get(getLayoutPosition()).getArrPhone().get(0).getNumber())){
                    arr.remove(baseItem);
                    arrFilter.remove(getLayoutPosition());
                    break;
                }
            }
            // The whole list is redrawn because a row disappeared and the positions of the rows
            // after it shifted.
            notifyDataSetChanged();

            // The saved list is rebuilt from the full list, not the filtered one, so entries
            // hidden by a search stay blocked.
            ArrayList<String> list=new ArrayList<>();
            for (BaseItem baseItem:arr){
                list.add(baseItem.getArrPhone().get(0).getNumber());
            }
            MyShare.putArrBlock(btnRemove.getContext(),list);
        }
    }

    public AdapterBlock(ArrayList<BaseItem> arr) {
        this.arr = arr;
        // The copy lets search() clear and refill the filter list without touching the caller's
        // list.
        arrFilter= new ArrayList<>(arr);
    }

    @Override
    public int getItemCount() {
        return arrFilter.size();
    }

    /**
     * Names are lowercased before they are compared, but the query is used exactly as given, so a
     * query with capitals never matches a name. An empty query restores every entry.
     */
    public void search(String s){
        arrFilter.clear();
        if (s.isEmpty()){
            arrFilter.addAll(arr);
        }else {
            for (BaseItem baseItem:arr){
              boolean result=baseItem.getName().toLowerCase().contains(s);
              if (!result){
                  // A name match skips the phone check. Otherwise the entry matches if any of its
                  // numbers, with spaces removed, contains the query. For example, the stored
                  // number "555 123" becomes "555123" and matches the query "5123".
                  if (baseItem.getArrPhone()!=null){
                      for (ItemPhone itemPhone:baseItem.getArrPhone()){
                          if (itemPhone.getNumber().replace(" ","").toLowerCase().contains(s)){
                              result=true;
                              break;
                          }
                      }
                  }
              }
              if (result){
                  arrFilter.add(baseItem);
              }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Discards the current filter and shows the whole list again, for use after arr has changed
     * outside the adapter.
     */
    public void update(){
        arrFilter.clear();
        arrFilter.addAll(arr);
        notifyDataSetChanged();
    }
}
