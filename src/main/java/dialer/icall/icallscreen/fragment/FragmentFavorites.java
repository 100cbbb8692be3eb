/*
 * Shows a favorites list built from two sources: contacts starred in the system contacts provider
 * and contact ids kept in MyShare's favorites list. loadFavorites clears itemFavorites, adds the
 * starred contacts first in name order, then adds each saved id not already present after looking
 * up its name, photo and first number, and notifies the adapter once. A receiver registered in
 * onCreate listens for "action_add_favorite", adds the sent contact if its id is new, and then
 * rebuilds the whole list through loadFavorites. The list and adapter are created in
 * onViewCreated, which also runs the first load.
 */
package dialer.icall.icallscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.adapter.AdapterFavorites;
import dialer.icall.icallscreen.utils.MyShare;

import java.util.ArrayList;
import java.util.Iterator;

public class FragmentFavorites extends Fragment implements View.OnClickListener {
    private AdapterFavorites adapterFavorites;
    private BroadcastReceiver receiver;
    /**
     * A new list is created in each onViewCreated and handed to the adapter, so the loaders fill
     * it in place and the adapter sees the entries.
     */
    private ArrayList<ContactModel_Favorites> itemFavorites;
    private RecyclerView recyFavList;

    /**
     * Static accessors let the anonymous receiver reach the fragment's current list, adapter and
     * reload step.
     */
    public static AdapterFavorites getAdapterFavorites(FragmentFavorites fragmentFavorites) {
        return fragmentFavorites.adapterFavorites;
    }

    public static ArrayList<ContactModel_Favorites> getItemFavorites(FragmentFavorites fragmentFavorites) {
        return fragmentFavorites.itemFavorites;
    }

    public static void reloadFavorites(FragmentFavorites fragmentFavorites) {
        fragmentFavorites.loadFavorites();
    }

    /**
     * Runs after loadSystemFavorites, so an id that is both starred and saved keeps its starred
     * entry. For example, starred ids 3 and 7 with saved ids 7 and 9 give 3, 7 and then 9 looked
     * up here. Ids with no matching contact are skipped because loadContactDetails returns null.
     */
    private void loadAppFavorites() {
        ArrayList<String> arrFavorites = MyShare.getArrFavorites(getContext());
        // With no saved list, only the starred contacts remain.
        if (arrFavorites != null) {
            for (String id : arrFavorites) {
                boolean found = false;
                // Linear scan of the entries built so far, so the cost grows with saved ids times
                // list size.
                Iterator<ContactModel_Favorites> it = this.itemFavorites.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().getId().equals(id)) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!found) {
                    ContactModel_Favorites contactDetails = loadContactDetails(id);
                    if (contactDetails != null) {
                        contactDetails.setSystemFavorite(false);
                        this.itemFavorites.add(contactDetails);
                    }
                }
            }
        }
    }

    // Returns null when no contact with this id exists.
    private ContactModel_Favorites loadContactDetails(String id) {
        ContactModel_Favorites contactModel_Favorites = null;
        // Uses getActivity(), so the fragment must be attached when this runs.
        ContentResolver contentResolver = getActivity().getContentResolver();
        String[] idArgs = {id};
        // idArgs holds the id and is reused for the phone query below, since both select by that
        // same contact id.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "_id = ?", idArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    contactModel_Favorites = new ContactModel_Favorites();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String photoUri = cursor.getString(cursor.getColumnIndexOrThrow("photo_uri"));
                    String number = "";
                    // Only the first phone row is read. If the contact has no phone rows, number
                    // stays an empty string.
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", idArgs, null);
                    if (phoneCursor != null) {
                        try {
                            if (phoneCursor.moveToFirst()) {
                                // For rows from CommonDataKinds.Phone, data1 is the phone number
                                // column.
                                number = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow("data1"));
                            }
                        } finally {
                            phoneCursor.close();
                        }
                    }
                    contactModel_Favorites.setId(id);
                    contactModel_Favorites.setName(name);
                    contactModel_Favorites.setNumber(number);
                    contactModel_Favorites.setImage(photoUri);
                }
            } finally {
                cursor.close();
            }
        }
        return contactModel_Favorites;
    }

    private void loadFavorites() {
        // Clearing first makes every call a full rebuild, so repeated calls do not pile up
        // duplicates. Both itemFavorites and adapterFavorites must already exist, so this runs
        // only after onViewCreated.
        this.itemFavorites.clear();
        loadSystemFavorites();
        loadAppFavorites();
        this.adapterFavorites.notifyDataSetChanged();
    }

    private void loadSystemFavorites() {
        ContentResolver contentResolver = getActivity().getContentResolver();
        // Selects contacts whose starred flag is 1, sorted by display_name A to Z by the provider,
        // so system favorites come first in that order.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "starred = ?", new String[]{"1"}, "display_name ASC");
        if (cursor != null) {
            try {
                // moveToNext from before the first row visits each row once, and an empty cursor
                // adds nothing.
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String photoUri = cursor.getString(cursor.getColumnIndexOrThrow("photo_uri"));
                    String number = "";
                    // Runs one phone query per starred contact, keeping only the first number, the
                    // same way loadContactDetails does.
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (phoneCursor != null) {
                        try {
                            if (phoneCursor.moveToFirst()) {
                                number = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow("data1"));
                            }
                        } finally {
                            phoneCursor.close();
                        }
                    }
                    ContactModel_Favorites contactModel_Favorites = new ContactModel_Favorites();
                    contactModel_Favorites.setId(id);
                    contactModel_Favorites.setName(name);
                    contactModel_Favorites.setNumber(number);
                    contactModel_Favorites.setImage(photoUri);
                    contactModel_Favorites.setSystemFavorite(true);
                    this.itemFavorites.add(contactModel_Favorites);
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate and removed in onDestroy, so it outlives each view and reads
        // whatever list and adapter the latest onViewCreated made.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The same action string is used for the IntentFilter below; other actions are
                // ignored.
                if (intent.getAction() != null && intent.getAction().equals("action_add_favorite")) {
                    Bundle bundleExtra = intent.getBundleExtra("contact_data");
                    if (bundleExtra != null) {
                        ContactModel_Favorites contactModel_Favorites = new ContactModel_Favorites();
                        contactModel_Favorites.setId(bundleExtra.getString("id"));
                        contactModel_Favorites.setName(bundleExtra.getString("name"));
                        contactModel_Favorites.setNumber(bundleExtra.getString("number"));
                        contactModel_Favorites.setImage(bundleExtra.getString("photo"));
                        contactModel_Favorites.setSystemFavorite(false);
                        // notFound turns true only when the iterator runs out without any id
                        // matching, so a contact already listed is not added twice.
                        boolean notFound = false;
                        Iterator<ContactModel_Favorites> it = FragmentFavorites.getItemFavorites(FragmentFavorites.this).iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (it.next().getId().equals(contactModel_Favorites.getId())) {
                                    break;
                                }
                            } else {
                                notFound = true;
                                break;
                            }
                        }
                        if (notFound) {
                            FragmentFavorites.getItemFavorites(FragmentFavorites.this).add(contactModel_Favorites);
                            FragmentFavorites.getAdapterFavorites(FragmentFavorites.this).notifyDataSetChanged();
                        }
                    }
                    // Runs even when the extra is missing or the id was already listed. It clears
                    // the list and rebuilds it from the starred contacts and MyShare, so the
                    // broadcast entry stays only if one of those sources holds its id.
                    FragmentFavorites.reloadFavorites(FragmentFavorites.this);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("action_add_favorite");
        // Newer platforms take a flags argument; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the same receiver instance must be passed.
        requireContext().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fm_favorites, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyFavList = view.findViewById(R.id.recyFavList);
        if (MyShare.getDark(getContext())) {
            ((TextView) view.findViewById(R.id.txtHeader)).setTextColor(Color.WHITE);
            // Dark mode changes only the header text and the search bar background here.
            view.findViewById(R.id.layout_search).setBackgroundColor(view.getContext().getColor(R.color.color_cons));
        }
        this.itemFavorites = new ArrayList<>();
        this.recyFavList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapterFavorites = new AdapterFavorites(getActivity(), this.itemFavorites);
        this.recyFavList.setAdapter(this.adapterFavorites);
        // The first load runs here on the main thread, with the provider queries done one after
        // another.
        loadFavorites();
    }
}
