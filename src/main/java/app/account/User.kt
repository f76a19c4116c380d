/*
 * Holds a user's profile and passes it across Android Parcel boundaries through a hand-written
 * Parcelable. writeToParcel writes the fields in a fixed order. Each nullable nested object gets
 * an int flag before it (0 absent, 1 present), and the proof list gets its size first.
 * CREATOR.createFromParcel reads everything back in exactly the same order. Adding or reordering a
 * field means changing both methods together.
 */
package app.account

import android.os.Parcel
import android.os.Parcelable
import app.proof.Proof
import app.wallet.model.PieWallet
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.user.Passport
import kotlinx.parcelize.parcelableCreator

data class User(
    val id: String,
    val email: String,
    val ssoProvider: SSOProvider?,
    val confirmed: Boolean,
    val pendingConfirmation: Boolean,
    val selfieUrl: String?,
    val passport: Passport?,
    val address: Address?,
    val currencyCode: String?,
    val proofs: List<Proof>,
    val payableAccount: PayableAccount?,
    val chargeableAccount: ChargeableAccount?,
    val pieWallet: PieWallet,
    val claimedOfferIds: List<String>,
) : Parcelable {
  // The chargeable account, but only when it is usable.
  fun getActiveChargeableAccount(): ChargeableAccount? {
    // A null account and an account whose usable is false both give null.
    return if (chargeableAccount?.usable == true) {
      chargeableAccount
    } else {
      null
    }
  }

  /**
   * No special contents such as file descriptors are flagged.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(email)
    // The provider is stored by its enum name and read back with valueOf, so renaming a constant
    // breaks reading older parcels.
    if (ssoProvider == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(ssoProvider.name)
    }
    // Booleans go as ints; the reader treats any nonzero value as true.
    out.writeInt(if (confirmed) 1 else 0)
    out.writeInt(if (pendingConfirmation) 1 else 0)
    // writeString accepts null, so selfieUrl and currencyCode need no presence flag.
    out.writeString(selfieUrl)

    if (passport == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      passport.writeToParcel(out, flags)
    }

    if (address == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      address.writeToParcel(out, flags)
    }

    out.writeString(currencyCode)

    // The count comes first so the reader knows how many proofs follow: two proofs write 2, then
    // each proof's data.
    out.writeInt(proofs.size)
    for (proof in proofs) {
      proof.writeToParcel(out, flags)
    }

    if (payableAccount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      payableAccount.writeToParcel(out, flags)
    }

    if (chargeableAccount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      chargeableAccount.writeToParcel(out, flags)
    }

    // pieWallet is non-null, so it is written with no flag and always read.
    pieWallet.writeToParcel(out, flags)

    out.writeStringList(claimedOfferIds)
  }

  companion object CREATOR : Parcelable.Creator<User> {
    override fun createFromParcel(parcel: Parcel): User {
      // id and email were written non-null; a null here means the read order no longer matches the
      // write order.
      val id = parcel.readString()!!
      val email = parcel.readString()!!
      // Mirrors the 0/1 flag written for ssoProvider; any nonzero value means present.
      val ssoProvider = if (parcel.readInt() == 0) {
        null
      } else {
        SSOProvider.valueOf(parcel.readString()!!)
      }
      val confirmed = parcel.readInt() != 0
      val pendingConfirmation = parcel.readInt() != 0
      val selfieUrl = parcel.readString()

      val passport = if (parcel.readInt() == 0) {
        null
      } else {
        Passport.CREATOR.createFromParcel(parcel)
      }

      val address = if (parcel.readInt() == 0) {
        null
      } else {
        // parcelableCreator returns the Parcelable creator for Address.
        parcelableCreator<Address>().createFromParcel(parcel)
      }

      val currencyCode = parcel.readString()

      val proofsSize = parcel.readInt()
      // Presized to the stored count; the loop reads exactly that many proofs.
      val proofs = ArrayList<Proof>(proofsSize)
      for (i in 0 until proofsSize) {
        proofs.add(Proof.CREATOR.createFromParcel(parcel))
      }

      val payableAccount = if (parcel.readInt() == 0) {
        null
      } else {
        parcelableCreator<PayableAccount>().createFromParcel(parcel)
      }

      val chargeableAccount = if (parcel.readInt() == 0) {
        null
      } else {
        parcelableCreator<ChargeableAccount>().createFromParcel(parcel)
      }

      val pieWallet = PieWallet.CREATOR.createFromParcel(parcel)

      // Reads the list written by writeStringList.
      val claimedOfferIds = parcel.createStringArrayList()!!

      return User(
        id = id,
        email = email,
        ssoProvider = ssoProvider,
        confirmed = confirmed,
        pendingConfirmation = pendingConfirmation,
        selfieUrl = selfieUrl,
        passport = passport,
        address = address,
        currencyCode = currencyCode,
        proofs = proofs,
        payableAccount = payableAccount,
        chargeableAccount = chargeableAccount,
        pieWallet = pieWallet,
        claimedOfferIds = claimedOfferIds,
      )
    }

    /**
     * Required by Parcelable.Creator; every slot starts null.
     */
    override fun newArray(size: Int): Array<User?> {
      return arrayOfNulls(size)
    }
  }
}
