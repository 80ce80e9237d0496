// Stands in for the NodeMedia player SDK's player (cn.nodemedia, not on the registries): plays the
// stream URL with Android's MediaPlayer and tells the delegate the SDK's events.
package cn.nodemedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

/** Plays a video URL on a NodePlayerView. */
public class NodePlayer {
    private MediaPlayer mediaPlayer;
    private NodePlayerView view;
    private String url = "";
    private NodePlayerDelegate delegate;
    private boolean playing;

    public NodePlayer(Context context) {
    }

    public void setPlayerView(NodePlayerView view) {
        this.view = view;
    }

    public void setInputUrl(String url) {
        this.url = url;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts (or resumes) playing: the stream is buffered first (1101), then plays (1102). */
    public int start() {
        playing = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
            return 0;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            Surface surface = view == null ? null : view.getHolder().getSurface();
            if (surface != null && surface.isValid()) mp.setDisplay(view.getHolder());
            if (playing) mp.start();
            event(1102);
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) event(1101);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) event(1102);
            return false;
        });
        mediaPlayer.setOnCompletionListener(mp -> event(1103));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            event(1005);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            event(1101);
        } catch (Exception e) {
            event(1005);
        }
        return 0;
    }

    public int pause() {
        playing = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        return 0;
    }

    public int stop() {
        release();
        return 0;
    }

    public void release() {
        playing = false;
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    private void event(int code) {
        if (delegate != null) delegate.onEventCallback(this, code, "");
    }
}
