package com.mingle.twine.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a report on a user: the reason, sub-reason and category picked, and any text typed.
 */
public class ReportUser {
    @SerializedName("reporter_id")
    private final int reporterId;
    @SerializedName("user_id")
    private final int userId;
    private final String category;
    private final String report;
    @SerializedName("sub_report")
    private final String subReport;
    @SerializedName("free_text")
    private final String freeText;

    public ReportUser(int reporterId, int userId, String category, String report, String subReport,
                      String freeText) {
        this.reporterId = reporterId;
        this.userId = userId;
        this.category = category;
        this.report = report;
        this.subReport = subReport;
        this.freeText = freeText;
    }
}
