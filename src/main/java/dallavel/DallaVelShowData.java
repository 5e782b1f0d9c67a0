/*
 * Value holder for an icon, title, invite text and agree text, with field-by-field equality, a
 * matching hash and a readable toString. agreeText is the only field not passed to ParamChecks,
 * and it is the only field hashCode treats as possibly null.
 */
package dallavel;


import util.ParamChecks;

import kotlin.jvm.internal.Intrinsics;

public final class DallaVelShowData {

    public final String icon;

    public final String title;

    public final String inviteText;

    public final String agreeText;

    public DallaVelShowData(String icon, String title, String inviteText, String agreeText) {

        // icon, title and inviteText are each checked together with their name, and agreeText is
        // left out.
        ParamChecks.checkPairs(
                icon, "icon",
                title, "title",
                inviteText, "inviteText");

        this.icon = icon;
        this.title = title;
        this.inviteText = inviteText;
        this.agreeText = agreeText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DallaVelShowData)) {
            return false;
        }

        DallaVelShowData o = (DallaVelShowData) other;

        // Intrinsics.areEqual compares with equals and treats two nulls as equal; fields are
        // compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.icon, o.icon)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.inviteText, o.inviteText)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.agreeText, o.agreeText)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Chains with multiplier 31: ((icon*31 + title)*31 + inviteText)*31 + agreeText, and a
        // null agreeText adds 0; with every hash equal to 1 this gives 30784, or 30783 when
        // agreeText is null.
        int result = icon.hashCode() * 31;
        int withTitle = (result + title.hashCode()) * 31;
        int withInviteText = (withTitle + inviteText.hashCode()) * 31;
        return (agreeText == null ? 0 : agreeText.hashCode()) + withInviteText;
    }

    @Override
    public String toString() {
        // A null agreeText appears as the text null, e.g. DallaVelShowData(icon=a, title=b,
        // inviteText=c, agreeText=null).
        return new StringBuilder("DallaVelShowData(icon=")
                .append(icon)
                .append(", title=")
                .append(title)
                .append(", inviteText=")
                .append(inviteText)
                .append(", agreeText=").append(agreeText).append(')').toString();
    }
}
