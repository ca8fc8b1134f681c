/*
 * Holds the details of one game: ids, poster data and aspect ratio, title, genres, descriptions,
 * ratings, prices, an update date and an Android URL. GameResponse$$Parcelable, in the same
 * package, reads and writes these protected fields directly. Every field has a getter, and only
 * fullDescriptionShown can also be changed through a setter.
 */
package com.renleria.tntclub.domain.games.models;

public class GameResponse {

    protected String gameId;
    protected String posterId;
    protected String posterBase64Preview;
    protected String title;
    protected String genres;
    protected String ratingAndroid;
    protected String pgRating;
    protected String pgRatingAndroid;
    protected String priceAndroid;
    protected String dateUpdate;
    protected String price;
    protected String urlAndroid;
    protected String shortDescription;
    protected String fullDescription;
    /**
     * Because it has a setter, this flag can change after the object is built. The parcel carries
     * its current value as 1 or 0, so that value survives a write and read.
     */
    protected boolean fullDescriptionShown;
    protected float posterAspectRatio;

    public String getGameId() {
        return gameId;
    }

    public String getPosterId() {
        return posterId;
    }

    public String getPosterBase64Preview() {
        return posterBase64Preview;
    }

    public String getTitle() {
        return title;
    }

    public String getGenres() {
        return genres;
    }

    public String getRatingAndroid() {
        return ratingAndroid;
    }

    public String getPgRating() {
        return pgRating;
    }

    public String getPgRatingAndroid() {
        return pgRatingAndroid;
    }

    public String getPriceAndroid() {
        return priceAndroid;
    }

    public String getDateUpdate() {
        return dateUpdate;
    }

    public String getPrice() {
        return price;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public boolean isFullDescriptionShown() {
        return fullDescriptionShown;
    }

    public void setFullDescriptionShown(boolean fullDescriptionShown) {
        this.fullDescriptionShown = fullDescriptionShown;
    }

    public float getPosterAspectRatio() {
        return posterAspectRatio;
    }
}
