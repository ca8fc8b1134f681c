package ru.renritec.rutubeapi.network.vast.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/** A Tracking pixel of a linear creative: the event it is for and its URL. */
@Root(strict = false)
public class VastTracking {

    @Attribute(name = "event", required = false)
    public String type;

    @Text(required = false)
    public String url;
}
