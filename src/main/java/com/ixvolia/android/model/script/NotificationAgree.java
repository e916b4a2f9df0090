/*
 * Holds three string fields, pushValue, mbrNo and aprTpCd, and defines text form, equality and
 * hashing over all three in that same order.
 */
package com.ixvolia.android.model.script;

import android.support.v4.media.b_2;

import vc.j_2;

public final class NotificationAgree {
    private String aprTpCd;
    private String mbrNo;
    private String pushValue;

    public final String getAprTpCd() {
        return this.aprTpCd;
    }

    public final String getMbrNo() {
        return this.mbrNo;
    }

    public final String getPushValue() {
        return this.pushValue;
    }

    @Override
    public final String toString() {
        String pushValue = this.pushValue;
        String mbrNo = this.mbrNo;
        String aprTpCd = this.aprTpCd;
        // The builder is filled up to the aprTpCd label, then b_2.m receives it along with aprTpCd
        // and the closing parenthesis.
        return b_2.m(new StringBuilder("NotificationAgree(pushValue=").append(pushValue).append(", mbrNo=")
                .append(mbrNo).append(", aprTpCd="), aprTpCd, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationAgree)) {
            return false;
        }
        NotificationAgree notificationAgree = (NotificationAgree) obj;
        // Fields are passed to j_2.b one pair at a time; the first pair it rejects returns false.
        if (!j_2.b(this.pushValue, notificationAgree.pushValue)) {
            return false;
        }
        if (!j_2.b(this.mbrNo, notificationAgree.mbrNo)) {
            return false;
        }
        if (j_2.b(this.aprTpCd, notificationAgree.aprTpCd)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hash codes as ((pushValue*31 + mbrNo)*31) + aprTpCd; with 1, a null mbrNo
        // and 2 this gives 961 + 2 = 963.
        int pushValueHash = this.pushValue.hashCode() * 31;
        String mbrNo = this.mbrNo;
        int mbrNoHash;
        // mbrNo alone gets a null check here; a null mbrNo contributes 0 to the sum.
        if (mbrNo == null) {
            mbrNoHash = 0;
        } else {
            mbrNoHash = mbrNo.hashCode();
        }
        return this.aprTpCd.hashCode() + ((pushValueHash + mbrNoHash) * 31);
    }
}
