/*
 * Defines the shop feature's navigation targets for the Cicerone router. Each nested type is a
 * SupportAppScreen that either builds a fragment (shop lists, release screens, dialogs) or, for
 * addresses, builds an activity intent from a context. Constructor arguments are the only state,
 * and getFragment or getActivityIntent passes them to the target's factory on each call. Every
 * screen is also Parcelable: it writes exactly those arguments to a Parcel, and its CREATOR reads
 * them back in the same order. Screens that take arguments compare and hash by those arguments, so
 * two screens built with the same values count as equal.
 */
package com.renleria.tntclub.featureshop.navigation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.featureshop.dialog.DialogContent
import com.renleria.tntclub.featureshop.dialog.TntShopDialog
import com.renleria.tntclub.featureshop.screens.address.ShopAddressActivity
import com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment
import com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment
import com.renleria.tntclub.featureshop.screens.invite.fragments.InviteFragment
import com.renleria.tntclub.featureshop.screens.invite.fragments.ReleaseInviteFragment
import com.renleria.tntclub.featureshop.screens.posters.fragments.PosterActorsFragment
import com.renleria.tntclub.featureshop.screens.posters.fragments.PosterSearchActorFragment
import com.renleria.tntclub.featureshop.screens.posters.fragments.PostersFragment
import com.renleria.tntclub.featureshop.screens.posters.fragments.ReleasePosterFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen
import com.renleria.tntclub.featureshop.screens.address.ShopAddressActivity.Companion.createIntentEdit
import com.renleria.tntclub.featureshop.screens.address.ShopAddressActivity.Companion.createIntentNew

/**
 * Acts only as a namespace with no state of its own; callers refer to nested screens such as
 * Screens.Invites or Screens.DialogByKey(...).
 */
class Screens {

    //Navigation
    object Invites : SupportAppScreen(), Parcelable {
        /**
         * A new fragment is built on every call, while the screen itself is one stateless
         * singleton shared by every navigation to Invites.
         */
        override fun getFragment(): Fragment = InviteFragment.newInstance()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written 1 is only a marker for createFromParcel, where any non-zero value brings
            // back the singleton.
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<Invites> = object : Parcelable.Creator<Invites> {
                override fun createFromParcel(parcel: Parcel): Invites? {
                    // Returns the existing singleton rather than a new instance, so identity
                    // comparisons still hold after a parcel round trip; a 0 read yields null.
                    return if (parcel.readInt() != 0) Invites else null
                }

                override fun newArray(size: Int): Array<Invites?> = arrayOfNulls(size)
            }
    }

    //Navigation
    object Coupons : SupportAppScreen(), Parcelable {
        override fun getFragment(): Fragment = CouponsFragment.newInstance()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same marker scheme as Invites: writing 1 here lets createFromParcel hand back the
            // Coupons singleton.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

            @JvmField
            val CREATOR: Parcelable.Creator<Coupons> = object : Parcelable.Creator<Coupons> {
                override fun createFromParcel(parcel: Parcel): Coupons? {
                    return if (parcel.readInt() != 0) Coupons else null
                }

                override fun newArray(size: Int): Array<Coupons?> = arrayOfNulls(size)
            }
    }

    //Dialogs
    class DialogByKey(val dialogKey: DialogKey, val data: String? = null) : SupportAppScreen(), Parcelable {
        init {
            // The screen key comes from the enum name, so dialogs with different keys get
            // different screen keys. Two instances with the same key but different data share one
            // screen key, although equals below tells them apart.
            this.screenKey = dialogKey.name
        }

        /**
         * A null data is replaced by an empty string, so TntShopDialog.newInstance always receives
         * a non-null String.
         */
        override fun getFragment(): Fragment = TntShopDialog.newInstance(dialogKey, data ?: "")

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Write order must match createFromParcel: the key name first, then data. A null data
            // is written as a null string and read back as null.
            parcel.writeString(dialogKey.name)
            parcel.writeString(data)
        }

        override fun equals(other: Any?) = when {
            this === other -> true
            // Both the key and the nullable data must match; two null data values count as equal.
            other is DialogByKey -> this.dialogKey == other.dialogKey && this.data == other.data
            else -> false
        }

        override fun hashCode(): Int {
            var result = dialogKey.hashCode()
            // A null data adds 0. For example, if the key hashes to 7 and data is null, the result
            // is 31 * 7 + 0 = 217.
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DialogByKey(dialogKey=$dialogKey, data=$data)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DialogByKey> = object : Parcelable.Creator<DialogByKey> {
                // DialogKey.valueOf throws if the name read back matches no DialogKey constant, so
                // the stored name must still be a valid constant when the parcel is read.
                override fun createFromParcel(parcel: Parcel) = DialogByKey(
                        DialogKey.valueOf(parcel.readString()),
                        parcel.readString()
                )

                override fun newArray(size: Int): Array<DialogByKey?> = arrayOfNulls(size)
            }
        }
    }

    //Dialogs
    class DialogWithContent(val dialogContent: DialogContent) : SupportAppScreen(), Parcelable {
        /**
         * The whole DialogContent goes to the dialog unchanged, unlike DialogByKey, which sends
         * only a key and a string.
         */
        override fun getFragment(): Fragment = TntShopDialog.newInstance(dialogContent)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nothing else is written, so the parcel holds only DialogContent's own format, passed
            // with flags 0.
            dialogContent.writeToParcel(parcel, 0)
        }

        override fun equals(other: Any?) = when {
            this === other -> true
            other is DialogWithContent -> this.dialogContent == other.dialogContent
            else -> false
        }

        override fun hashCode(): Int {
            // Delegates entirely to DialogContent, which keeps the hash consistent with equals
            // above.
            return dialogContent.hashCode()
        }

        override fun toString(): String {
            return "DialogWithContent(dialogContent=$dialogContent)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DialogWithContent> = object : Parcelable.Creator<DialogWithContent> {
                // Fetches DialogContent's static CREATOR by reflection and lets it read back the
                // same bytes writeToParcel produced. getField throws NoSuchFieldException if
                // DialogContent has no public CREATOR field.
                override fun createFromParcel(parcel: Parcel) = DialogWithContent(
                        @Suppress("UNCHECKED_CAST") (DialogContent::class.java.getField("CREATOR").get(null) as Parcelable.Creator<DialogContent>).createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<DialogWithContent?> = arrayOfNulls(size)
            }
        }
    }

    //Navigation
    class PosterActors(private val posterId: Int) : SupportAppScreen(), Parcelable {

        /**
         * posterId is private, so the fragment factory and the parcel are the only places it
         * leaves this class.
         */
        override fun getFragment() = PosterActorsFragment.newInstance(posterId)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(posterId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PosterActors) return false

            if (posterId != other.posterId) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is the id itself, consistent with equals, which compares only posterId.
            return posterId
        }

        override fun toString(): String {
            return "PosterActors(posterId=$posterId)"
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PosterActors> = object : Parcelable.Creator<PosterActors> {
                override fun createFromParcel(parcel: Parcel): PosterActors {
                    // Reads the single int that writeToParcel wrote.
                    return PosterActors(parcel.readInt())
                }

                override fun newArray(size: Int): Array<PosterActors?> = arrayOfNulls(size)
            }
        }
    }

    //Navigation
    object Posters : SupportAppScreen(), Parcelable {
        override fun getFragment() = PostersFragment.newInstance()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Marker value read by createFromParcel to decide whether to return the Posters
            // singleton.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

            @JvmField
            val CREATOR: Parcelable.Creator<Posters> = object : Parcelable.Creator<Posters> {
                override fun createFromParcel(parcel: Parcel): Posters? {
                    // Any non-zero marker yields the shared Posters object; 0 yields null.
                    return if (parcel.readInt() != 0) Posters else null
                }

                override fun newArray(size: Int): Array<Posters?> = arrayOfNulls(size)
            }
    }

    //Navigation
    class ReleaseCouponByGroup(val groupId: Int) : SupportAppScreen(), Parcelable {
        /**
         * groupId is the only argument passed to CouponReleaseFragment.
         */
        override fun getFragment(): Fragment = CouponReleaseFragment.newInstance(groupId)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The parcel holds just groupId, which is read back by createFromParcel.
            parcel.writeInt(groupId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ReleaseCouponByGroup) return false

            if (groupId != other.groupId) return false

            return true
        }

        override fun hashCode(): Int {
            return groupId
        }

        override fun toString(): String {
            return "ReleaseCouponByGroup(groupId=$groupId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReleaseCouponByGroup> = object : Parcelable.Creator<ReleaseCouponByGroup> {
                override fun createFromParcel(parcel: Parcel): ReleaseCouponByGroup {
                    return ReleaseCouponByGroup(parcel.readInt())
                }

                override fun newArray(size: Int): Array<ReleaseCouponByGroup?> = arrayOfNulls(size)
            }
        }
    }

    //Navigation
    class ReleasePoster(private val projectId: Int, private val personId: Int) : SupportAppScreen(), Parcelable {

        override fun getFragment() = ReleasePosterFragment.newInstance(projectId, personId)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // projectId must be written before personId, because createFromParcel reads the two
            // ints in that same order.
            parcel.writeInt(projectId)
            parcel.writeInt(personId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ReleasePoster) return false

            if (projectId != other.projectId) return false
            if (personId != other.personId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = projectId
            // For example, projectId 2 and personId 5 give 31 * 2 + 5 = 67. Swapping the ids to 5
            // and 2 gives 157, so order affects the hash.
            result = 31 * result + personId
            return result
        }

        override fun toString(): String {
            return "ReleasePoster(projectId=$projectId, personId=$personId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReleasePoster> = object : Parcelable.Creator<ReleasePoster> {
                override fun createFromParcel(parcel: Parcel): ReleasePoster {
                    // Kotlin evaluates arguments left to right, so the first readInt becomes
                    // projectId and the second becomes personId.
                    return ReleasePoster(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<ReleasePoster?> = arrayOfNulls(size)
            }
        }
    }

    //Navigation
    class InviteRelease(val groupId: Int) : SupportAppScreen(), Parcelable {
        /**
         * groupId is forwarded to ReleaseInviteFragment on every call.
         */
        override fun getFragment(): Fragment = ReleaseInviteFragment.newInstance(groupId)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(groupId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is InviteRelease) return false

            if (groupId != other.groupId) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is groupId itself, matching equals, which compares only that field.
            return groupId
        }

        override fun toString(): String {
            return "InviteRelease(groupId=$groupId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InviteRelease> = object : Parcelable.Creator<InviteRelease> {
                override fun createFromParcel(parcel: Parcel): InviteRelease {
                    return InviteRelease(parcel.readInt())
                }

                override fun newArray(size: Int): Array<InviteRelease?> = arrayOfNulls(size)
            }
        }
    }

    //Navigation
    class SearchActor(val projectId: Int) : SupportAppScreen(), Parcelable {
        /**
         * projectId selects what PosterSearchActorFragment searches within.
         */
        override fun getFragment(): Fragment = PosterSearchActorFragment.newInstance(projectId)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(projectId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SearchActor) return false

            if (projectId != other.projectId) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash equals projectId, consistent with equals.
            return projectId
        }

        override fun toString(): String {
            return "SearchActor(projectId=$projectId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchActor> = object : Parcelable.Creator<SearchActor> {
                override fun createFromParcel(parcel: Parcel): SearchActor {
                    return SearchActor(parcel.readInt())
                }

                override fun newArray(size: Int): Array<SearchActor?> = arrayOfNulls(size)
            }
        }
    }

    //Activities
    class AddAddress : SupportAppScreen(), Parcelable {
        /**
         * With a null context this returns null; otherwise the createIntentNew extension on the
         * context builds the intent for a new address.
         */
        override fun getActivityIntent(context: Context?) = context?.let {
            it.createIntentNew()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only a marker; AddAddress carries no data.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddAddress> = object : Parcelable.Creator<AddAddress> {
                override fun createFromParcel(parcel: Parcel): AddAddress? {
                    // Builds a fresh instance on a non-zero marker and returns null on 0.
                    // AddAddress is a class, so each instance is distinct under the default
                    // equals.
                    return if (parcel.readInt() != 0) AddAddress() else null
                }

                override fun newArray(size: Int): Array<AddAddress?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    //Activities
    class EditAddress(val addressId: Int) : SupportAppScreen(), Parcelable {
        override fun getActivityIntent(context: Context?) = context?.let {
            // Returns null for a null context; otherwise createIntentEdit builds an intent
            // carrying addressId.
            it.createIntentEdit(addressId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // addressId is the only value stored and the first int read back.
            parcel.writeInt(addressId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditAddress> = object : Parcelable.Creator<EditAddress> {
                override fun createFromParcel(parcel: Parcel): EditAddress {
                    // Rebuilds the screen from the single stored addressId.
                    return EditAddress(parcel.readInt())
                }

                override fun newArray(size: Int): Array<EditAddress?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is EditAddress) return false

            // Two EditAddress screens are equal exactly when their address ids match.
            if (addressId != other.addressId) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is the id itself, matching equals.
            return addressId
        }

        override fun toString(): String {
            return "EditAddress(addressId=$addressId)"
        }
    }
}
