/*
 * Shows contacts in a RecyclerView with a coloured initial badge and letter section headers.
 * Tapping a row sends its contact to the callback, and tapping the call area dials the contact's
 * first number. Like the block adapter, it keeps the full list and a filtered copy, and positions
 * always index the copy. The last search string is stored so that headers appear only while
 * nothing is being searched.
 */
package dialer.icall.icallscreen.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemContact;
import dialer.icall.icallscreen.item.ItemPhone;

import java.util.ArrayList;
import java.util.Random;

public class AdapterContact extends RecyclerView.Adapter<AdapterContact.Holder> {

    private ArrayList<ItemContact> arr;
   private ArrayList<ItemContact> arrFilter;
/**
 * An empty string means no filter is active. Headers depend on this value, so search() must store
 * it before it notifies the view.
 */
private String search="";
    private ItemClickContact itemContact;
    public interface ItemClickContact{
        void onItemContact(ItemContact itemContact);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterContact.Holder holder, int position) {
        // A new random colour is picked on every bind, so a badge can change colour when its row
        // is scrolled back into view or redrawn.
        Random random = new Random();
        int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        holder.initial.setBackground(gradientDrawable);
holder.initial.setText(arrFilter.get(position).getFist());

        holder.name.setText(arrFilter.get(position).getName());

        String fist;
        if (search.isEmpty()){
            // A header appears only where the initial differs from the row above, which assumes
            // the list is sorted by initial. For example, with the initials A, A, B, rows 0 and 2
            // show the headers "A" and "B", and row 1 shows none.
            if (position!=0&&arrFilter.get(position-1).getFist().equals(arrFilter.get(position).getFist())){
                fist=null;
            }else {
                fist=arrFilter.get(position).getFist();
            }
            if (fist==null){
                holder.header.setVisibility(View.GONE);
            }else {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(fist);
            }
        }else {
            // While a search is active the rows are not grouped, so every header is hidden.
            holder.header.setVisibility(View.GONE);
        }
    }

    @Override
    public AdapterContact.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact,parent,false));
    }
    public  class Holder extends RecyclerView.ViewHolder {
        public TextView header, name, initial;
        public RelativeLayout itemLayout,callLayout;
        public Holder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            name = itemView.findViewById(R.id.contactName);
            initial=itemView.findViewById(R.id.initial);
            itemLayout =itemView.findViewById(R.id.itemLayout);
            callLayout =itemView.findViewById(R.id.callLayout);

itemLayout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The callback is the one passed to the constructor, and it receives the contact at this
        // row's current position in the filtered list.
        itemContact.onItemContact(arrFilter.get(getLayoutPosition()));

    }
});
            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemContact item = arrFilter.get(getLayoutPosition());
                    // A contact with a null or empty phone list gets a message instead of a call.
                    // Otherwise only the first number is dialled.
                    if (item.getArrPhone() != null && !item.getArrPhone().isEmpty()) {
                        String phoneNumber= item.getArrPhone().get(0).getNumber();
                        // ACTION_CALL dials straight away. If the start fails, for example because
                        // the CALL_PHONE permission is missing, the exception is caught and a
                        // "Could not make call" message is shown instead.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        try {
                            v.getContext().startActivity(callIntent);
                        } catch (Exception e) {
                            Toast.makeText(v.getContext(), "Could not make call", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(v.getContext(), "No phone number available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            itemView.findViewById(R.id.itemOverLayout);
        }
    }


    public AdapterContact(ArrayList<ItemContact> arr, ItemClickContact itemContact) {
        this.arr =arr;
        this.itemContact=itemContact;
        // The filter starts as a full copy, so every contact is shown until search() is called.
        arrFilter= new ArrayList<>(this.arr);
    }

    @Override
    public int getItemCount() {
        return arrFilter.size();
    }
    public void search(String s){
        // The query is stored first, so the notify call at the end redraws the rows with the
        // matching header mode.
        search=s;
        arrFilter.clear();
        if (s.isEmpty()){
            arrFilter.addAll( arr);
        }else {
            for (ItemContact item:arr){
                // Name matching lowercases only the name, and numbers are matched with spaces
                // removed, the same as in the block adapter.
                boolean result = item.getName().toLowerCase().contains(s);
                if (!result) {
                    if (item.getArrPhone()!=null){
                        for (ItemPhone itemPhone:item.getArrPhone()){
                            if (itemPhone.getNumber().replace(" ","").toLowerCase().contains(s)){
                                result=true;
                                break;
                            }
                        }
                    }

                }
                if (result) {
                    arrFilter.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Refills the filter from the full list. The stored search string is left as it is, so headers
     * stay hidden if a search was active.
     */
    public void update(){
        arrFilter.clear();
        arrFilter.addAll(arr);
        notifyDataSetChanged();
    }
}
