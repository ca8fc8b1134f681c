/*
 * Maps one VAST MediaFile element with Simple XML: the element text becomes the URL and its
 * attributes fill the other fields.
 */
package ru.renritec.rutubeapi.network.vast.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/** A MediaFile: its URL (the element text), MIME type, API framework and size. */
@Root(strict = false)
public class VastMediaFile {

    @Text(required = false)
    public String url;

    @Attribute(name = "type", required = false)
    public String contentType;

    @Attribute(name = "apiFramework", required = false)
    public String apiFramework;

    /**
     * Boxed Integer, so a missing width, height or bitrate attribute reads as null rather than 0.
     */
    @Attribute(name = "width", required = false)
    public Integer width;

    @Attribute(name = "height", required = false)
    public Integer height;

    @Attribute(name = "bitrate", required = false)
    public Integer bitrate;
}
