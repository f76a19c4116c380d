/*
 * Picks what to show for a customs location based on the travel type. A flight with coordinates
 * gets an embedded map preview. Car, train and boat get a tappable add-location item that reports
 * the chosen type through onClick. Anything else, including a null type, gets a disabled item.
 */
package claimdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.LatLng2
import com.brarorix.pie.resources.R
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

@Composable
fun CustomsLocationView(
    modifier: Modifier = Modifier,
    travelType: TravelTypeOption?,
    latLng: LatLng2? = null,
    onClick: (TravelTypeOption) -> Unit
) {
    Box(modifier) {
        when (travelType) {
            // Flight: show the location on a small embedded map
            TravelTypeOption.FLIGHT -> {
                // A flight without coordinates gets the same disabled item as the fallback branch,
                // so nothing here is tappable.
                if(latLng != null){

                    // The map takes the full width at a fixed 160 dp height, and tapping it opens
                    // a full-screen map dialog.
                    CustomsMapView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        latLng = latLng,
                    )

                }else{
                    ListItemView(
                        label = stringResource(R.string.now_use_your_current_location),
                        enabled = false,
                    )
                }
            }

            // Car, train and boat: let the user pick the location
            TravelTypeOption.CAR,
            TravelTypeOption.TRAIN,
            TravelTypeOption.BOAT -> {

                // In this branch travelType is smart-cast to non-null, so it can be passed
                // straight to onClick.
                ListItemView(
                    label = stringResource(R.string.add_location),
                    iconResId = R.drawable.ic_add_location,
                    onClick = {
                        onClick(travelType)
                    }
                )
            }

            // Fallback for other or missing travel types
            else -> {
                ListItemView(
                    label = stringResource(R.string.now_use_your_current_location),
                    enabled = false,
                )
            }
        }
    }
}
