/*
 * Maps an inline VAST ad with Simple XML: impression and error URLs sit directly under the ad,
 * while extensions and creatives are read from inside their Extensions and Creatives wrapper
 * elements. Extensions can be looked up by their type attribute, ignoring case. impressions,
 * extensions and creatives start as empty lists, so lookups over extensions work when the element
 * is absent.
 */
package ru.renritec.rutubeapi.network.vast.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class VastInlineAd {

    @ElementList(entry = "Impression", inline = true, required = false)
    public ArrayList<String> impressions = new ArrayList<>();

    @ElementList(entry = "Error", inline = true, required = false)
    public ArrayList<String> errors;

    @ElementList(entry = "Extension", inline = true, required = false)
    @Path("Extensions")
    public ArrayList<VastExtension> extensions = new ArrayList<>();

    @ElementList(entry = "Creative", inline = true, required = false)
    @Path("Creatives")
    public List<VastCreative> creatives = new ArrayList<>();

    /**
     * Returns null for a null type and otherwise a new list, possibly empty, of every extension
     * whose type matches ignoring case, in document order; an extension with a null type never
     * matches.
     */
    private List<VastExtension> findExtensions(String extensionType) {
        if (extensionType == null) return null;
        ArrayList<VastExtension> exts = new ArrayList<>();
        for (VastExtension ext : extensions) {
            if (extensionType.equalsIgnoreCase(ext.type)) {
                exts.add(ext);
            }
        }
        return exts;
    }

    /**
     * Gives the first matching extension in document order, or null when the type is null or
     * nothing matches, so callers need only one null check.
     */
    public VastExtension findExtension(String extensionType) {
        List<VastExtension> exts = findExtensions(extensionType);
        if (exts == null || exts.size() == 0) {
            return null;
        }
        return exts.get(0);
    }
}
