/*
 * Shows one step of a permission setup. The position given to newInstance picks the icon, title,
 * description and button label, and tapping the button passes that same position to the hosting
 * PermissionActivity's action method. Position 0 is the default phone app step, 1 is call log and
 * 2 is contacts; any other value falls through to the phone step.
 */
package dialer.icall.icallscreen.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.activity.PermissionActivity;

public class FragmentPer extends Fragment implements View.OnClickListener {

    /**
     * Read from the arguments so it survives recreation; it stays 0, the default app step, if
     * there are no arguments.
     */
    private int position;

    public static FragmentPer newInstance(int position) {
        FragmentPer fragment = new FragmentPer();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_per, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvAction = view.findViewById(R.id.tv_action);

        tvAction.setOnClickListener(this);

        // Positions 0 and 1 clear any tint on the icon, while 2 and every other value tint it grey
        // with #616161.
        if (position == 0) {
            ivIcon.setImageResource(R.mipmap._setdef);
            ivIcon.clearColorFilter();
            tvTitle.setText(getString(R.string.set_as_your_default_phone_app));
            tvDesc.setText(getString(R.string.desc_s));
            tvAction.setText(getString(R.string.set_default));
        } else if (position == 1) {
            ivIcon.setImageResource(R.drawable._calllog);
            ivIcon.clearColorFilter();
            tvTitle.setText(getString(R.string.call_log));
            tvDesc.setText(getString(R.string.required_to_show_recents_in_app));
            tvAction.setText(getString(R.string.allow));
        } else if (position == 2) {
            ivIcon.setImageResource(R.drawable._contacts);
            ivIcon.setColorFilter(Color.parseColor("#616161"));
            tvTitle.setText(getString(R.string.contacts));
            tvDesc.setText(getString(R.string.required_to_show_contact_in_app));
            tvAction.setText(getString(R.string.allow));
        } else {
            ivIcon.setImageResource(R.drawable._phone);
            ivIcon.setColorFilter(Color.parseColor("#616161"));
            tvTitle.setText(getString(R.string.phone));
            tvDesc.setText(getString(R.string.required_to_make_calls));
            tvAction.setText(getString(R.string.allow));
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires the host to be PermissionActivity; any other host throws
        // ClassCastException on the first tap.
        PermissionActivity act = (PermissionActivity) getActivity();
        if (act != null) {
            act.action(position);
        }
    }
}
