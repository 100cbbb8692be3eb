/*
 * Shows the blocked numbers saved in MyShare as a searchable list. onCreate fills arr with one
 * BaseItem per stored number, paired with ReadContact's name and photo lookup for that number, and
 * then sends message 1 to a handler that refreshes the adapter. onViewCreated builds that adapter
 * on the same arr, so whichever step finishes last, the items end up on screen. Search text from
 * LayoutSearch goes straight to the adapter.
 */
package dialer.icall.icallscreen.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.adapter.AdapterBlock;
import dialer.icall.icallscreen.custom.LayoutSearch;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.ReadContact;

import java.util.ArrayList;

public class FragmentBlock extends Fragment implements LayoutSearch.SearchResult {
    private AdapterBlock adapterBlock;
    /**
     * Shared with adapterBlock, which is constructed on this same list, so items appended here
     * appear after update() without handing over a new list.
     */
    private ArrayList<BaseItem> arr;

    public static AdapterBlock getAdapterBlock(FragmentBlock fragmentBlock) {
        return fragmentBlock.adapterBlock;
    }

    public static ArrayList<BaseItem> getArr(FragmentBlock fragmentBlock) {
        return fragmentBlock.arr;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.arr = new ArrayList<>();
        // Created in onCreate on the main thread, so messages are handled there. The adapter is
        // null until onViewCreated runs; in that case nothing is refreshed, and the later adapter
        // picks up arr directly.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (FragmentBlock.getAdapterBlock(FragmentBlock.this) == null) {
                    return true;
                }
                FragmentBlock.getAdapterBlock(FragmentBlock.this).update();
                return true;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread's only step is to post this Runnable, so the MyShare read and the
                // contact lookups below run on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (FragmentBlock.this.getContext() != null) {
                            ArrayList<String> arrBlock = MyShare.getArrBlock(FragmentBlock.this.getContext());
                            // A null or empty blocked list adds nothing, but message 1 is still
                            // sent below, so the adapter is refreshed in every case.
                            if (arrBlock != null && arrBlock.size() > 0) {
                                for (String number : arrBlock) {
                                    // The context is checked again for each number because it
                                    // becomes null once the fragment is detached.
                                    if (FragmentBlock.this.getContext() != null) {
                                        FragmentBlock.getArr(FragmentBlock.this).add(new BaseItem(ReadContact.getNamePhoto(FragmentBlock.this.getContext(), number), number));
                                    }
                                }
                            }
                        }
                        // Sent whether or not anything was added; the handler ignores the
                        // message's value.
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fm_block, viewGroup, false);
    }

    @Override
    public void onSearch(String key) {
        // adapterBlock is set only in onViewCreated, so this relies on LayoutSearch calling back
        // after the view exists. The key is passed unchanged.
        this.adapterBlock.search(key);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(getString(R.string.text20));
        TextView tvDescribe = view.findViewById(R.id.describe);
        tvDescribe.setText(getString(R.string.text21));
        // The shared header layout has a back button that this screen hides but keeps in the
        // layout.
        view.findViewById(R.id.bt_back).setVisibility(View.INVISIBLE);
        ((LayoutSearch) view.findViewById(R.id.layoutSearch)).setSearchResult(this);
        RecyclerView recyclerView = view.findViewById(R.id.rcContact);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.adapterBlock = new AdapterBlock(this.arr);
        recyclerView.setAdapter(this.adapterBlock);
        // Dark mode only switches to black and white here; the light colors come from the layout.
        if (MyShare.getDark(getContext())) {
            view.setBackgroundColor(Color.BLACK);
            tvTitle.setTextColor(Color.WHITE);
            tvDescribe.setTextColor(Color.WHITE);
        }
    }
}
