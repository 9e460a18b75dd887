package com.appbrain.proto;

/**
 * The apps the server offers, each with a weight for the random pick.
 */
public final class AdListResponse {
    private final String[] packageNames;
    private final int[] weights;

    public AdListResponse(String[] packageNames, int[] weights) {
        // Both arrays must be non-null and weights at least as long as packageNames; the copies
        // keep later caller changes out.
        this.packageNames = packageNames.clone();
        this.weights = weights.clone();
    }

    public int getAppCount() {
        return packageNames.length;
    }

    public String getPackageName(int i) {
        return packageNames[i];
    }

    public int getWeight(int i) {
        return weights[i];
    }
}
