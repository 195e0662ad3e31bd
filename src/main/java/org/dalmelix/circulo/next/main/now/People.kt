/*
 * Carries one person's row data and makes it Parcelable so it can travel as an Intent extra;
 * status is an Int meant to match the Status constants. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package org.dalmelix.circulo.next.main.now

import android.os.Parcel
import android.os.Parcelable

data class People(
    val name: String,
    val status: Int,
    val commentCount: Int,
    val isUnread: Boolean,
    val isUrgent: Boolean,
    val lastCommentTime: Long
) : Parcelable {
    /**
     * Booleans come back from ints, with any nonzero value meaning true; the !! throws if name
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeInt(commentCount)
        parcel.writeInt(if (isUnread) 1 else 0)
        parcel.writeInt(if (isUrgent) 1 else 0)
        parcel.writeLong(lastCommentTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "People(name='$name', status=$status, commentCount=$commentCount, isUnread=$isUnread, " +
                "isUrgent=$isUrgent, lastCommentTime=$lastCommentTime)"
    }

    companion object CREATOR : Parcelable.Creator<People> {
        override fun createFromParcel(parcel: Parcel): People {
            return People(parcel)
        }

        override fun newArray(size: Int): Array<People?> {
            return arrayOfNulls(size)
        }
    }


}
