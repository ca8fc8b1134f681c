/*
 * Stores voting data in the Paper book named Voting through BasePersistWorker's get and put. Whole
 * voting responses are kept under one key per voting name, and chosen vote ids under one key per
 * voting name and voting id. Each vote-id entry carries an invalidate time, and any read after
 * that time treats the entry as absent. clearCache uses the config menu to work out which voting
 * names are still listed and deletes the keys of all others.
 */
package com.renleria.repository.voting.voting;

import com.renleria.tntclub.base.repository.BasePersistWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.SubMenu;
import com.renleria.tntclub.domain.voting.models.VotingResponse;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VotingPersistWorker extends BasePersistWorker {
    private static final String VOTING_DB_NAME = "Voting";
    /**
     * These keys end in Response, which VotingRepositoryImpl.doLogout relies on to keep them while
     * it drops the vote-id keys.
     */
    private static final String VOTING_RESPONSE_KEY = "Voting_%1$s_Response";
    /**
     * With name quiz and id 7 this gives Voting_quiz_id_7, so the voting name sits between the
     * first two underscores, which is where clearCache reads it.
     */
    private static final String VOTING_IDS_KEY = "Voting_%1$s_id_%2$d";
    /**
     * Locale used to format every key; it is fixed so that keys come out the same whatever the
     * device's default locale, and it is created on first use.
     */
    private static Locale rusLocale;
    private final ConfigRepository configRepository;

    VotingPersistWorker(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    public static Locale getRusLocale() {
        if (rusLocale == null) {
            rusLocale = new Locale("ru");
        }
        return rusLocale;
    }

    /**
     * Appends to the stored list unless that list has expired, then moves the expiry to now plus
     * votingRetryTime.
     */
    public final void addVoteId(long chosenVoteId, String votingName, long votingId, long votingRetryTime) {
        CacheForVotingModel cacheForVotingModel;
        String votingIdsKey = getVotingIdsKey(votingName, votingId);
        CacheForVotingModel cachedModel = (CacheForVotingModel) get(votingIdsKey, VOTING_DB_NAME);
        // An expired entry is dropped here, so once time runs out the new id starts a fresh list:
        // stored ids [3] with an invalidate time in the past, plus 5, become [5].
        if (cachedModel == null || System.currentTimeMillis() <= cachedModel.getInvalidateTime()) {
            cacheForVotingModel = cachedModel;
        } else {
            cacheForVotingModel = null;
        }
        if (cacheForVotingModel == null) {
            cacheForVotingModel = new CacheForVotingModel();
            cacheForVotingModel.setVoteIds(new ArrayList());
        }
        cacheForVotingModel.getVoteIds().add(chosenVoteId);
        cacheForVotingModel.setInvalidateTime(System.currentTimeMillis() + votingRetryTime);
        put(votingIdsKey, cacheForVotingModel, VOTING_DB_NAME);
    }

    /**
     * Works like addVoteId but never checks expiry, so an expired list [3] plus 5 becomes [3, 5]
     * with a renewed invalidate time.
     */
    public final void addVoteIdWithTimeReset(long chosenVoteId, String votingName, long votingId, long votingRetryTime) {
        String votingIdsKey = getVotingIdsKey(votingName, votingId);
        CacheForVotingModel cache = (CacheForVotingModel) get(votingIdsKey, VOTING_DB_NAME);

        if (cache == null) {
            cache = new CacheForVotingModel();
            cache.setVoteIds(new ArrayList());
        }

        cache.getVoteIds().add(chosenVoteId);
        cache.setInvalidateTime(System.currentTimeMillis() + votingRetryTime);

        put(votingIdsKey, cache, VOTING_DB_NAME);
    }

    /**
     * Gathers every non-blank voting name from the config's submenus, then deletes each key in the
     * Voting book whose second underscore-separated part is not among them; response keys and
     * vote-id keys are both checked.
     */
    public final void clearCache() {
        Config config = configRepository.getConfig();
        List arrayList = new ArrayList();

        for (Menu menu : config.getMenu()) {
            if (menu.getSubMenu() != null) {
                for (SubMenu subMenu : menu.getSubMenu()) {
                    if (subMenu.getVotingName() != null) {
                        String votingName = subMenu.getVotingName();
                        if (!votingName .trim().isEmpty()) {
                            arrayList.add(subMenu.getVotingName());
                        }
                    }

                }
            }
        }

        Book book = Paper.book(VOTING_DB_NAME);
        for (String key : book.getAllKeys()) {
            try {
                // For both Voting_quiz_id_7 and Voting_quiz_Response this gives quiz.
                String votingName = key.split("_")[1];
                if(!arrayList.contains(votingName)) {
                    book.delete(key);
                }
            } catch (Exception e) {
                // keys that can't be parsed are left in place
            }
        }
    }

    /**
     * Returns an empty array, not null, when nothing is stored or the entry has expired.
     */
    public final long[] getVoteIds(String votingName, long votingId) {
        String votingIdsKey = getVotingIdsKey(votingName, votingId);
        CacheForVotingModel cacheForVotingModel = (CacheForVotingModel) get(votingIdsKey, VOTING_DB_NAME);

        // An entry counts as expired only strictly after its invalidate time, so it can still be
        // read at exactly that millisecond.
        if (cacheForVotingModel != null && System.currentTimeMillis() > cacheForVotingModel.getInvalidateTime()) {
            cacheForVotingModel = null;
        }

        if (cacheForVotingModel == null) {
            return new long[0];
        }

        long[] voteIds = new long[cacheForVotingModel.getVoteIds().size()];
        for (int i = 0; i < cacheForVotingModel.getVoteIds().size(); i++) {
            voteIds[i] = cacheForVotingModel.getVoteIds().get(i).longValue();
        }
        return voteIds;
    }

    /**
     * Looks up the same key that putVotingResponse builds; the key depends only on the name, so
     * one response is kept per voting name.
     */
    public final VotingResponse getVotingResponse(String votingName) {
        return (VotingResponse) get(String.format(getRusLocale(), VOTING_RESPONSE_KEY, votingName), VOTING_DB_NAME);
    }

    /**
     * The key is built from the response's own name, so that name must be set before saving, and
     * getVotingResponseSync sets it first.
     */
    public final void putVotingResponse(VotingResponse votingResponse) {
        put(String.format(getRusLocale(), VOTING_RESPONSE_KEY, votingResponse.getVotingName()), votingResponse, VOTING_DB_NAME);
    }

    /**
     * Replaces any stored list with this single id, whether or not the old list had expired.
     */
    public final void setVoteId(long chosenVoteId, String votingName, long votingId, long votingRetryTime) {
        String votingIdsKey = getVotingIdsKey(votingName, votingId);
        CacheForVotingModel cacheForVotingModel = new CacheForVotingModel();
        cacheForVotingModel.setVoteIds(new ArrayList());

        cacheForVotingModel.getVoteIds().add(chosenVoteId);
        cacheForVotingModel.setInvalidateTime(System.currentTimeMillis() + votingRetryTime);

        put(votingIdsKey, cacheForVotingModel, VOTING_DB_NAME);
    }

    public final void setVoteIds(long[] voteIds, String votingName, long votingId) {
        String votingIdsKey = getVotingIdsKey(votingName, votingId);
        CacheForVotingModel cacheForVotingModel = new CacheForVotingModel();
        cacheForVotingModel.setVoteIds(new ArrayList());

        for (long voteId : voteIds) {
            cacheForVotingModel.getVoteIds().add(voteId);
        }

        // currentTimeMillis can never exceed Long.MAX_VALUE, so ids written here never expire.
        cacheForVotingModel.setInvalidateTime(Long.MAX_VALUE);
        put(votingIdsKey, cacheForVotingModel, VOTING_DB_NAME);
    }

    private String getVotingIdsKey(String votingName, long votingId) {
        return String.format(getRusLocale(), VOTING_IDS_KEY, votingName, votingId);
    }
}
