/*
 * Shows one contact or call-log entry and lets the user call, message, block or unblock, add it to
 * favorites, add it to contacts or edit it. newInstance stores the item as JSON in the arguments,
 * and onCreate parses that same JSON twice: as baseItem, which the views and actions use, and as
 * itemRecents, whose empty name marks an unsaved number. The block list is read from MyShare once,
 * changed in place by the block button, written back, and shown by block() through the button
 * label. Results from the contact editor (request 1) and the insert screen (request 4) reload data
 * and send broadcasts.
 */
package dialer.icall.icallscreen.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.custom.AvatarMessage;
import dialer.icall.icallscreen.custom.ViewModeInfo;
import dialer.icall.icallscreen.custom.ViewPhone;
import dialer.icall.icallscreen.dialog.DialogBlock;
import dialer.icall.icallscreen.dialog.DialogCallMessage;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.item.ItemRecents;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;

public class FragmentInfo extends Fragment implements ViewPhone.PhoneClick, View.OnClickListener, ViewModeInfo.ModeInfoResult {

    /**
     * Data shown by update() and used by every action; after a successful edit it is replaced by
     * the contact read back from the provider.
     */
    private BaseItem baseItem;
    /**
     * Set by onModeClick before the chooser dialog opens, because the dialog callback reads it
     * later to pick SMS or call.
     */
    private boolean message;
    /**
     * Label of the screen that opened this one; shown as the back text and compared with string
     * resources in onActivityResult.
     */
    private String fromWhere;
    private TextView tvName;
    private TextView tvBlock;
    private ViewPhone viewPhone;
    /**
     * In-memory copy of the stored blocked numbers; each change is saved back with
     * MyShare.putArrBlock.
     */
    private ArrayList<String> arrBlock;
    private AvatarMessage avatar;
    private ItemRecents itemRecents;

    /**
     * The item goes into the arguments bundle as JSON under "dataf" and the source label under
     * "fa", so both come back from getArguments() in onCreate.
     */
    public static FragmentInfo newInstance(BaseItem baseItem, String fromWhere) {
        FragmentInfo fragment = new FragmentInfo();
        Bundle args = new Bundle();
        args.putString("dataf", new Gson().toJson(baseItem));
        args.putString("fa", fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromWhere = getArguments().getString("fa");
            String data = getArguments().getString("dataf");
            if (data != null && !data.isEmpty()) {
                // Gson fills only the fields whose JSON names match each type, so any ItemRecents
                // field absent from the JSON keeps its default value.
                baseItem = new Gson().fromJson(data, new TypeToken<BaseItem>() {
                }.getType());

                itemRecents = new Gson().fromJson(data, new TypeToken<ItemRecents>() {
                }.getType());
            }
        }
        // A null result from storage becomes an empty list, so block() and the block button can
        // loop over it and add to it without null checks.
        arrBlock = MyShare.getArrBlock(getContext());
        if (arrBlock == null) {
            arrBlock = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        view.findViewById(R.id.tv_message).setOnClickListener(this);
        view.findViewById(R.id.tv_call).setOnClickListener(this);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(this);
        // An empty name treats the entry as an unsaved number: the add button then inserts a
        // contact instead of adding a favorite. Edit is hidden because it parses baseItem's id as
        // a contact row id. INVISIBLE keeps the layout space.
        if (itemRecents.getName().isEmpty()) {
            tvAdd.setText(getString(R.string.add_to_contacts));
            tvEdit.setVisibility(View.INVISIBLE);
        }
        tvBlock = view.findViewById(R.id.tv_block);
        tvBlock.setOnClickListener(this);
        TextView tvFrom = view.findViewById(R.id.tv_fm);
        tvFrom.setText(fromWhere);
        tvFrom.setOnClickListener(this);

        ViewModeInfo viewModeInfo = view.findViewById(R.id.vmi);
        viewModeInfo.setModeInfoResult(this);
        viewPhone = view.findViewById(R.id.vp);
        viewPhone.setItemRecents(itemRecents);
        viewPhone.setPhoneClick(this);
        avatar = view.findViewById(R.id.av);
        avatar.setTextSize(23);
        tvName = view.findViewById(R.id.tv_name);
        update(baseItem);
        block();
    }

    /**
     * The label doubles as the block state that onClick reads. It is reset to "block or report"
     * and changes to "unblock" if any stored number matches any of the item's numbers under
     * PhoneNumberUtils.compare, which tolerates formatting differences. The break exits only the
     * inner loop, but once the label is set to unblock, nothing sets it back.
     */
    private void block() {
        //Check block
        tvBlock.setText(getResources().getString(R.string.block_or_report));
        for (String s : arrBlock) {
            for (ItemPhone item : baseItem.getArrPhone()) {
                if (PhoneNumberUtils.compare(s, item.getNumber())) {
                    tvBlock.setText(getResources().getString(R.string.unblock));
                    break;
                }
            }
        }
    }

    /**
     * Used when the item has zero or several numbers: the dialog gets the whole list and returns
     * the chosen number. The context is checked again in the callback because the fragment can
     * detach while the dialog is open.
     */
    private void showDialogCallMessage() {
        if (getContext() == null) return;
        new DialogCallMessage(getContext(), message, baseItem.getArrPhone(),
                new DialogCallMessage.CallMessageResult() {
                    @Override
                    public void onResult(String number) {
                        if (getContext() == null) return;
                        if (message) {
                            OtherUntil.sendMessage(getContext(), number);
                        } else {
                            OtherUntil.call(getContext(), number);
                        }
                    }
                }).show();
    }

    /**
     * Refreshes the name, the avatar (photo, with the name passed alongside) and the number list;
     * called at view creation and after a reload following an edit.
     */
    private void update(BaseItem item) {
        tvName.setText(item.getName());
        avatar.setImage(item.getPhoto(), item.getName());
        viewPhone.setData(item.getArrPhone());
    }

    /**
     * Tapping a number in ViewPhone calls it directly, without the message or call chooser.
     */
    @Override
    public void onPhone(String phone) {
        if (getContext() != null) {
            OtherUntil.call(getContext(), phone);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back label goes through the activity's own back handling, like the system back
            // key.
            case R.id.tv_fm:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_add:
                if (!itemRecents.getName().isEmpty()) {
                    //Favorite
                    ArrayList<String> arr = MyShare.getArrFavorites(getContext());
                    if (arr == null) {
                        arr = new ArrayList<>();
                    }
                    // Favorites are stored as contact id strings, and exact string equality keeps
                    // an id from being added twice.
                    boolean already = false;
                    for (String id : arr) {
                        if (id.equals(baseItem.getId())) {
                            already = true;
                            break;
                        }
                    }
                    if (already) {
                        Toast.makeText(getContext(), "Already in favorites", Toast.LENGTH_SHORT).show();
                    } else {
                        arr.add(baseItem.getId());
                        MyShare.putArrFavorites(getContext(), arr);

                        // Only the first number goes into the broadcast bundle, and the key is
                        // left out when the item has no numbers.
                        Bundle contactData = new Bundle();
                        contactData.putString("id", baseItem.getId());
                        contactData.putString("name", baseItem.getName());
                        contactData.putString("photo", baseItem.getPhoto());
                        if (baseItem.getArrPhone() != null && !baseItem.getArrPhone().isEmpty()) {
                            contactData.putString("number", baseItem.getArrPhone().get(0).getNumber());
                        }
                        Intent intent = new Intent("action_add_favorite");
                        intent.putExtra("contact_data", contactData);
                        getContext().sendBroadcast(intent);
                        Toast.makeText(getContext(), "Added to favorites", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Add to contacts
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    // Opens the system contact insert screen, prefilled with the first number when
                    // there is one; request code 4 is handled in onActivityResult.
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    if (baseItem.getArrPhone() != null && !baseItem.getArrPhone().isEmpty()) {
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, baseItem.getArrPhone().get(0).getNumber());
                    }
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(Intent.ACTION_EDIT);
                // Long.parseLong throws NumberFormatException on a non-numeric id. The
                // "finishActivityOnSaveCompleted" extra asks the contacts editor to return once
                // the contact is saved, which delivers request 1.
                intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(baseItem.getId())));
                intent.putExtra("finishActivityOnSaveCompleted", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_message:
                onModeClick(true);
                break;
            case R.id.tv_block:
                if (getContext() == null) return;

                // The action depends on the current label text, so it must equal the resource
                // string that block() sets.
                if (tvBlock.getText().toString().equals(getString(R.string.block_or_report))) {
                    new DialogBlock(getContext(), new DialogBlock.DialogBlockResult() {
                        @Override
                        public void onBlock() {
                            // Every number on the item is added as stored, then saved, and block()
                            // relabels the button.
                            for (ItemPhone item : baseItem.getArrPhone()) {
                                arrBlock.add(item.getNumber());
                            }
                            MyShare.putArrBlock(getContext(), arrBlock);

                            block();
                        }
                    }).show();
                } else {
                    for (ItemPhone item : baseItem.getArrPhone()) {
                        // The index runs backwards so that remove(i) does not skip the element
                        // shifted into slot i. Any stored entry that compares equal to any of the
                        // item's numbers is removed, so two different spellings of one number both
                        // go.
                        for (int i = arrBlock.size() - 1; i >= 0; i--) {
                            if (PhoneNumberUtils.compare(arrBlock.get(i), item.getNumber())) {
                                arrBlock.remove(i);
                            }
                        }
                    }

                    MyShare.putArrBlock(getContext(), arrBlock);
                    block();
                }
                break;
            case R.id.tv_call:
                Toast.makeText(getContext(), "Not Support", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the contact edit. Result code 3 is handled like RESULT_OK here, also
        // triggers the page switch below, and is forwarded unchanged as "key_is_del".
        if ((resultCode == Activity.RESULT_OK || resultCode == 3) && requestCode == 1) {
            if (getContext() == null) {
                return;
            }

            // Reloads the contact from the provider, so the views and the block, call and message
            // actions use the edited name, photo and numbers. A null result, for example a contact
            // that no longer exists, leaves the old item in place.
            BaseItem reloaded = ReadContact.getContact(getContext(), baseItem.getId());
            if (reloaded != null) {
                baseItem = reloaded;
                update(reloaded);
                block();
            }
            if (getActivity() != null && resultCode == 3) {
                // fromWhere is compared to localized strings, so it must be one of those same
                // resources for the page switch to happen.
                if (fromWhere.equals(getString(R.string.favorites))) {
                    ((MainActivity) getActivity()).onPageChange(1);
                } else if (fromWhere.equals(getString(R.string.messages))) {
                    ((MainActivity) getActivity()).onPageChange(3);
                }
            }
            // Sent even when the reload returned null, with the contact id and the raw result
            // code.
            Intent intent = new Intent("action_update");
            intent.putExtra("key_update", baseItem.getId());
            intent.putExtra("key_is_del", resultCode);
            getContext().sendBroadcast(intent);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (getContext() == null) {
                return;
            }
            // After a contact is added, the activity switches to page 2 before the new id is read.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onPageChange(2);
            }

            // The returned URI, when present, is queried for the new contact's _ID column;
            // getColumnIndexOrThrow throws if that column is missing.
            if (data != null && data.getData() != null) {
                ContentResolver resolver = getContext().getContentResolver();
                Cursor cursor = resolver.query(data.getData(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    // Broadcast to update data and UI
                    Intent intent = new Intent("action_add_new");
                    intent.putExtra("key_update", contactId);
                    getContext().sendBroadcast(intent);
                }
                // The cursor is closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Reached from ViewModeInfo and from the message button. A null item or a null number list
     * shows "Empty". Exactly one number acts at once, and zero or several numbers open the
     * chooser, so an empty list opens an empty dialog. For example, two numbers with isMessage
     * true open the dialog, and one number sends an SMS straight away.
     */
    @Override
    public void onModeClick(boolean isMessage) {
        if (baseItem == null || baseItem.getArrPhone() == null) {
            Toast.makeText(getContext(), "Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        message = isMessage;

        if (baseItem.getArrPhone().size() != 1) {
            showDialogCallMessage();
        } else {
            if (getContext() == null) return;

            if (isMessage) {
                OtherUntil.sendMessage(getContext(), baseItem.getArrPhone().get(0).getNumber());
            } else {
                OtherUntil.call(getContext(), baseItem.getArrPhone().get(0).getNumber());
            }
        }
    }
}
