package dialer.icall.icallscreen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Take the full size offered by the parent instead of keeping the video's aspect ratio.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw measure specs are passed as sizes; this relies on the parent giving exact specs.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
