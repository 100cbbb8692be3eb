/*
 * Shows a favourites picker in the base dialog's content area and turns the user's pick into an
 * ItemFavorites for the DialogFavoResult callback. onCreate adds a ViewAddFavorites bound to
 * baseItem. When that view reports a phone and a type, both are stored and hideDialog(1) is
 * called. action reads those fields when it gets id 1, which is the same id passed to hideDialog.
 */
package dialer.icall.icallscreen.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dialer.icall.icallscreen.custom.ViewAddFavorites;
import dialer.icall.icallscreen.item.BaseItem;
import dialer.icall.icallscreen.item.ItemFavorites;
import dialer.icall.icallscreen.item.ItemPhone;

import java.util.ArrayList;

public class DialogAddFavorites extends BaseDialogIOS {
    private DialogFavoResult addFavoResult;
    private BaseItem baseItem;
    private ItemPhone itemPhone;
    private int type;

    @Override
    public void action(int id) {
        // Only id 1 builds a favourite: id, name and photo come from baseItem, with a one-element
        // list holding the picked phone and its type.
        if (id == 1) {
            ArrayList<ItemPhone> itemPhones = new ArrayList<>();
            itemPhones.add(itemPhone);
            addFavoResult.resultFavo(new ItemFavorites(baseItem.getId(), baseItem.getName(), baseItem.getPhoto(), itemPhones, type));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewAddFavorites addFavo = new ViewAddFavorites(getContext());
        addFavo.setBaseItem(baseItem, new ViewAddFavorites.AddFavoResult() {
            @Override
            public void onResultFavo(BaseItem item, ItemPhone itemPhone, int type) {
                // Stored before hideDialog(1) because action reads itemPhone and type when it
                // handles id 1.
                DialogAddFavorites.this.itemPhone = itemPhone;
                DialogAddFavorites.this.type = type;
                hideDialog(1);
            }
        });
        contentLayout.addView(addFavo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected DialogAddFavorites() {
        super(null);
    }

    public interface DialogFavoResult {
        void resultFavo(ItemFavorites result);
    }
}
