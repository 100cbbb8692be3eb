/*
 * Lists the call log, reloads it on every resume, and handles single deletes, clearing all or only
 * missed entries, and opening the info screen. The list arr is shared with AdapterRecents and is
 * only changed in place, followed by adapter.update(). The edit button toggles delete mode, and
 * the visibility of the clear button marks that mode. Rows are deleted from the CallLog.Calls
 * provider through a ContentResolver.
 */
package dialer.icall.icallscreen.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.activity.MainActivity;
import dialer.icall.icallscreen.adapter.AdapterRecents;
import dialer.icall.icallscreen.custom.ViewTitleRecents;
import dialer.icall.icallscreen.dialog.DialogClear;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemPhone;
import dialer.icall.icallscreen.item.ItemRecents;
import dialer.icall.icallscreen.utils.OtherUntil;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;

public class FragmentRecents extends Fragment implements AdapterRecents.RvRecentResult,
        ViewTitleRecents.TitleRecentResult, View.OnClickListener {

    /**
     * Handed to AdapterRecents at view creation and only mutated in place (clear, addAll, remove),
     * so the adapter keeps working on the same list.
     */
    private ArrayList<ItemRecents> arr;
    private AdapterRecents adapterRecents;
    private TextView tvEdit;
    /**
     * Its visibility is the edit-mode flag: VISIBLE means delete mode is on.
     */
    private TextView tvClear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        arr = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recents, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewTitleRecents title = view.findViewById(R.id.title_recent);
        title.setTitleRecentResult(this);
        tvEdit = view.findViewById(R.id.tv_edit);
        tvClear = view.findViewById(R.id.tv_clear);
        tvEdit.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        RecyclerView rvList = view.findViewById(R.id.rv_recents);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapterRecents = new AdapterRecents(arr, this);
        rvList.setAdapter(adapterRecents);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared first so that each resume reloads the log instead of appending to the previous
        // load.
        if (arr != null) {
            arr.clear();
        }

        // Created on the main thread in onResume, so handleMessage runs there and refreshes the
        // adapter once loading has finished.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (adapterRecents == null) return true;

                adapterRecents.update();
                return true;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The background thread hands straight back to the UI thread, so the sleep and the
                // call log read both run on the main thread. A fragment detached before this runs
                // has no activity, and nothing is loaded.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (getContext() != null) {
                            arr.addAll(ReadContact.getAllRecents(getContext()));
                        }
                        // Sent even when nothing was loaded, so the adapter still refreshes and
                        // shows the cleared list.
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        }).start();
    }

    /**
     * The title toggle between all and missed calls is passed to the adapter; if edit mode is on,
     * onClick(tvEdit) turns it off.
     */
    @Override
    public void recenResult(boolean isRecent) {
        adapterRecents.setAll(isRecent);
        if (tvClear.getVisibility() == View.VISIBLE) {
            onClick(tvEdit);
        }
    }

    /**
     * Deletes the call log row with this id on the UI thread; arr and the adapter are not changed
     * here.
     */
    @Override
    public void onDel(String id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) return;

                        ContentResolver resolver = getContext().getContentResolver();
                        del(resolver, id);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(String num) {
        if (getContext() != null) {
            OtherUntil.call(getContext(), num);
        }
    }

    /**
     * Builds a one-number item from the entry, and changes the passed entry itself by setting its
     * number list. The name and photo looked up by number replace the entry's values only when
     * they are non-empty. The contact id stays "" when the number is null. FragmentInfo compares
     * the recents label only with the favorites and messages strings, so an edit started from here
     * switches no page.
     */
    @Override
    public void onInfoClick(ItemRecents itemRecents) {
        MainActivity act = (MainActivity) getActivity();
        if (act == null) return;

        ArrayList<ItemPhone> arrPhone = new ArrayList<>();
        arrPhone.add(new ItemPhone(itemRecents.getNum(), 10));
        itemRecents.setArrPhone(arrPhone);
        String id = "";
        if (itemRecents.getNum() != null) {
            String[] namePhoto = ReadContact.getNamePhoto(act, itemRecents.getNum());
            if (!namePhoto[0].isEmpty()) {
                itemRecents.setName(namePhoto[0]);
            }
            if (!namePhoto[1].isEmpty()) {
                itemRecents.setPhoto(namePhoto[1]);
            }
            id = ReadContact.getIdWithNumber(act, itemRecents.getNum());
        }

        BaseItem baseItem = new BaseItem(id, itemRecents.getName(), itemRecents.getPhoto(),
                itemRecents.getArrPhone());

        act.showFragment(FragmentInfo.newInstance(baseItem, getString(R.string.recents)), true);
    }

    /**
     * Issues one delete per call with a single id as the selection argument.
     */
    private void del(ContentResolver resolver, String id) {
        // The call log provider deletes only through the CallLog.Calls URI, so the row is picked
        // by its id in the selection.
        resolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = ?", new String[]{id});
    }

    @Override
    public void onClick(View v) {
        // Clearing asks for confirmation first; the dialog callback runs onClear.
        if (v.getId() == R.id.tv_clear) {
            if (getContext() != null) {
                new DialogClear(getContext(), new DialogClear.DialogClearResult() {
                    @Override
                    public void onClearAll() {
                        onClear();
                    }
                }).show();
            }
        } else {
            // Toggles edit mode: showing the clear button, switching the label to done, and
            // putting the adapter in delete mode, or the reverse.
            if (tvClear.getVisibility() == View.GONE) {
                tvClear.setVisibility(View.VISIBLE);
                tvEdit.setText(getString(R.string.done));

                adapterRecents.setDel(true);
            } else {
                tvClear.setVisibility(View.GONE);
                tvEdit.setText(getString(R.string.edit));

                adapterRecents.setDel(false);
            }
        }
    }

    /**
     * In the all view, every id is collected and the list is emptied. Otherwise only MISSED_TYPE
     * entries are removed, walking backwards so remove(k) skips nothing. For example, [missed,
     * incoming, missed] removes k=2 and then k=0, leaving [incoming]. The provider deletes run
     * afterwards, the adapter refreshes, and onClick(tvEdit) leaves edit mode, since clear is only
     * visible in that mode.
     */
    private void onClear() {
        ArrayList<String> arrId = new ArrayList<>();
        if (adapterRecents.isAll()) {
            for (ItemRecents itemRecents : arr) {
                arrId.add(itemRecents.getId());
            }

            arr.clear();
        } else {
            for (int k = arr.size() - 1; k >= 0; k--) {
                if (arr.get(k).getType() == CallLog.Calls.MISSED_TYPE) {
                    arrId.add(arr.get(k).getId());
                    arr.remove(k);
                }
            }
        }

        if (arrId.size() > 0) {
            if (getContext() != null) {
                // The resolver is taken while the context is present, and the queued deletes later
                // use it for each collected id.
                ContentResolver resolver = getContext().getContentResolver();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (String recentId : arrId) {
                                    del(resolver, recentId);
                                }
                            }
                        });
                    }
                }).start();
            }
        }

        adapterRecents.update();
        onClick(tvEdit);
    }
}
