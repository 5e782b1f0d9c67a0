package com.meta.android.bobtail.core.feedback;

/**
 * A feedback reason the user reports on an ad: its code and its text, as DislikeView reports the
 * same tip-offs (5505 to 5507).
 */
public enum FeedbackReason {
    SHOW_AD_INDUCE(5505, "举报：诱导点击"),
    SHOW_AD_VULGAR(5506, "举报：内容低俗"),
    SHOW_AD_FAKE(5507, "举报：虚假欺诈");

    private final int code;
    private final String desc;

    FeedbackReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
