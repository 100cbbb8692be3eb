/*
 * Lists the device contacts in name order, opens a contact's detail screen on tap, and lets the
 * user add a contact through the system insert screen. onCreate starts a ContactLoader thread
 * whose result arrives as message 1 at a handler on the main thread. That handler and
 * onActivityResult are the only places that change arr, and both keep it sorted by name ignoring
 * case. The adapter is built on arr in onViewCreated and refreshed through update() after each
 * change.
 */
package dialer.icall.icallscreen.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.adapter.AdapterContact;
import dialer.icall.icallscreen.custom.LayoutSearch;
import dialer.icall.icallscreen.item.ItemContact;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentContact extends Fragment implements View.OnClickListener, LayoutSearch.SearchResult, AdapterContact.ItemClickContact {
    private AdapterContact adapterContact;
    /**
     * Owned by the main thread and shared by reference with adapterContact, so changes show after
     * update() is called.
     */
    private ArrayList<ItemContact> arr;
    private LayoutSearch layoutSearch;

    public static AdapterContact getAdapterContact(FragmentContact fragmentContact) {
        return fragmentContact.adapterContact;
    }

    /**
     * This runs on a worker thread started from onCreate. It reads every contact into a list of its
     * own, sorts by name ignoring case, then fills each contact's phone list. Message 1 carries
     * that list to the main-thread handler, which alone changes arr. Nothing happens if the
     * fragment has no context.
     */
    public void loadContacts(Handler handler) {
        if (getContext() != null) {
            ContentResolver contentResolver = getContext().getContentResolver();
            ArrayList<ItemContact> loaded = ReadContact.getAllContact(getContext());
            Collections.sort(loaded, new Comparator<ItemContact>() {
                @Override
                public int compare(ItemContact itemContact, ItemContact itemContact2) {
                    return itemContact.getName().compareToIgnoreCase(itemContact2.getName());
                }
            });
            for (int i = 0; i < loaded.size(); i++) {
                // Each contact costs one more phone query, run after sorting on this worker
                // thread, so the UI thread receives finished items.
                loaded.get(i).setArrPhone(ReadContact.getPhone(contentResolver, loaded.get(i).getId()));
            }
            handler.sendMessage(handler.obtainMessage(1, loaded));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches the insert intent started in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && intent != null && intent.getData() != null && getContext() != null) {
            ContentResolver contentResolver = getContext().getContentResolver();
            // Queries the returned contact URI with a null projection, so all columns come back,
            // including display_name and _id read below.
            Cursor cursor = contentResolver.query(intent.getData(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                ArrayList<ItemPhone> phone = ReadContact.getPhone(contentResolver, id);
                // The contact is built with an empty third field and ReadContact.getFist of the
                // name, and its phones come from the same query the loader uses.
                ItemContact itemContact = new ItemContact(id, name, "", ReadContact.getFist(name));
                itemContact.setArrPhone(phone);
                this.arr.add(itemContact);
                // This re-sorts with the same rule as loadContacts, so the new contact lands in name
                // order.
                Collections.sort(this.arr, new Comparator<ItemContact>() {
                    @Override
                    public int compare(ItemContact itemContact2, ItemContact itemContact3) {
                        return itemContact2.getName().compareToIgnoreCase(itemContact3.getName());
                    }
                });
                // Refreshes the adapter, which shares arr, so the new contact shows in place.
                this.adapterContact.update();
            }
            // The cursor is closed even when it is empty and nothing was added.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            // This extra asks the contacts editor to finish after saving, so control and the new
            // contact's URI return to onActivityResult.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException unused) {
            // Shown when no installed app handles the insert intent.
            Toast.makeText(getContext(), "Not support", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loading starts only while arr is still null, so a second onCreate on the same instance
        // neither resets the list nor starts another loader.
        if (this.arr == null) {
            this.arr = new ArrayList<>();
            // The handler is built on the main thread, so its callback runs there while the
            // ContactLoader thread does the provider reads.
            new Thread(new ContactLoader(this, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    // A contact saved from onActivityResult meanwhile keeps its place in name order.
                    FragmentContact.this.arr.addAll((ArrayList<ItemContact>) message.obj);
                    Collections.sort(FragmentContact.this.arr, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                    // The adapter is null until onViewCreated; the adapter created there wraps arr
                    // and shows these contacts without a refresh.
                    if (FragmentContact.getAdapterContact(FragmentContact.this) == null) {
                        return true;
                    }
                    FragmentContact.getAdapterContact(FragmentContact.this).update();
                    return true;
                }
            }))).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fm_contact, viewGroup, false);
    }

    @Override
    public void onItemContact(ItemContact itemContact) {
        // getActivity() is null once the fragment is detached, and then the tap does nothing.
        // Otherwise the activity must be a MainActivity or the cast throws.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.showFragment(FragmentInfo.newInstance(itemContact, getString(R.string.text12)), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes a null view to LayoutSearch's click handler when the screen pauses; layoutSearch
        // is set in onViewCreated.
        this.layoutSearch.onClick(null);
    }

    @Override
    public void onSearch(String key) {
        // The key is lower-cased here before it reaches the adapter, unlike FragmentBlock, which
        // passes it unchanged.
        this.adapterContact.search(key.toLowerCase());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = view.findViewById(R.id.txtHeader);
        if (MyShare.getDark(getContext())) {
            textView.setTextColor(Color.WHITE);
        }
        view.findViewById(R.id.bt_add).setOnClickListener(this);
        this.layoutSearch = view.findViewById(R.id.layoutSearch);
        this.layoutSearch.setSearchResult(this);
        RecyclerView recyclerView = view.findViewById(R.id.rcContact);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // This fragment is passed as the click callback, so taps come back to onItemContact.
        this.adapterContact = new AdapterContact(this.arr, this);
        recyclerView.setAdapter(this.adapterContact);
    }
}
