/*
 * Callbacks Feedback_Manager uses to report each outcome of a feedback submission.
 */
package com.lannorel.android.Feedback;

public interface FeedbackResponseListener {

    void onFeedbackresponseReceived();
    void onFeedbackResponseFailed();
    void onSessionOutResponseReceived();
    void onfeedbackErrorresponse();
}
