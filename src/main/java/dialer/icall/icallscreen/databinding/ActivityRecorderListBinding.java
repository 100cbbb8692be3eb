/*
 * Binds the recorder list layout, a RelativeLayout with a RecyclerView, four BoldText labels and a
 * TextView for the empty state. inflate inflates the layout and delegates to bind. bind checks six
 * ids in a fixed order (rv, tv_cancel, tv_choose, tv_del, tv_empty, tv_title) and stops at the
 * first one that is absent. Each field is final and set once in the private constructor, so a
 * binding can be built only through inflate or bind.
 */
package dialer.icall.icallscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.custom.BoldText;

public final class ActivityRecorderListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final BoldText tvCancel;
    @NonNull
    public final BoldText tvChoose;
    @NonNull
    public final BoldText tvDel;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final BoldText tvTitle;

    @NonNull
    public static ActivityRecorderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecorderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached from parent. attachToParent true adds it with addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_recorder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityRecorderListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv, @NonNull BoldText tvCancel, @NonNull BoldText tvChoose, @NonNull BoldText tvDel, @NonNull TextView tvEmpty, @NonNull BoldText tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvChoose = tvChoose;
        this.tvDel = tvDel;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRecorderListBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup just attempted. With rv and tv_cancel present but
        // tv_choose missing, the nested checks fall out with i equal to R.id.tv_choose, and the
        // message names that resource.
        int i = R.id.rv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
        if (rv != null) {
            i = R.id.tv_cancel;
            BoldText tvCancel = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel != null) {
                i = R.id.tv_choose;
                BoldText tvChoose = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_choose);
                if (tvChoose != null) {
                    i = R.id.tv_del;
                    BoldText tvDel = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_del);
                    if (tvDel != null) {
                        i = R.id.tv_empty;
                        TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
                        if (tvEmpty != null) {
                            i = R.id.tv_title;
                            BoldText tvTitle = (BoldText) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                // The root cast happens only once all six children are found, so a
                                // wrong root type surfaces here as ClassCastException and not as
                                // the missing-view exception.
                                return new ActivityRecorderListBinding((RelativeLayout) rootView, rv, tvCancel, tvChoose, tvDel, tvEmpty, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id held in i into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
