/*
 * Pairs an optional label with an optional MenuEnumSection and writes the Parcelable code by hand.
 * writeToParcel writes the label, then a 0 or 1 flag, then the section name only when the flag is
 * 1. Creator reads these values back in the same order, so the two must stay in step.
 */
package com.mileren.kim.app.parental_menu.legals

import android.os.Parcel
import android.os.Parcelable

import com.mileren.kim.app.parental_menu.MenuEnumSection

data class Legal(var label: String?, var legalsEnumSection: MenuEnumSection?) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(this.label)
        if (this.legalsEnumSection == null) {
            // A flag of 0 marks a null section, and nothing else follows it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.legalsEnumSection!!.name)
        }

    }
    class Creator : Parcelable.Creator<Legal>
    {
        override fun createFromParcel(parcel: Parcel): Legal {

            return Legal(parcel.readString(),
                if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name is no longer a
                // constant.
                MenuEnumSection.valueOf(
                    parcel.readString()!!)
            })

        }

        override fun newArray(size: Int): Array<out Legal?> {
            return arrayOfNulls(size)

        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Legal> = Creator()
    }
}
