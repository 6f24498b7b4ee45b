/*
 * Drives one playback session. onCreate reads the extras and preferences, wires the controls and
 * calls loadStream, which fetches the quality list on a background thread and passes it to
 * startPlayer on the UI thread. startPlayer rebuilds the quality popup and reuses a single
 * SimpleExoPlayer, swapping its listener and media source, so loadStream can be called again for
 * another episode. Helper listeners and runnables read and write this state through the getters
 * and static accessors. The one player moves between the full-screen view and an overlay window,
 * and onDestroy releases it and removes the window.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import org.json.JSONObject;

/**
 * Plays the stream MediaActivity found (extras urlBase, isfilm, episodes, season, episode, url,
 * title) full screen in landscape. The stream's quality list is read from its master playlist or
 * mp4.json; other episodes of a series are opened through their player page in the hidden WebView,
 * whose VideoWebViewClient hands the stream request back to loadStream.
 */
public final class VideoPlayerActivity extends AppCompatActivity {
    /**
     * This request code ties onActivityResult to the overlay settings screen that
     * requestOverlayPermission opens.
     */
    private static final int OVERLAY_PERMISSION_REQUEST = 1;

    /**
     * Caches views by id; findCachedView fills it on first use. A missing id is stored as null and
     * looked up again on the next call.
     */
    private final HashMap<Integer, View> viewCache = new HashMap<>();
    /**
     * Created while the activity is constructed on the main thread, so its posts run there;
     * onDestroy clears every one of them.
     */
    private final Handler handler = new Handler();
    /**
     * A single HistorySaver instance, so others can post it on handler through getUpdateRunnable,
     * and onDestroy's clear removes it.
     */
    private final Runnable updateRunnable = new HistorySaver(this);
    /**
     * One client is reused for every quality list fetch.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Null until the first startPlayer, then kept across episodes; dispatchKeyEvent and onDestroy
     * check it for null.
     */
    private SimpleExoPlayer player;
    /**
     * The listener for the current stream, kept so startPlayer can remove it before adding the
     * next one.
     */
    private PlayerEventListener eventListener;
    /**
     * True when the current url contains mp4.json; it picks the progressive or the HLS source in
     * startPlayer.
     */
    private boolean mp4Json;
    /**
     * An index into the current quality list: read from "qualities" (default 2) and changed
     * through setQuality.
     */
    private int quality;
    /**
     * True for a film: the episode buttons and label are hidden, and no episode navigation is
     * wired.
     */
    private boolean film;
    /**
     * Read from "auto_play_next_video", default true; exposed through isAutoPlayNext.
     */
    private boolean autoPlayNext;
    /**
     * Counts from 1: taken from the extras, or 1 when absent; only episode changes afterwards,
     * through setEpisode.
     */
    private int season;
    private int episode;
    /**
     * The number of episodes from the "episodes" extra, 0 when absent.
     */
    private int episodeCount;
    /**
     * The title's player address, to which buildEpisodeUrl appends season and episode.
     */
    private String urlBase;
    /**
     * Both popup fields are replaced on every startPlayer to match the new stream's list.
     */
    private Menu menu;
    private PopupMenu qualityMenu;
    private InterstitialAd interstitialAd;
    /**
     * The "history" database, whose history_times table is created in onCreate and reached through
     * getDatabase.
     */
    private SQLiteDatabase database;
    /**
     * The overlay state is set by showFloating and read by onDestroy and the getters;
     * floatingShown also blocks a second window.
     */
    private WindowManager overlayWindowManager;
    private View floatingView;
    private boolean floatingShown;
    /**
     * Set by a remote seek and cleared 500 ms later, so any left or right events in between are
     * swallowed.
     */
    private boolean keyHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen in landscape; ClosePlayerClickListener restores both.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // The layout must be set before the first findCachedView, or every lookup returns null.
        setContentView(R.layout.activity_video_player);

        // The ad starts loading at once; the static getInterstitialAd gives other classes this
        // instance.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        Intent intent = getIntent();
        urlBase = intent.getStringExtra("urlBase");
        // A missing isfilm counts as a film, and a missing episodes count gives 0.
        film = intent.getBooleanExtra("isfilm", true);
        episodeCount = intent.getIntExtra("episodes", 0);
        // Season and episode come as strings, and only for a series.
        String seasonExtra = intent.getStringExtra("season");
        String episodeExtra = intent.getStringExtra("episode");
        // A value that is not a number makes parseInt throw NumberFormatException, which stops
        // onCreate.
        season = seasonExtra != null ? Integer.parseInt(seasonExtra) : 1;
        episode = episodeExtra != null ? Integer.parseInt(episodeExtra) : 1;
        String url = intent.getStringExtra("url");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default index 2 picks the third entry of the quality list.
        quality = prefs.getInt("qualities", 2);
        autoPlayNext = prefs.getBoolean("auto_play_next_video", true);

        // One row per title, episode and season: HistorySaver replaces it every 3 s.
        database = openOrCreateDatabase("history", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes this a no-op after the first run; the time column is stored as text.
        database.execSQL("CREATE TABLE IF NOT EXISTS history_times (url TEXT, episode TEXT, season TEXT, time TEXT, UNIQUE(url, episode, season))");

        ((TextView)findCachedView(ViewIds.title_media)).setText(intent.getStringExtra("title"));

        PlayerView playerView = (PlayerView)findCachedView(ViewIds.videoplayer);
        // The index is held in an IntRef so AspectRatioCoroutine can store the new value, and the
        // next click starts from it.
        Ref.IntRef ratio = new Ref.IntRef();
        ratio.element = prefs.getInt("aspect_ratio", 0);
        // For example, a stored 1 starts in fill mode, and any value other than 1 or 2 starts in
        // fit.
        playerView.setResizeMode(resizeMode(ratio.element));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findCachedView(ViewIds.aspect_ratio), new AspectRatioCoroutine(this, ratio, playerView));

        // Shared by the controller and both seek areas: 1 while the controls have just been shown.
        Ref.IntRef skipCounter = new Ref.IntRef();
        // All three listeners hold the same IntRef, so a change made by one is seen by the others.
        playerView.setControllerVisibilityListener(new ControlsVisibilityListener(skipCounter));
        findCachedView(ViewIds.fwd).setOnTouchListener(new SeekTouchListener(this, skipCounter));
        findCachedView(ViewIds.bwd).setOnTouchListener(new DoubleTapSeekListener(this, skipCounter));

        // Opens the popup that startPlayer builds; the button stays disabled until that popup
        // exists.
        findCachedView(ViewIds.qualities).setOnClickListener(new PopupMenuClickListener(this));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findCachedView(ViewIds.floating_app), new HideControlsCoroutine(this));
        findCachedView(ViewIds.close).setOnClickListener(new ClosePlayerClickListener(this));

        WebView webView = (WebView)findCachedView(ViewIds.webview);
        // The episode pages need scripts and DOM storage, since the injected scripts in
        // IframeSetupRunnable and IframeStartRunnable click through them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // An episode page's stream request ends in the same name (index.m3u8 or mp4.json) as this
        // stream; the page itself is on the same host, so the host alone would not tell them apart.
        VideoWebViewClient webViewClient = new VideoWebViewClient(this, Uri.parse(url).getLastPathSegment(), getResources());
        // This client watches the episode pages' requests and hands the matching stream to
        // loadStream.
        webView.setWebViewClient(webViewClient);

        // A film has no other episodes, so the episode buttons and the season and episode label
        // are hidden.
        if (film) {
            findCachedView(ViewIds.prev).setVisibility(View.GONE);
            findCachedView(ViewIds.next).setVisibility(View.GONE);
            findCachedView(ViewIds.episode_media).setVisibility(View.GONE);
        } else {
            ((TextView)findCachedView(ViewIds.episode_media)).setText(getText(R.string.season).toString() + " " + season + " " + getText(R.string.episode).toString() + " " + episode);
            // Until an episode page is opened, the stream from MediaActivity is the referer.
            ((ImageButton)findCachedView(ViewIds.prev)).setOnClickListener(new RewindClickListener(this, url));
            ((ImageButton)findCachedView(ViewIds.next)).setOnClickListener(new NextEpisodeClickListener(new PlayerSetupRunnable(webViewClient, url)));
        }
        // Quality and episode buttons stay off until startPlayer has a quality list.
        setControlsEnabled(false);
        // Starts the first fetch; playback begins only when its result reaches startPlayer.
        loadStream(url);
    }

    /**
     * Stops the episode page and plays url: its quality list is fetched in the background, then the
     * stored quality starts.
     */
    public void loadStream(String url) {
        ((WebView)findCachedView(ViewIds.webview)).loadUrl("about:blank");
        // Decided from the address alone: a url containing mp4.json is read as a JSON map, and
        // anything else as an HLS master playlist.
        mp4Json = url.contains("mp4.json");
        // Copied into a final local for the background lambda, so a later loadStream that changes
        // the field does not change how this answer is parsed.
        final boolean isMp4Json = mp4Json;
        // doAsync runs the block on a background thread, because the network call below blocks.
        AsyncKt.doAsync(this, context -> {
            ArrayList<String> qualities = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            // try-with-resources closes the response even when parsing throws.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                String body = response.body().string();
                if (isMp4Json) {
                    // {"360": "https://.../360.mp4", ...}
                    JSONObject json = new JSONObject(body);
                    // The i-th key becomes quality index i, so the key order fixes each quality's
                    // place in the menu.
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // For example, key 720 becomes the menu name 720p.
                        names.add(key + "p");
                        qualities.add(json.getString(key));
                    }
                } else {
                    // Each #EXT-X-STREAM-INF line is followed by its playlist's address.
                    String[] lines = body.split("\n");
                    // The loop stops one line before the end because each address is read from the
                    // following line, so a tag on the very last line is skipped.
                    for (int i = 0; i < lines.length - 1; i++) {
                        if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                            // For example, RESOLUTION=1280x720 gives 720p; an entry without
                            // RESOLUTION is numbered by position, 1, 2 and so on.
                            Matcher resolution = Pattern.compile("RESOLUTION=\\d+x(\\d+)").matcher(lines[i]);
                            names.add(resolution.find() ? resolution.group(1) + "p" : String.valueOf(names.size() + 1));
                            // A relative address is resolved against the master's url:
                            // 720/index.m3u8 next to a/index.m3u8 becomes a/720/index.m3u8, and an
                            // absolute address stays as it is.
                            qualities.add(new URL(new URL(url), lines[i + 1].trim()).toString());
                        }
                    }
                }
                // An answer with no stream entries is treated the same way as a failed request.
                if (qualities.isEmpty()) {
                    throw new IOException("No stream in the answer from " + url);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
                // Any failure is only logged and the block returns, so startPlayer is not called
                // for this url.
                return Unit.INSTANCE;
            }
            // uiThread runs the block on the main thread; anko skips it if the activity is no
            // longer held.
            AsyncKt.uiThread(context, activity -> {
                activity.startPlayer(url, qualities, names);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** Builds the quality popup for qualities and starts the stored quality. */
    private void startPlayer(String url, ArrayList<String> qualities, ArrayList<String> names) {
        // A fresh popup is built for each stream, since the quality list may differ.
        qualityMenu = new PopupMenu(this, findCachedView(ViewIds.qualities));
        menu = qualityMenu.getMenu();
        for (int i = 0; i < names.size(); i++) {
            // The item id and order are both i, so a clicked item's id is its index in qualities
            // and names.
            menu.add(0, i, i, names.get(i)).setCheckable(true);
        }
        // The stored index picks the checked item: the default 2 marks the third quality.
        menu.getItem(quality).setChecked(true);
        qualityMenu.setOnMenuItemClickListener(new QualityMenuListener(this, qualities));

        // The player is built only once; later streams reuse it, so the full-screen view stays
        // bound to it.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            ((PlayerView)findCachedView(ViewIds.videoplayer)).setPlayer(player);
        }
        // The old listener is removed first; otherwise listeners built for earlier streams would
        // also fire for this one.
        if (eventListener != null) {
            player.removeListener(eventListener);
        }
        // The new listener gets this stream's qualities and url.
        eventListener = new PlayerEventListener(this, qualities, url);
        player.addListener(eventListener);
        Uri uri = Uri.parse(qualities.get(quality));
        // An mp4 file plays through a progressive source, and an HLS playlist through an HLS
        // source.
        player.setMediaSource(mp4Json ? buildExtractorSource(uri) : buildHlsSource(uri));
        player.prepare();
        // With play-when-ready set, playback starts as soon as prepare has buffered enough.
        player.setPlayWhenReady(true);
        // The controls turn on only now, when the popup and the quality list exist.
        setControlsEnabled(true);
    }

    /**
     * Both source builders read through a DefaultDataSourceFactory whose user agent is built from
     * the app name.
     */
    public MediaSource buildHlsSource(Uri uri) {
        return new HlsMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * The static forwarders let other classes build a source through a given activity.
     */
    static MediaSource buildHlsSource(VideoPlayerActivity activity, Uri uri) {
        return activity.buildHlsSource(uri);
    }

    public MediaSource buildExtractorSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))).createMediaSource(MediaItem.fromUri(uri));
    }

    static MediaSource buildExtractorSource(VideoPlayerActivity activity, Uri uri) {
        return activity.buildExtractorSource(uri);
    }

    /** The player page of an episode: the title's player address with season and episode added. */
    public String buildEpisodeUrl(String urlBase, int season, int episode) {
        // Only "&" parameters are appended, so urlBase must already carry a query: x?id=5 with
        // season 2 and episode 3 gives x?id=5&season=2&episode=3.
        return urlBase + "&season=" + season + "&episode=" + episode;
    }

    /** Episode and quality buttons are off while another episode loads. */
    public void setControlsEnabled(boolean enabled) {
        findCachedView(ViewIds.prev).setEnabled(enabled);
        findCachedView(ViewIds.next).setEnabled(enabled);
        findCachedView(ViewIds.qualities).setEnabled(enabled);
    }

    /** 0 fit, 1 fill, 2 zoom. */
    private static int resizeMode(int ratio) {
        // Any value other than 1 or 2, including a stored 0, falls back to fit.
        switch (ratio) {
            case 1:
                return AspectRatioFrameLayout.RESIZE_MODE_FILL;
            case 2:
                return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
            default:
                return AspectRatioFrameLayout.RESIZE_MODE_FIT;
        }
    }

    /** Moves from ratio to the next of fit, fill and zoom, applies it and returns it. */
    public int applyAspectRatio(PlayerView playerView, int ratio) {
        // Wraps around: 0 goes to 1, 1 to 2, and 2 back to 0.
        int next = (ratio + 1) % 3;
        playerView.setResizeMode(resizeMode(next));
        return next;
    }

    /**
     * The color list is resolved against this activity's theme before it is set on the ripple.
     */
    public void setRippleColor(RippleDrawable ripple, int colorRes) {
        ripple.setColor(ContextCompat.getColorStateList(this, colorRes));
    }

    /**
     * On a remote, while the controls are hidden, left and right seek 10 s with that area's ripple
     * shown for 300 ms (ReflectiveCall ends it); KeyHandledResetRunnable allows the next seek 500 ms
     * later.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Right means forward; the next line handles left and every other key.
        boolean forward = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
        // Other keys, a player that does not exist yet, or visible controls all go to the normal
        // dispatch, so the D-pad can move focus among the controls.
        if ((!forward && event.getKeyCode() != KeyEvent.KEYCODE_DPAD_LEFT) || player == null || ((PlayerView)findCachedView(ViewIds.videoplayer)).isControllerVisible()) {
            return super.dispatchKeyEvent(event);
        }
        // Both the down and the up event of a press arrive here, so one press seeks once and its
        // up event, within 500 ms, is consumed without seeking again.
        if (!keyHandled) {
            keyHandled = true;
            // For example, at 60 s right seeks to 70 s and left to 50 s.
            player.seekTo(player.getCurrentPosition() + (forward ? 10000 : -10000));
            // The foreground ripple of the seek area that matches the direction.
            Drawable ripple = ((CardView)findCachedView(forward ? ViewIds.fwd : ViewIds.bwd)).getForeground();
            try {
                // setRippleActive is a hidden RippleDrawable method, so it is found and opened
                // through reflection; if that fails, the error is logged and the seek still
                // stands.
                Method setRippleActive = RippleDrawable.class.getDeclaredMethod("setRippleActive", boolean.class);
                setRippleActive.setAccessible(true);
                setRippleActive.invoke(ripple, true);
                // ReflectiveCall gets the same method and drawable so it can turn the ripple off
                // again.
                new Handler().postDelayed(new ReflectiveCall(setRippleActive, ripple), 300L);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // Posted whether or not the ripple worked, so the keys are never blocked for good.
            new Handler().postDelayed(new KeyHandledResetRunnable(this), 500L);
        }
        // Returning true consumes the event, so left and right do not also move focus.
        return true;
    }

    /** Moves playback into the overlay once drawing over other apps is allowed, else asks for it. */
    public void requestOverlayPermission() {
        // Before API 23 the permission is granted at install time, so no check is needed.
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
            showFloating();
        } else {
            // The package: uri opens this app's own entry in the settings list, and the answer
            // comes back through onActivityResult.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is read again instead of being taken from resultCode; if it is still
        // denied, nothing happens.
        if (requestCode == OVERLAY_PERMISSION_REQUEST && Settings.canDrawOverlays(this)) {
            showFloating();
        }
    }

    /**
     * Shows the 240x135 dp overlay window over other apps and moves the player into it. It follows a
     * drag; its exit button moves playback back (VideoPlayerSetupCoroutine).
     */
    private void showFloating() {
        // A second call while the window is up does nothing, so only one overlay is ever added.
        if (floatingShown) {
            return;
        }
        // Converts dp to pixels: at a density of 2.0 the window is 480x270 px.
        float density = getResources().getDisplayMetrics().density;
        int width = (int)(240 * density);
        int height = (int)(135 * density);
        // TYPE_APPLICATION_OVERLAY is required from API 26 and older versions use TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // TOP|LEFT makes params.x and params.y count from the screen's top-left corner, which is
        // what the drag listeners change.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        floatingView = LayoutInflater.from(this).inflate(R.layout.video_overlay, null);
        PlayerView overlayPlayer = (PlayerView)floatingView.findViewById(R.id.overlay_player);
        // Clickable, so the window takes the touch down and gets the moves of a drag.
        floatingView.setClickable(true);
        // The window and its player view both get drag listeners sharing the same params, so a
        // drag works whichever of them takes the touch.
        floatingView.setOnTouchListener(new VideoWindowDragListener(this, width, height, params));
        overlayPlayer.setOnTouchListener(new VideoOverlayDragListener(this, width, height, params));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(floatingView.findViewById(R.id.exit), new VideoPlayerSetupCoroutine(this, overlayPlayer));
        // Kept in a field so onDestroy, and others through getOverlayWindowManager, can remove the
        // window later.
        overlayWindowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        overlayWindowManager.addView(floatingView, params);
        // Detached first so the single player is never bound to two views at once.
        ((PlayerView)findCachedView(ViewIds.videoplayer)).setPlayer(null);
        overlayPlayer.setPlayer(player);
        // Set only after the window is added and the player has moved, so the early return above
        // guards a complete overlay.
        floatingShown = true;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending post on handler, the HistorySaver included, before the player is
        // released.
        handler.removeCallbacksAndMessages(null);
        if (floatingShown) {
            try {
                // removeView throws if the view is not attached; the exception is ignored so
                // onDestroy goes on to release the player.
                overlayWindowManager.removeView(floatingView);
            } catch (Exception ignored) {
            }
        }
        // player stays null when no quality list ever arrived.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /**
     * Returns the view for id, found once and then served from the cache; it returns null when the
     * layout has no such id.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public boolean isMp4Json() {
        return mp4Json;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public Handler getHandler() {
        return handler;
    }

    public Runnable getUpdateRunnable() {
        return updateRunnable;
    }

    public boolean isFilm() {
        return film;
    }

    public boolean isAutoPlayNext() {
        return autoPlayNext;
    }

    public int getSeason() {
        return season;
    }

    public int getEpisode() {
        return episode;
    }

    /**
     * Changes only the stored number; it neither reloads the stream nor updates the label.
     */
    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * Static access for other classes to the private quality popup.
     */
    static PopupMenu getQualityMenu(VideoPlayerActivity activity) {
        return activity.qualityMenu;
    }

    /**
     * Static access for other classes to the interstitial ad loaded in onCreate.
     */
    static InterstitialAd getInterstitialAd(VideoPlayerActivity activity) {
        return activity.interstitialAd;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public WindowManager getOverlayWindowManager() {
        return overlayWindowManager;
    }

    public View getFloatingView() {
        return floatingView;
    }

    public boolean isFloatingShown() {
        return floatingShown;
    }

    public void setFloatingShown(boolean floatingShown) {
        this.floatingShown = floatingShown;
    }

    public void setKeyHandled(boolean keyHandled) {
        this.keyHandled = keyHandled;
    }
}
