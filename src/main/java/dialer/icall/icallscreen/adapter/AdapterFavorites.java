/*
 * Binds a list of favourite contacts into RecyclerView rows. Each row shows the contact's name, a
 * round badge with the name's first character on a random colour, and a tap handler that dials the
 * contact's number. The activity given to the constructor is used both to start the call and to
 * show the failure toast. The list is kept by reference, so the caller's changes appear once the
 * adapter is notified.
 */
package dialer.icall.icallscreen.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.fragment.ContactModel_Favorites;

import java.util.ArrayList;
import java.util.Random;

public class AdapterFavorites extends RecyclerView.Adapter<AdapterFavorites.Viewholder>{
    /**
     * Used as the context for the call intent and the toast.
     */
    private FragmentActivity activity;
    private ArrayList<ContactModel_Favorites> arrayList;

    public final class Viewholder extends RecyclerView.ViewHolder {
        public TextView drawableTextView;

        private ImageView iv_favouritestar;
        private LinearLayout llItemFavLayout;
        private TextView tvName;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvFavName);
            this.drawableTextView = itemView.findViewById(R.id.textDrawable);
            this.iv_favouritestar = itemView.findViewById(R.id.favouritestar);
            this.llItemFavLayout = itemView.findViewById(R.id.linFavLayout);
        }
    }

    public AdapterFavorites(FragmentActivity fragmentActivity, ArrayList<ContactModel_Favorites> arrayList) {
        this.activity = fragmentActivity;
        this.arrayList = arrayList;
    }

    public int getItemCount() {
        return this.arrayList.size();
    }



    public void onBindViewHolder(Viewholder viewholder, int pos) {
        // The holder is marked not recyclable, so RecyclerView keeps it out of the shared view
        // pool when it scrolls away.
        viewholder.setIsRecyclable(false);
        final ContactModel_Favorites contact = this.arrayList.get(pos);
        viewholder.tvName.setText(contact.getName());
        // String.valueOf turns a null name into the text "null", so the badge still gets a
        // character.
        String name = String.valueOf(contact.getName());
        Random random = new Random();
        // Alpha is fixed at 255, so the badge is opaque. nextInt(256) gives each channel a value
        // from 0 to 255. The colour is drawn again on every bind, so a contact's badge can change
        // colour when it is rebound.
        int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.OVAL);
        viewholder.drawableTextView.setBackground(shape);
        // Only the first character goes in the badge, for example "Anna" gives "A".
        viewholder.drawableTextView.setText(name.substring(0, 1));
        if (viewholder.llItemFavLayout != null) {
            // Tapping the row places the call at once with ACTION_CALL; without the CALL_PHONE
            // permission the start fails and a toast says so.
            viewholder.llItemFavLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // For a number of 5550100 the URI becomes "tel:5550100".
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.getNumber()));
                    try {
                        AdapterFavorites.this.activity.startActivity(intent);
                    } catch (SecurityException e) {
                        Toast.makeText(AdapterFavorites.this.activity, "Could not make call", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // The star only gets a listener when the layout has the view, and the listener does
        // nothing.
        if (viewholder.iv_favouritestar != null) {
            viewholder.iv_favouritestar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        }
    }

    @NonNull
    @Override
    public AdapterFavorites.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new Viewholder(view);
    }
}
