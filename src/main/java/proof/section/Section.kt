/*
 * Parcelable marker type for sections outside the sealed BaseSection tree, such as
 * CustomsStampSection.
 */
package proof.section

import android.os.Parcelable

interface Section : Parcelable
