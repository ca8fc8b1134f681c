package ru.renritec.rutubeapi.network.vast.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** A Wrapper ad: the same impressions, errors, extensions and creatives as an InLine ad, plus the URI of the wrapped VAST. */
@Root(strict = false)
public class VastWrapper extends VastInlineAd {

    @Element(name = "VASTAdTagURI", required = false)
    public String wrappedUri;
}
