package ru.renritec.rutubeapi.network.vast.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** One Ad of a VAST document: either an InLine ad or a Wrapper that points at another VAST. */
@Root(name = "Ad", strict = false)
public class VastAd {

    @Element(name = "InLine", required = false)
    public VastInlineAd inLine;

    @Element(name = "Wrapper", required = false)
    public VastWrapper wrapper;
}
