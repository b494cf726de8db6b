package com.teldelix.aliyunplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;

/**
 * The app's video player view. There is no video decoder behind it: it shows the video's cover
 * as its surface, keeps the play state (states as in {@link IPlayer}), the position (advancing
 * with the clock while playing) and the duration (read from a local file's metadata, unknown
 * for remote sources), draws a thin progress line, and calls the listeners a real player would:
 * prepared after a source is set, completion at the end, error for a source without a uri or
 * cached file.
 * A tap on the view switches between playing and paused and reports the new state.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /** Told the player state after a tap on the view switched it. */
    public interface OnPlayerStateChangedListener {
        void onPlayerStateChanged(int state);
    }

    /**
     * Delay between position updates while playing, and the first delay after start, so the first
     * tick adds about 200 ms.
     */
    private static final long TICK_MS = 200L;

    private final ImageView coverView;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private UrlSource source;
    private String coverUri;
    private int playerState = IPlayer.idle;
    private long position;
    private long duration;
    private long lastTick;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private OnPlayerStateChangedListener onPlayStateBtnClickListener;

    /**
     * Runs every TICK_MS while started and adds the uptime elapsed since lastTick to position.
     * With a known duration it stops at the end and reports completion once, without rescheduling.
     * With duration 0 (remote source) it never completes and keeps ticking.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after pause or release stops here and does not reschedule
            // itself.
            if (playerState != IPlayer.started) {
                return;
            }
            // uptimeMillis does not advance in deep sleep, so time asleep is not counted as
            // played.
            long now = SystemClock.uptimeMillis();
            position += now - lastTick;
            lastTick = now;
            // The check is >= here but > in advance(). Reaching the end exactly completes here;
            // advance() only clamps and leaves completion to the tick.
            if (duration > 0 && position >= duration) {
                position = duration;
                playerState = IPlayer.completion;
                invalidate();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                return;
            }
            invalidate();
            postDelayed(this, TICK_MS);
        }
    };

    /**
     * Posted rather than run inline, so the prepared or error listener fires after setLocalSource
     * returns. The state check drops a run once the state has moved on.
     */
    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            if (source == null || playerState != IPlayer.initalized) {
                return;
            }
            // A source given only as a cached file plays from that file.
            String uri = TextUtils.isEmpty(source.getUri()) ? source.getCacheFilePath() : source.getUri();
            if (TextUtils.isEmpty(uri)) {
                playerState = IPlayer.error;
                if (onErrorListener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setMsg("no play url");
                    onErrorListener.onError(info);
                }
                return;
            }
            // 0 means unknown: no progress line is drawn and playback never completes by itself.
            duration = readDuration(uri);
            playerState = IPlayer.prepared;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressPaint.setColor(Color.WHITE);
        setOnClickListener(v -> switchPlayerState());
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayerStateChangedListener listener) {
        this.onPlayStateBtnClickListener = listener;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
        loadCover(coverUri);
    }

    /** Takes a new source and prepares it; the prepared listener is called once it is ready. */
    public void setLocalSource(UrlSource source) {
        // Cancel ticks and any pending prepare of the previous source, so they cannot fire for
        // this one.
        stopTicking();
        removeCallbacks(prepare);
        this.source = source;
        position = 0L;
        duration = 0L;
        if (source == null) {
            playerState = IPlayer.idle;
            invalidate();
            return;
        }
        // The source's cover is used only when no cover uri was set explicitly.
        if (TextUtils.isEmpty(coverUri) && !TextUtils.isEmpty(source.getCoverPath())) {
            loadCover(source.getCoverPath());
        }
        playerState = IPlayer.initalized;
        invalidate();
        post(prepare);
    }

    public void start() {
        // From completion, start plays from 0. From prepared, paused or stopped it resumes at
        // position. Any other state is ignored.
        if (playerState == IPlayer.completion) {
            position = 0L;
        } else if (playerState != IPlayer.prepared && playerState != IPlayer.paused
                && playerState != IPlayer.stopped) {
            return;
        }
        playerState = IPlayer.started;
        // Restart the clock so time spent paused or stopped is not counted.
        lastTick = SystemClock.uptimeMillis();
        // Drop any queued tick so that only one tick chain runs.
        removeCallbacks(tick);
        postDelayed(tick, TICK_MS);
        invalidate();
    }

    public void pause() {
        if (playerState != IPlayer.started) {
            return;
        }
        // Add the time played since the last tick before stopping, so the position is exact at the
        // pause.
        advance();
        stopTicking();
        playerState = IPlayer.paused;
        invalidate();
    }

    /** Plays again from the beginning. */
    public void replay() {
        // Needs a prepared source. Setting prepared lets start accept any later state.
        if (playerState == IPlayer.idle || playerState == IPlayer.initalized || playerState == IPlayer.error) {
            return;
        }
        stopTicking();
        position = 0L;
        playerState = IPlayer.prepared;
        start();
    }

    public void seekTo(int positionMs) {
        // Negative targets become 0, and targets past a known duration clamp to it: 90000 with
        // duration 60000 gives 60000. State is unchanged, so after a seek in completion, start
        // still plays from 0.
        long target = Math.max(0, positionMs);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        position = target;
        // Reset the clock so time before the seek is not added to the new position.
        lastTick = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Position in ms. */
    public long getCurrentPosition() {
        // Bring position up to date between ticks.
        if (playerState == IPlayer.started) {
            advance();
        }
        return position;
    }

    public int getPlayerState() {
        return playerState;
    }

    /** Stops playback and lets the source go; a new setLocalSource starts over. */
    public void release() {
        stopTicking();
        removeCallbacks(prepare);
        source = null;
        position = 0L;
        duration = 0L;
        playerState = IPlayer.idle;
        invalidate();
    }

    /** Release for good, when the screen goes away. */
    public void destroy() {
        release();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onPlayStateBtnClickListener = null;
    }

    /**
     * There is no full-screen mode to leave, so the view never keeps a key for itself: true tells
     * the screen to go on with its own handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    private void switchPlayerState() {
        if (playerState == IPlayer.started) {
            pause();
        } else if (playerState == IPlayer.paused || playerState == IPlayer.prepared
                || playerState == IPlayer.completion) {
            start();
        } else {
            return;
        }
        if (onPlayStateBtnClickListener != null) {
            onPlayStateBtnClickListener.onPlayerStateChanged(playerState);
        }
    }

    /**
     * Same step as the tick, but it only clamps to the end and never sets completion.
     */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        position += now - lastTick;
        lastTick = now;
        if (duration > 0 && position > duration) {
            position = duration;
        }
    }

    private void stopTicking() {
        removeCallbacks(tick);
    }

    private void loadCover(String uri) {
        if (TextUtils.isEmpty(uri)) {
            coverView.setImageDrawable(null);
            return;
        }
        try {
            Glide.with(this).load(uri).into(coverView);
        } catch (IllegalArgumentException e) {
            // The screen is already going away; the cover is not needed any more.
        }
    }

    /** Duration in ms of a local file; 0 (unknown) for remote sources or unreadable files. */
    private static long readDuration(String uri) {
        // Streams are not probed, so their duration stays 0.
        if (uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("rtmp://")) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric value makes parseLong throw NumberFormatException, which is caught
            // below and gives 0.
            return value == null ? 0L : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                // release() declares IOException on newer platform versions, hence the broad
                // catch.
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (duration <= 0 || playerState == IPlayer.idle || playerState == IPlayer.error) {
            return;
        }
        // The line is 2 dp high: density 3.0 gives 6 px along the bottom edge.
        float height = 2 * getResources().getDisplayMetrics().density;
        // The played fraction of the width, capped at 1: 30000 of 120000 ms on a 1080 px view
        // gives 270 px.
        float width = getWidth() * Math.min(1f, position / (float) duration);
        canvas.drawRect(0f, getHeight() - height, width, getHeight(), progressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pause so ticking stops while detached. The position is kept, and playback does not
        // resume on re-attach.
        if (playerState == IPlayer.started) {
            pause();
        }
        super.onDetachedFromWindow();
    }
}
