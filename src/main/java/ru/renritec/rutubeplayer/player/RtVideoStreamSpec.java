package ru.renritec.rutubeplayer.player;

import ru.renritec.rutubeplayer.model.RtStreamProtocol;

/** The stream to play, as the options give it: its URL, protocol and, for DRM DASH, the licence token. */
public class RtVideoStreamSpec {
    private final String url;
    private final RtStreamProtocol protocol;
    private final String drmToken;

    public RtVideoStreamSpec(String url, RtStreamProtocol protocol, String drmToken) {
        this.url = url;
        this.protocol = protocol;
        this.drmToken = drmToken;
    }

    public RtVideoStreamSpec(String url, RtStreamProtocol protocol) {
        this(url, protocol, null);
    }

    public String getUrl() { return url; }

    public RtStreamProtocol getProtocol() { return protocol; }

    public String getDrmToken() { return drmToken; }
}
