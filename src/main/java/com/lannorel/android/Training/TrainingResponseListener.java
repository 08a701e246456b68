package com.lannorel.android.Training;

/**
 * TrainingManager picks one of these per reply, by ReasonCode or transport failure.
 */
public interface TrainingResponseListener {

    void onTrainingResponseReceived();
    void onTrainingResponseFailed();
    void onSessionOutResponseReceived();
    void onTrainingErrorresponse();
}
