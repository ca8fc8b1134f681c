/*
 * Holds one VAST Extension element bound by Simple XML, an optional type attribute plus its text,
 * with helpers that read that text as minutes and seconds, as URL-decoded UTF-8, or as a long.
 * parseTimeToSeconds and parseLong trim the text and return null on any exception, while
 * decodedString returns null only when the charset is unsupported.
 */
package ru.renritec.rutubeapi.network.vast.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(strict = false)
public class VastExtension {

    @Attribute(name = "type", required = false)
    public String type;

    @Text(required = false)
    public String content;


    /**
     * Парсим строки, вида "00:13:00"
     */
    public Long parseTimeToSeconds() {
        try {
            String[] dotCountStrings = content.trim().split(":");
            int seconds = Integer.parseInt(dotCountStrings[dotCountStrings.length - 1]);
            int minutes = Integer.parseInt(dotCountStrings[dotCountStrings.length - 2]);
            return (long) (minutes * 60 + seconds);
        } catch (Exception e) {
            return null;
        }

    }

    public String decodedString() {
        try {
            //there should be urlencoded data
            return URLDecoder.decode(content.trim(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public Long parseLong() {
        try {

            return Long.valueOf(content.trim());

        } catch (Exception e) {
            return null;
        }

    }
}
