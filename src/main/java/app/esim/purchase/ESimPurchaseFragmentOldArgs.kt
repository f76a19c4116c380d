/*
 * Holds the two navigation arguments for an eSIM purchase screen and rebuilds them from a Bundle.
 * Either key missing, or a null plan, makes fromBundle throw.
 */
package app.esim.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import java.io.Serializable

data class ESimPurchaseFragmentOldArgs(
    val eSimId: String?,
    val dataPlanToPurchase: ESimDataPlanToPurchase
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESimPurchaseFragmentOldArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the plan
            // object with this app's classes.
            bundle.setClassLoader(ESimPurchaseFragmentOldArgs::class.java.classLoader)
            // Only the presence of the eSimId key is checked, so a key stored with a null value
            // gives a null eSimId.
            return ESimPurchaseFragmentOldArgs(
                if (bundle.containsKey("eSimId")) bundle.getString("eSimId")
                else throw IllegalArgumentException(
                    "Required argument \"eSimId\" is missing and does not have an android:defaultValue"
                ),
                if (!bundle.containsKey("dataPlanToPurchase")) {
                    throw IllegalArgumentException(
                        "Required argument \"dataPlanToPurchase\" is missing and " +
                            "does not have an android:defaultValue"
                    )
                } else if (!Parcelable::class.java.isAssignableFrom(ESimDataPlanToPurchase::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ESimDataPlanToPurchase::class.java)
                ) {
                    // This check looks only at the plan class and never at the bundle, so for a
                    // given build it either always passes or always throws.
                    throw UnsupportedOperationException(
                        "${ESimDataPlanToPurchase::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                } else bundle.get("dataPlanToPurchase") as ESimDataPlanToPurchase?
                    ?: throw IllegalArgumentException(
                        "Argument \"dataPlanToPurchase\" is marked as non-null but was passed a null value."
                    )
            )
        }
    }
}
