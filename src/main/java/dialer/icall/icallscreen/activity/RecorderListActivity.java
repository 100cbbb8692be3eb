/*
 * Lists the audio files in the app's external Recordings folder, sorted by last-modified time, and
 * shares the list object with AdapterRecorder so both see the same items. load rebuilds the list
 * from disk; it runs on start and after each delete. setChoose keeps the adapter's mode and the
 * Choose, Cancel and Delete buttons in step. Tapped recordings are played or sent through content
 * URIs that carry a read grant.
 */
package dialer.icall.icallscreen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.adapter.AdapterRecorder;
import dialer.icall.icallscreen.databinding.ActivityRecorderListBinding;
import dialer.icall.icallscreen.dialog.DialogRecordSel;
import dialer.icall.icallscreen.item.ItemRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The audio files of the app's Recordings folder, newest first. A tap offers play or export;
 * Choose selects rows for Delete, and Cancel leaves the selection.
 */
public class RecorderListActivity extends BaseAct implements AdapterRecorder.RecorderClick {
    /**
     * Extensions are matched after lowercasing, so "Call.MP3" counts as mp3.
     */
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "amr", "wav", "ogg", "3gp");
    public ActivityRecorderListBinding binding;
    private final ArrayList<ItemRecorder> arr = new ArrayList<>();
    private AdapterRecorder adapterRecorder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecorderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapterRecorder = new AdapterRecorder(arr, this);
        binding.rv.setAdapter(adapterRecorder);
        binding.tvChoose.setOnClickListener(v -> setChoose(true));
        binding.tvCancel.setOnClickListener(v -> setChoose(false));
        // Deletes every chosen file, then leaves choose mode, which clears the flags, then reloads
        // from disk so the rows match the files that remain.
        binding.tvDel.setOnClickListener(v -> {
            for (ItemRecorder item : arr) {
                if (item.isChoose()) {
                    new File(item.getData()).delete();
                }
            }
            setChoose(false);
            load();
        });
        load();
    }

    private void load() {
        arr.clear();
        File[] files = getExternalFilesDir("Recordings").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // The extension is everything after the last dot; a name with no dot yields the
                // whole name, so only a name equal to a listed extension would match.
                if (AUDIO.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                    // FileProvider needs a provider declared with this authority whose paths cover
                    // the Recordings folder; otherwise it throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    arr.add(new ItemRecorder(file.getPath(), name, "", uri.toString(), file.length(), file.lastModified(), 0));
                }
            }
        }
        // The arguments are swapped to sort in descending order, newest file first.
        arr.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        adapterRecorder.notifyDataSetChanged();
        // With no recordings the empty text shows and Choose is hidden, so choose mode cannot be
        // entered on an empty list.
        binding.tvEmpty.setVisibility(arr.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvChoose.setVisibility(arr.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setChoose(boolean choose) {
        adapterRecorder.setChoose(choose);
        binding.tvChoose.setVisibility(choose ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(choose ? View.VISIBLE : View.GONE);
        binding.tvDel.setVisibility(choose ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecorderClick(ItemRecorder itemRecorder) {
        Uri uri = Uri.parse(itemRecorder.getUri());
        new DialogRecordSel(this, new DialogRecordSel.SelResult() {
            @Override
            public void onExportFile() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("audio/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, itemRecorder.getName()));
            }

            @Override
            public void onPlay() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "audio/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        }).show();
    }
}
