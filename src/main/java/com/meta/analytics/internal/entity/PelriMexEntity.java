package com.meta.analytics.internal.entity;

/**
 * One A/B experiment entry of the cached AB config, read by Gson: its value, the vid of its group,
 * whether the member joined the feature (has_join 1) and whether the member entered it today.
 */
public final class PelriMexEntity {
    private String val;
    private String vid = "";
    private int has_join;
    private boolean is_new_member_day;

    public String getVal() {
        return val;
    }

    public String getVid() {
        return vid;
    }

    public int getHas_join() {
        return has_join;
    }

    public boolean is_new_member_day() {
        return is_new_member_day;
    }

    @Override
    public String toString() {
        return "PelriMexEntity(val=" + val + ", vid=" + vid + ", has_join=" + has_join + ", is_new_member_day=" + is_new_member_day + ")";
    }
}
