/*
 * Fetches a theme list from the server stored in MyShare and shows it in a two-column grid. On
 * apply it either previews a theme at once or first downloads its video into the internal themes
 * folder. A theme whose <name>.mp4 already exists locally is listed with that file path instead of
 * the server links. A finished download replaces its row the same way, so later applies find the
 * local copy.
 */
package dialer.icall.icallscreen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.Ion;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.adapter.AdapterThemes;
import dialer.icall.icallscreen.async.DownloadGif;
import dialer.icall.icallscreen.dialog.LoadingDialog;
import dialer.icall.icallscreen.item.ItemTheme;
import dialer.icall.icallscreen.utils.MyShare;

import java.io.File;
import java.util.ArrayList;

/**
 * Background videos from the theme server. A theme already in the app's files opens its preview;
 * another is downloaded first.
 */
public class VideoActivity extends BaseAct implements AdapterThemes.ThemeResult {
    private final ArrayList<ItemTheme> arr = new ArrayList<>();
    private AdapterThemes adapterThemes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        RecyclerView rvTheme = findViewById(R.id.rv_theme);
        rvTheme.setLayoutManager(new GridLayoutManager(this, 2));
        adapterThemes = new AdapterThemes(arr, this);
        rvTheme.setAdapter(adapterThemes);
        loadThemes();
    }

    /**
     * mkdirs does nothing when the folder exists, so each caller gets the folder, created on
     * demand.
     */
    private File folder() {
        File folder = new File(getFilesDir(), "themes");
        folder.mkdirs();
        return folder;
    }

    /**
     * The server's themes.json lists name, thumb and link, the last two relative to the server's
     * base URL. A theme whose video is already downloaded gets an empty thumb and its local path.
     */
    private void loadThemes() {
        // Paths are joined by plain concatenation, so the stored base must end with a slash for
        // "themes.json" and the relative thumb and link paths to resolve under it.
        String server = MyShare.getThemeServer(this);
        Ion.with(this).load(server + "themes.json").asString().setCallback((e, json) -> {
            if (e != null) {
                Toast.makeText(this, "Error loading themes, please check the network connection", Toast.LENGTH_SHORT).show();
                return;
            }
            // Rows are appended to arr, not replaced, giving one entry per theme from this single
            // load.
            ArrayList<ItemTheme> themes = new Gson().fromJson(json, new TypeToken<ArrayList<ItemTheme>>() {
            }.getType());
            File folder = folder();
            for (ItemTheme theme : themes) {
                // A theme counts as downloaded only when <name>.mp4 exists in the themes folder.
                File file = new File(folder, theme.getName() + ".mp4");
                if (file.exists()) {
                    arr.add(new ItemTheme(theme.getName(), "", file.getPath()));
                } else {
                    arr.add(new ItemTheme(theme.getName(), server + theme.getThumb(), server + theme.getLink()));
                }
            }
            adapterThemes.notifyDataSetChanged();
        });
    }

    @Override
    public void onApply(int i, String status) {
        ItemTheme theme = arr.get(i);
        // When the status string equals the install text, the link is shown directly and nothing
        // is downloaded.
        if (status.equals(getString(R.string.install))) {
            showTheme(theme.getLink());
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The download target is the themes folder plus the theme name, and progress text goes to
        // the loading dialog.
        new DownloadGif().download(this, theme.getLink(), folder().getPath(), theme.getName(), new DownloadGif.DownloadResult() {
            @Override
            public void result(String path) {
                loadingDialog.cancel();
                // An empty path ends with only the dialog closed; a non-empty one swaps the row
                // for a local entry, refreshes just that row and opens the preview.
                if (!path.isEmpty()) {
                    arr.set(i, new ItemTheme(theme.getName(), "", path));
                    adapterThemes.notifyItemChanged(i);
                    showTheme(path);
                }
            }

            @Override
            public void progress(String progress) {
                loadingDialog.setText(progress);
            }
        });
    }

    private void showTheme(String path) {
        startActivity(new Intent(this, ShowActivity.class).putExtra("data", path));
    }
}
