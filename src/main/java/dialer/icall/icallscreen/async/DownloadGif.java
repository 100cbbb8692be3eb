/*
 * Downloads a URL with Ion into path/name.mp4. It reports percentage progress on the UI thread,
 * then passes back the saved file path, or an empty string after showing an error toast.
 */
package dialer.icall.icallscreen.async;

import android.app.Activity;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;

import java.io.File;

public class DownloadGif {
    public void download(Activity activity, String url, String path, String name, DownloadResult downloadResult) {
        Ion.with(activity)
                .load(url).progress((downloaded, total) ->
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Integer percent from long arithmetic: 512 of 2048 bytes gives
                                // 51200 / 2048 = 25, shown as "25%".
                                downloadResult.progress(downloaded * 100 / total + "%");
                            }
                        }))
                .write(new File(path + "/" + name + ".mp4"))
                .setCallback((e, file) -> {
                    String savedPath = "";
                    if (e != null) {
                        Toast.makeText(activity, "Error downloading files, please check the path or network connection", Toast.LENGTH_SHORT).show();
                    } else {
                        savedPath = file.toString();
                    }

                    // Called on both outcomes; an empty path means the download failed.
                    downloadResult.result(savedPath);
                });
    }

    public interface DownloadResult {
        void result(String path);

        void progress(String progress);
    }
}
