/*
 * Sealed parcelable root, extended here by PieCounterSection and StepsSection.
 */
package proof.section

import android.os.Parcelable

sealed class BaseSection : Parcelable
