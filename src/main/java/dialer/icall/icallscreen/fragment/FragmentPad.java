/*
 * Inflates the keypad layout as a ViewPad and registers this fragment as its PadResult listener.
 * ViewPad reports back through onAddNewContact. There the flag chooses between calling the number
 * and opening the contacts app's insert screen with the number filled in.
 */
package dialer.icall.icallscreen.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.ViewPad;
import dialer.icall.icallscreen.utils.OtherUntil;

/**
 * Keypad page: the call key calls the typed number, and a tap on "no name" offers to save it.
 */
public class FragmentPad extends Fragment implements ViewPad.PadResult {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPad viewPad = (ViewPad) inflater.inflate(R.layout.fragment_pad, container, false);
        viewPad.setNumResult(this);
        return viewPad;
    }

    @Override
    public void onAddNewContact(boolean isNew, String num) {
        // Without a context, meaning the fragment is not attached, neither a call nor an activity
        // can be started, so the callback is dropped.
        if (getContext() == null) return;

        if (isNew) {
            OtherUntil.call(getContext(), num);
        } else {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, num);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app handles ACTION_INSERT, a short toast is shown instead of letting the
                // exception escape.
                Toast.makeText(getContext(), "Not support", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
