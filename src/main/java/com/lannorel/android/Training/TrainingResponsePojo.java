/*
 * Holds the training reply as Gson reads it, with the field names as the JSON keys: a ReasonCode,
 * a Reason and the TrainingDtls rows.
 */
package com.lannorel.android.Training;

public class TrainingResponsePojo {
    /**
     * Boxed, so a reply without ReasonCode leaves it null rather than 0.
     */
    private Integer ReasonCode;
    private String Reason;
    private TrainingDtls[] TrainingDtls;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public TrainingDtls[] getTrainingDtls() {
        return TrainingDtls;
    }

    public void setTrainingDtls(TrainingDtls[] TrainingDtls) {
        this.TrainingDtls = TrainingDtls;
    }
}
