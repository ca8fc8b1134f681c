/*
 * Wraps a default meter built from the context and forwards every call to it. Because
 * getTransferListener hands out this object, data sources report their transfers here. Each of the
 * four transfer callbacks passes them on unchanged, so the estimate read back comes from the inner
 * meter alone.
 */
package ru.renritec.rutubeplayer.player.upstream;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/** The player's bandwidth meter: ExoPlayer's default estimate, readable by the listeners as bitrateEstimate. */
public class RtBandwidthMeter implements BandwidthMeter, TransferListener {
    private final DefaultBandwidthMeter meter;

    public RtBandwidthMeter(Context context) {
        // Built with the builder's default settings; nothing here overrides them.
        meter = new DefaultBandwidthMeter.Builder(context).build();
    }

    /** The estimated bandwidth in bits per second. */
    @Override
    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Nullable
    @Override
    public TransferListener getTransferListener() {
        // Returning this routes transfer events through the forwarding methods below before they
        // reach the inner meter.
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        // Listeners are registered on the inner meter, so its estimate events reach them directly.
        meter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        meter.removeEventListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        // Each chunk of bytes is passed on as counted, with the same source and spec.
        meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(source, dataSpec, isNetwork);
    }
}
