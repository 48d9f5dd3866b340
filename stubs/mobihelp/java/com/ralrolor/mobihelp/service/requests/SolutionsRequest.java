// Stand-in for the support-desk SDK: what SolutionsSyncTask is asked for: a recent sync keeps
// stored solutions for 5 minutes, any other for a week.
package com.ralrolor.mobihelp.service.requests;

public class SolutionsRequest {

    private final boolean recentSync;

    public SolutionsRequest(boolean recentSync) {
        this.recentSync = recentSync;
    }

    public boolean isRecentSync() {
        return recentSync;
    }
}
