/*
 * Shows a style picker as a two-column grid. onCreate builds four ItemStyle entries once, and
 * onViewCreated hands them to AdapterStyle. Its click callback stores the chosen image in MyShare
 * and refreshes the grid.
 */
package dialer.icall.icallscreen.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.adapter.AdapterStyle;
import dialer.icall.icallscreen.item.ItemStyle;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.RmSave;

import java.util.ArrayList;

public class FragmentStyle extends Fragment {
    /**
     * Filled in onCreate, so it exists before onViewCreated gives it to the adapter; payment is
     * read once here, so a purchase made while the fragment lives shows only after it is
     * recreated.
     */
    private ArrayList<ItemStyle> arrStyle;
    /**
     * Kept as a field so the click callback can call notifyDataSetChanged on it; it is assigned
     * before any click can arrive.
     */
    private AdapterStyle adapterStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrStyle = new ArrayList<>();
        boolean isPay = RmSave.getPay(getContext());
        // The first entry is always marked free; the other three are free only when isPay is true.
        arrStyle.add(new ItemStyle(2131165473, true));
        arrStyle.add(new ItemStyle(2131165477, isPay));
        arrStyle.add(new ItemStyle(2131165479, isPay));
        arrStyle.add(new ItemStyle(2131165475, isPay));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container, since the fragment manager adds the returned view.
        return inflater.inflate(2131492935, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only dark mode recolors the title; in light mode it keeps the layout's color.
        if (MyShare.getDark(getContext())) {
            TextView tvTitle = view.findViewById(R.id.tvTitleLag);
            tvTitle.setTextColor(Color.WHITE);
        }

        RecyclerView recyclerView = view.findViewById(R.id.rcv_style);
        adapterStyle = new AdapterStyle(arrStyle, new AdapterStyle.StyleResult() {
            @Override
            public void onItemStyleClick(int drawable) {
                MyShare.putStyle(getContext(), drawable);
                Toast.makeText(getContext(), "Done", Toast.LENGTH_SHORT).show();
                // Rebinds every cell after the stored style changes, since no single changed
                // position is tracked.
                adapterStyle.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapterStyle);
        // Two columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
    }
}
