// Stand-in for Play Games, which Maven Central does not serve: the leaderboards record every
// score submitted, by leaderboard, instead of sending it.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Games {
    public static class Leaderboards {
        public static final Map<String, List<Long>> SUBMITTED = new HashMap<String, List<Long>>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (!SUBMITTED.containsKey(leaderboardId)) {
                SUBMITTED.put(leaderboardId, new ArrayList<Long>());
            }
            SUBMITTED.get(leaderboardId).add(score);
        }
    }
}
