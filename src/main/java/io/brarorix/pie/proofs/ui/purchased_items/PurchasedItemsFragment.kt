/*
 * Shows the purchased-items photo upload screen for one proof. Navigation arguments supply the
 * proof id and location to the base upload fragment, and the order id for loading the order's
 * receipt photos. Those photos are drawn next to the upload state, and the view's callbacks go to
 * the upload, capture error, back and settings handlers.
 */
package io.brarorix.pie.proofs.ui.purchased_items

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs
import app.core.GetOrderByIdUseCase
import app.model2.PhotoSource
import app.ui2.openAppDetailsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState
import purchaseditems.PurchasedItemsFragmentArgs
import purchaseditems.PurchasedItemsView2

class PurchasedItemsFragment : BasePhotosUploadFragment() {

  private val args: PurchasedItemsFragmentArgs by navArgs()
  private val getOrderById: GetOrderByIdUseCase by inject()

  override fun location(): Location? = args.location

  override fun getProofId(): String = args.proofId

  @Composable override fun renderContent(viewState: PhotosUploadViewState) {
    // Starts empty and is filled once the order lookup finishes, which then recomposes the view.
    val photos = remember {
      mutableStateOf(emptyList<PhotoSource>())
    }

    // Loads the order's existing photos off the main thread.
    LaunchedEffect(Unit) {
      // Keyed on Unit, the lookup runs once while this content stays composed, not on every
      // recomposition.
      withContext(Dispatchers.Default) {
        val order = getOrderById(args.orderId)
        // A missing order gives an empty list, so the view always receives a list.
        photos.value = order?.getReceiptImages().orEmpty()
      }
    }

    PurchasedItemsView2.render(
        viewState = viewState,
        receiptPhotos = photos.value,
        onPhotosCaptured = ::uploadPhotos,
        onPhotoCaptureError = ::showCaptureError,
        onBackClick = ::onBackPressed,
        onSettingsClick = this::openAppDetailsSettings
    )
  }
}
