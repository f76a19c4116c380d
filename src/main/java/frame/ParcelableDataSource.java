/*
 * Marks a data.DataSource that can also be written to a Parcel.
 */
package frame;

import android.os.Parcelable;

public interface ParcelableDataSource extends data.DataSource, Parcelable
{
}
