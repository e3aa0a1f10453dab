package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How often other users blocked, flagged and reported this user; the meet screen compares the
 * counts with the channel's warning levels.
 */
public class WarningInfo implements Serializable {

    @SerializedName("block_count")
    private int blockCount;
    @SerializedName("flag_count")
    private int flagCount;
    @SerializedName("report_count")
    private int reportCount;

    public int getBlockCount() {
        return blockCount;
    }

    public int getFlagCount() {
        return flagCount;
    }

    public int getReportCount() {
        return reportCount;
    }
}
