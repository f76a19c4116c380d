/*
 * Marks an a_2 frame source that can also be written to a Parcel.
 */
package frame;

import android.os.Parcelable;

public interface ParcelableFrameSource extends Parcelable, com.microblink.blinkid.entities.recognizers.framegrabber.a_2 { }
