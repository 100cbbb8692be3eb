/*
 * Runs on a worker thread and passes the fragment's main-thread handler to loadContacts, which
 * posts the sorted contact list back as message 1.
 */
package dialer.icall.icallscreen.fragment;

import android.os.Handler;

final class ContactLoader implements Runnable {
    public final FragmentContact fragmentContact;
    public final Handler handler;

    public ContactLoader(FragmentContact fragmentContact, Handler handler) {
        this.fragmentContact = fragmentContact;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.fragmentContact.loadContacts(this.handler);
    }
}
