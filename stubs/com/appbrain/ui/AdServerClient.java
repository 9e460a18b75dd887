// Stand-in for the ad server, which is an outside service and is not rebuilt here.
package com.appbrain.ui;

import android.content.Context;

import com.appbrain.proto.AdListRequest;
import com.appbrain.proto.AdListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the ad server: answers from a small fixed list of apps with weights, narrowed to
 * the package names that contain the query when there is one.
 */
class AdServerClient {
    private static final String[] APPS = {
        "com.example.chess", "com.example.weather", "com.example.notes", "com.example.chat",
    };
    private static final int[] WEIGHTS = { 4, 3, 2, 1 };

    /** The shared client; package-private so tests can put in a failing one. */
    static AdServerClient instance;

    AdServerClient() {
    }

    static synchronized AdServerClient getInstance(Context context) {
        if (instance == null) {
            instance = new AdServerClient();
        }
        return instance;
    }

    AdListResponse fetchAdList(AdListRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().toLowerCase(Locale.ROOT);
        List<Integer> matches = new ArrayList<Integer>();
        for (int i = 0; i < APPS.length; i++) {
            if (APPS[i].contains(query)) {
                matches.add(i);
            }
        }
        String[] names = new String[matches.size()];
        int[] weights = new int[matches.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = APPS[matches.get(i)];
            weights[i] = WEIGHTS[matches.get(i)];
        }
        return new AdListResponse(names, weights);
    }
}
