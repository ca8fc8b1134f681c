/*
 * Keeps a local, time-limited record of which vote ids were cast in each promo voting, keyed by
 * voting name and numeric voting id, through the inherited get and put with the PromoVoting store
 * name. Each record holds a list of ids and an absolute expiry time in epoch milliseconds. The
 * three write methods differ only in how they treat an existing record: one replaces the list, one
 * restarts it once expired, and one always appends. clearCache reads the menu configuration and
 * deletes stored keys whose voting name no longer appears in any sub-menu.
 */
package com.renleria.tntclub.screens.promo_voting.repository;

import com.renleria.tntclub.base.repository.BasePersistWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.SubMenu;
import com.renleria.tntclub.utils.LocaleUtils;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;

public class PromoVotingPersistWorker extends BasePersistWorker {

    private static final String VOTING_DB_NAME = "PromoVoting";
    /**
     * Key pattern is name then id, e.g. votingName "spring" and votingId 7 give
     * "PromoVoting_spring_id_7"; clearCache depends on the name sitting between the first and
     * second underscore.
     */
    private static final String VOTING_IDS_KEY = "PromoVoting_%1$s_id_%2$d";
    private static final String VOTING_RESPONSE_KEY = "PromoVoting_%1$s_Response";

    private final ConfigRepository configRepository;

    PromoVotingPersistWorker(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    /**
     * Replaces any stored record with one holding only voteId; timeToInvalidate is milliseconds
     * added to the current time, e.g. 3600000 sets a deadline one hour from now.
     */
    public final void setVoteId(long voteId, String votingName, long votingId, long timeToInvalidate) {
        String votingKey = getVotingIdsKey(votingName, votingId);
        CacheForPromoVotingModel model = new CacheForPromoVotingModel();
        model.setVoteIds(new ArrayList<>());
        model.getVoteIds().add(voteId);
        model.setInvalidateTime(System.currentTimeMillis() + timeToInvalidate);
        put(votingKey, model, VOTING_DB_NAME);
    }

    public final void addVoteId(long voteId, String votingName, long votingId, long timeToInvalidate) {
        String votingKey = getVotingIdsKey(votingName, votingId);
        CacheForPromoVotingModel model = (CacheForPromoVotingModel) get(votingKey, VOTING_DB_NAME);
        if (model != null) {
            // An expired record is dropped so the list starts over, e.g. a stored deadline of 1000
            // and a current time of 1500 leave only the new voteId.
            if (System.currentTimeMillis() > model.getInvalidateTime()) {
                model = null;
            }
        }
        if (model == null) {
            model = new CacheForPromoVotingModel();
            model.setVoteIds(new ArrayList<>());
        }
        model.getVoteIds().add(voteId);
        // The deadline moves forward on every add, so the record lives as long as votes keep
        // arriving within timeToInvalidate of each other.
        model.setInvalidateTime(System.currentTimeMillis() + timeToInvalidate);
        put(votingKey, model, VOTING_DB_NAME);
    }

    /**
     * Unlike addVoteId, this never checks expiry: earlier ids are kept even past the deadline, and
     * the deadline is reset.
     */
    public final void addVoteIdWithTimeReset(long voteId, String votingName, long votingId, long timeToInvalidate) {
        String votingKey = getVotingIdsKey(votingName, votingId);
        CacheForPromoVotingModel model = (CacheForPromoVotingModel) get(votingKey, VOTING_DB_NAME);
        if (model == null) {
            model = new CacheForPromoVotingModel();
            model.setVoteIds(new ArrayList<>());
        }
        model.getVoteIds().add(voteId);
        model.setInvalidateTime(System.currentTimeMillis() + timeToInvalidate);
        put(votingKey, model, VOTING_DB_NAME);
    }

    public final void clearCache() {
        Config config = configRepository.getConfig();
        ArrayList<String> strings = new ArrayList<>();
        // Collects every non-blank voting name from the sub-menus; menus with no sub-menu list are
        // skipped.
        for (Menu menu : config.getMenu()) {
            if (menu.getSubMenu() != null) {
                for (SubMenu subMenu : menu.getSubMenu()) {
                    if (subMenu.getVotingName() != null)
                        if (!subMenu.getVotingName().trim().isEmpty()) {
                            strings.add(subMenu.getVotingName());
                        }
                }
            }
        }

        Book book = Paper.book("PromoVoting");
        for (String s : book.getAllKeys()) {
            try {
                String[] split = s.split("_");
                // "PromoVoting_spring_id_7" splits to [PromoVoting, spring, id, 7], so it is kept
                // only while "spring" is still configured; a key with no underscore throws here,
                // and the empty catch leaves that key in place.
                if (!strings.contains(split[1])) {
                    book.delete(s);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * A fixed locale makes the formatted id independent of the device's default locale, so the
     * same voting always maps to the same key.
     */
    private String getVotingIdsKey(String votingName, long votingId) {
        return String.format(LocaleUtils.getRusLocale(), VOTING_IDS_KEY, votingName, votingId);
    }
}
