/*
 * The Gson shape of one feed page: a list of FeedUser and a Paging holder whose nextPage comes
 * from the JSON key next_page; callers read both through getters.
 */
package com.mingle.twine.models.response;

import com.google.gson.annotations.SerializedName;
import com.mingle.twine.models.FeedUser;

import java.util.ArrayList;

/**
 * One page of feed users; paging.nextPage is null on the last page.
 */
public class FeedUserResponse {
    private ArrayList<FeedUser> feeds = new ArrayList<>();
    /**
     * Both fields start non-null, so a response built by its constructor has an empty list and a
     * Paging whose nextPage is null, which reads as the last page.
     */
    private Paging paging = new Paging();

    public ArrayList<FeedUser> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<FeedUser> feeds) {
        this.feeds = feeds;
    }

    public Paging getPaging() {
        return paging;
    }

    public static class Paging {
        /**
         * Paging has no setter, so nextPage is filled only when Gson reads the next_page key.
         */
        @SerializedName("next_page")
        private String nextPage;

        public String getNextPage() {
            return nextPage;
        }
    }
}
