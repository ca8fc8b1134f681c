/*
 * Holds one group of settings as plain getters and setters with no validation or defaults. The
 * settings are a start value, terms, promo code, rules and buy page links, a feed link, an alias
 * map, a black list, a cache-reset flag and a rating page size. Fields are package-private, so
 * classes in this package can also read or write them directly.
 */
package fm.finch.model;

import java.util.HashMap;

public class Rexona {
	/**
	 * The setter stores the caller's array reference and the getter returns it as is, so changes
	 * to the array on either side are shared.
	 */
	String[] blackList;
	String start;
	String terms;
	HashMap<String, String> aliasHashMap;
	String rexonaFeedLink;
	String promoCode;
	String rulesPage;
	String buyRexonaPage;
	/**
	 * Until set, this is false and ratingPageSize is 0, while the string, array and map fields are
	 * null.
	 */
	boolean resetWeeksCache;
	int ratingPageSize;

	public void setStart(String start) {
		this.start = start;
	}

	public String getStart(){
		return start;
	}

	public void setResetWeeksCache(boolean resetWeeksCache) {
		this.resetWeeksCache = resetWeeksCache;
	}

	public boolean isResetWeeksCache(){
		return resetWeeksCache;
	}

	public void setBlackList(String[] blackList) {
		this.blackList = blackList;
	}

	public String[] getBlackList(){
		return blackList;
	}

	public int getRatingPageSize() {
		return ratingPageSize;
	}

	public void setRatingPageSize(int ratingPageSize) {
		this.ratingPageSize = ratingPageSize;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public String getRulesPage() {
		return rulesPage;
	}

	public void setRulesPage(String rulesPage) {
		this.rulesPage = rulesPage;
	}

	public String getBuyRexonaPage() {
		return buyRexonaPage;
	}

	public void setBuyRexonaPage(String buyRexonaPage) {
		this.buyRexonaPage = buyRexonaPage;
	}

	public HashMap<String, String> getAliasHashMap() {
		return aliasHashMap;
	}

	public void setAliasHashMap(HashMap<String, String> aliasHashMap) {
		this.aliasHashMap = aliasHashMap;
	}

	public String getRexonaFeedLink() {
		return rexonaFeedLink;
	}

	public void setRexonaFeedLink(String rexonaFeedLink) {
		this.rexonaFeedLink = rexonaFeedLink;
	}
}
