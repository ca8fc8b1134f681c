/*
 * Wraps an ExoPlayer behind a small MediaPlayer-style API: the constructor builds the player with
 * an adaptive track selector, bandwidth meter and default load control, setDataSource turns a URL
 * and optional headers into a progressive media source, and prepare loads that source and attaches
 * the listener that turns player state changes into the prepared, completion and error callbacks.
 * Calls must run in that order, since prepare reads the source that setDataSource stores. Play,
 * pause and isPlaying all work through the player's playWhenReady flag, and the nested extractors
 * factory fixes which container formats can be parsed and turns on constant-bitrate seeking for
 * MP3.
 */
package com.renleria.tntclub.featureexoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExoMediaPlayer {

  /**
   * Created once in the constructor and shared by every method; once release has run it must not
   * be used again.
   */
  private final ExoPlayer player;
  /**
   * Null until setDataSource runs; replaced on each later call and read only by prepare.
   */
  private MediaSource mediaSource;
  private final Context context;
  /**
   * The three callbacks are read each time the player listener fires, so they may be set before or
   * after prepare; a null callback is simply skipped.
   */
  private MediaPlayer.OnPreparedListener onPreparedListener = null;
  private MediaPlayer.OnCompletionListener onCompletionListener = null;
  private MediaPlayer.OnErrorListener onErrorListener = null;
  /**
   * Last playback state seen by the listener. It starts at 0, which matches none of the
   * Player.STATE_* values (1 to 4), so the first reported state always counts as a change.
   */
  private int currentState;

  public ExoMediaPlayer(Context context) {
    this.context = context;
    // The bandwidth meter feeds measured throughput to AdaptiveTrackSelection, which the track
    // selector uses to pick among tracks of differing bitrate.
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
    DefaultLoadControl loadControl = new DefaultLoadControl();
    ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
    builder.setBandwidthMeter(bandwidthMeter);
    builder.setTrackSelector(trackSelector);
    builder.setLoadControl(loadControl);
    player = builder.build();
  }

  public void prepare() {
    // mediaSource comes from setDataSource, so that call must come first; a later setDataSource
    // only takes effect once prepare runs again.
    player.setMediaSource(mediaSource);
    player.prepare();
    // Each prepare call adds one more listener and none is removed, so with two calls every
    // callback below runs twice per event.
    player.addListener(new Player.Listener() {
      @Override
      public void onPlaybackStateChanged(int state) {
        // Only transitions are reported: for IDLE(1), BUFFERING(2), READY(3), BUFFERING(2),
        // READY(3), onPrepared fires at both READY steps because each follows a different state,
        // while a READY report directly after READY fires nothing.
        if (currentState != state) {
          switch (state) {
            case Player.STATE_READY:
              if (onPreparedListener != null) { onPreparedListener.onPrepared(); }
              break;
            case Player.STATE_ENDED:
              if (onCompletionListener != null) { onCompletionListener.onCompletion(); }
              break;
            case Player.STATE_IDLE:
            case Player.STATE_BUFFERING:
              break;
          }
        }
        // Stored after the switch so the comparison above always sees the previous state.
        currentState = state;
      }

      @Override
      public void onPlayerError(PlaybackException error) {
        if (onErrorListener != null && error != null) {
          onErrorListener.onError(error);
        }
      }

      // The remaining callbacks do nothing; only state changes and errors reach this wrapper's
      // callbacks.
      @Override
      public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

      @Override
      public void onAudioSessionIdChanged(int audioSessionId) {}

      @Override
      public void onAvailableCommandsChanged(Player.Commands availableCommands) {}

      @Override
      public void onCues(List cues) {}

      @Override
      public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

      @Override
      public void onDeviceVolumeChanged(int volume, boolean muted) {}

      @Override
      public void onEvents(Player player, Player.Events events) {}

      @Override
      public void onIsLoadingChanged(boolean isLoading) {}

      @Override
      public void onIsPlayingChanged(boolean isPlaying) {}

      @Override
      public void onLoadingChanged(boolean isLoading) {}

      @Override
      public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

      @Override
      public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

      @Override
      public void onMetadata(Metadata metadata) {}

      @Override
      public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

      @Override
      public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

      @Override
      public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

      @Override
      public void onPlayerErrorChanged(PlaybackException error) {}

      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

      @Override
      public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

      @Override
      public void onPositionDiscontinuity(int reason) {}

      @Override
      public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

      @Override
      public void onRenderedFirstFrame() {}

      @Override
      public void onRepeatModeChanged(int repeatMode) {}

      public void onSeekProcessed() {}

      @Override
      public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

      @Override
      public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

      @Override
      public void onSurfaceSizeChanged(int width, int height) {}

      @Override
      public void onTimelineChanged(Timeline timeline, int reason) {}

      @Override
      public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

      public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

      @Override
      public void onTracksChanged(Tracks tracks) {}

      @Override
      public void onVideoSizeChanged(VideoSize videoSize) {}

      @Override
      public void onVolumeChanged(float volume) {}
    });
  }

  public void setDataSource(String url, HashMap<String, String> headers) {
    // The user agent is built from the context and a fixed application-name string and sent with
    // every HTTP request.
    String userAgent = Util.getUserAgent(context, "yourApplicationName");
    DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
    dataSourceFactory.setUserAgent(userAgent);
    // Connect and read each time out after 8000 ms, that is 8 seconds.
    dataSourceFactory.setConnectTimeoutMs(8000);
    dataSourceFactory.setReadTimeoutMs(8000);
    // Allows redirects that switch between http and https, which the HTTP data source refuses by
    // default.
    dataSourceFactory.setAllowCrossProtocolRedirects(true);
    // headers may be null; when given, each entry is sent as a request property on every request
    // for this source.
    if (headers != null) {
      dataSourceFactory.setDefaultRequestProperties(headers);
    }
    // DefaultDataSource passes http and https URIs to the HTTP factory above and opens other
    // schemes, such as file or content URIs, itself.
    DefaultDataSource.Factory dataSourceFactoryDef = new DefaultDataSource.Factory(context, dataSourceFactory);
    ExtractorsFactory extractorsFactory = new SeekableExtractorsFactory();
    // A progressive source reads a single media file and probes it with the extractors below; it
    // does not handle adaptive manifests such as HLS or DASH.
    ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactoryDef, extractorsFactory);
    // Only builds the source; nothing is loaded until prepare hands it to the player.
    mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url)));
  }

  public int getCurrentPosition() {
    // The player reports milliseconds as a long; the int cast wraps for positions past
    // Integer.MAX_VALUE ms, about 24.8 days.
    return (int) player.getCurrentPosition();
  }

  public int getDuration() {
    long duration = player.getDuration();
    // C.TIME_UNSET, reported while the duration is still unknown, becomes -1; any other value is
    // milliseconds truncated to int.
    return duration == C.TIME_UNSET ? -1 : (int) duration;
  }

  public boolean isPlaying() {
    // Returns the play-when-ready flag, so it is true as soon as play has been called, even while
    // buffering or before the source is ready.
    return player.getPlayWhenReady();
  }

  public void pause() {
    // pause and play only flip playWhenReady; the position and loaded data stay as they are.
    player.setPlayWhenReady(false);
  }

  public void play() {
    player.setPlayWhenReady(true);
  }

  public void release() {
    // Frees the player's resources; every other method goes through the same player, so none may
    // be called afterwards.
    player.release();
  }

  public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
    this.onCompletionListener = onCompletionListener;
  }

  public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
    this.onErrorListener = onErrorListener;
  }

  public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
    this.onPreparedListener = onPreparedListener;
  }


  /**
   * Supplies the extractors the progressive source probes. The class list is built once per
   * process and shared by all instances, and its order is the order in which formats are tried.
   */
  private final static class SeekableExtractorsFactory implements ExtractorsFactory {
    private static ArrayList<Class<? extends Extractor>> defaultExtractorClasses;

    public SeekableExtractorsFactory() {
      // Locking on the DefaultExtractorsFactory class object makes concurrent first constructions
      // build the list once; the null check inside the lock skips the work on later constructions.
      synchronized (DefaultExtractorsFactory.class) {
        if (defaultExtractorClasses == null) {
          ArrayList<Class<? extends Extractor>> extractorClasses = new ArrayList<>();
          extractorClasses.add(MatroskaExtractor.class.asSubclass(Extractor.class));
          extractorClasses.add(FragmentedMp4Extractor.class.asSubclass(Extractor.class));
          extractorClasses.add(Mp4Extractor.class.asSubclass(Extractor.class));
          extractorClasses.add(Mp3Extractor.class.asSubclass(Extractor.class));
          extractorClasses.add(AdtsExtractor.class.asSubclass(Extractor.class));
          extractorClasses.add(Ac3Extractor.class.asSubclass(Extractor.class));
          extractorClasses.add(TsExtractor.class.asSubclass(Extractor.class));
          extractorClasses.add(FlvExtractor.class.asSubclass(Extractor.class));
          extractorClasses.add(OggExtractor.class.asSubclass(Extractor.class));
          extractorClasses.add(PsExtractor.class.asSubclass(Extractor.class));
          extractorClasses.add(WavExtractor.class.asSubclass(Extractor.class));
          // FLAC support is looked up by name so the code compiles without that extension; when
          // the class is absent the list has 11 entries, otherwise 12.
          try {
            extractorClasses.add(
                (Class<? extends Extractor>)
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                         .asSubclass(Extractor.class));
          } catch (ClassNotFoundException e) {
            // Optional FLAC extension is not bundled.
          }
          // Assigned only after the list is complete, so other constructors never see a partly
          // filled list.
          defaultExtractorClasses = extractorClasses;
        }
      }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
      return createExtractors();
    }

    public Extractor[] createExtractors() {
      // defaultExtractorClasses is set by the constructor, which always runs before this instance
      // method, so it is never null here. Each call makes fresh instances because an extractor
      // holds per-stream parsing state.
      Extractor[] extractors = new Extractor[defaultExtractorClasses.size()];
      for (int i = 0; i < extractors.length; i++) {
        try {
          extractors[i] = defaultExtractorClasses.get(i).getConstructor().newInstance();
          // The no-argument Mp3Extractor is discarded and replaced by one whose flag lets seeking
          // estimate byte offsets from a constant bitrate when the file has no seek table.
          if (extractors[i] instanceof Mp3Extractor) {
            // Replace the default Mp3Extractor with one that uses constant bitrate seeking.
            extractors[i] = new Mp3Extractor(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING);
          }
        } catch (Exception e) {
          // Any reflection failure aborts the whole array and is rethrown unchecked with its cause
          // attached.
          throw new IllegalStateException("Unexpected error creating default extractor", e);
        }
      }
      return extractors;
    }

  }
}
