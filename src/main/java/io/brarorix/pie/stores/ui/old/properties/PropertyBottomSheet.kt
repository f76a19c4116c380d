/*
 * Shows one property in a bottom sheet inside this CoordinatorLayout: category, name, description,
 * address, a featured offer and rows of store images. setData fills the views and compares the
 * property id with the last one shown. That check decides whether to reset the sheet and show a
 * progress indicator while the images load. The image adapter hides the indicator through
 * onPhotoLoadFinished, and that callback is emptied on detach. The sheet starts hidden.
 */
package io.brarorix.pie.stores.ui.old.properties

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import category.iconResFor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import property.model.Property
import property.model.StoreImage
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.databinding.ViewPropertyBottomSheetBinding
import java.util.Locale
import app.model2.Category
import app.store.images.StoreImageAdapter
import app.store.images.StoreImageItem
import app.store.images.addressLine
import app.ui2.getDrawableOrNull
import app.ui2.inflater

class PropertyBottomSheet(
    context: Context, 
    attributeSet: AttributeSet?
) : CoordinatorLayout(context, attributeSet) {
    
    private val binding = ViewPropertyBottomSheetBinding.inflate(inflater(), this, true)
    /**
     * BottomSheetBehavior.from needs bottomSheetLayout to carry a BottomSheetBehavior in its
     * layout params, otherwise it throws IllegalArgumentException.
     */
    private val sheetBehavior: BottomSheetBehavior<NestedScrollView> = BottomSheetBehavior.from(binding.bottomSheetLayout)

    private val propertyImage = StoreImageAdapter().apply {
        onPhotoLoadFinished = this@PropertyBottomSheet::onPhotoLoadFinished
    }
    
    /**
     * Holds the property from the previous setData call, or null before the first; setStorageItems
     * reads it before it is replaced.
     */
    private var currentProperty: Property? = null

    init {
        setupImagesList()
        collapse()
    }

    // State 5 is hidden
    fun collapse() {
        sheetBehavior.state = 5
    }

    /**
     * True only while the sheet is in the same state that collapse() sets.
     */
    fun isCollapsed() = sheetBehavior.state == 5

    private fun setupImagesList() {
        binding.storeImagesRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.storeImagesRecycler.adapter = propertyImage
    }

    fun setData(
        property: Property,
        onOfferDetailsClicked: (Offer) -> Unit,
        onClaimOfferClicked: (Offer) -> Unit
    ) = with(binding) {
        categoryText.text = property.category?.name.orEmpty()
        property.category?.color?.let { color ->
            categoryText.setTextColor(Color.parseColor(color))
        }
        bindCategoryImage(property.category)
        nameText.text = property.name
        descriptionText.isVisible = !property.description.isNullOrBlank()
        descriptionText.text = property.description
        val addressLine = property.addressLine()
        addressText.isVisible = !addressLine.isBlank()
        addressText.text = addressLine
        addressContainer.setOnClickListener { onAddressClick(property) }
        offerSection.bind(property.featuredOffer, onOfferDetailsClicked, onClaimOfferClicked)
        imagesContainer.isGone = property.storeImages.isEmpty()
        // Must run before currentProperty is reassigned on the next line, so that the id check
        // compares against the previously shown property.
        setStorageItems(property)
        currentProperty = property
    }

    private fun bindCategoryImage(category: Category?) = with(binding) {
        val drawable = context.getDrawableOrNull(category?.let { iconResFor(it) })
        categoryImage.isVisible = drawable != null
        categoryImage.setImageDrawable(drawable)
    }

    private fun onAddressClick(property: Property) {
        val latitude = property.address?.latLng?.latitude
        val longitude = property.address?.latLng?.longitude
        // Nothing happens when the address or either coordinate is missing.
        if (latitude != null && longitude != null) {
            openNavigation(latitude, longitude)
        }
    }

    private fun openNavigation(latitude: Double, longitude: Double) {
        // Locale.US keeps a dot as the decimal separator: 52.5 and 13.4 give
        // google.navigation:q=52.500000, 13.400000.
        val uri = Uri.parse(String.format(Locale.US, "google.navigation:q=%f, %f", latitude, longitude))
        val intent = Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), "")
        ContextCompat.startActivity(context, intent, null)
    }

    private fun setStorageItems(property: Property) {
        val images = toStorageItems(property.storeImages)
        // When the same property is set again, the images are replaced at once without the
        // spinner, and the sheet is reset only if it is hidden.
        if (currentProperty?.id == property.id) {
            propertyImage.submitList(images)
            if (isCollapsed()) resetScroll()
            return
        }
        resetScroll()
        binding.progressIndicator.isVisible = images.isNotEmpty()
        // For a new property the images are submitted in a later message-queue pass, after this
        // call has returned from the scroll reset and spinner change.
        post {
            submitImages(images)
        }
    }

    private fun submitImages(images: List<StoreImageItem>) {
        propertyImage.submitList(images)
    }

    // State 4 is collapsed
    private fun resetScroll() {
        binding.bottomSheetLayout.scrollTo(0, 0)
        sheetBehavior.state = 4
    }

    private fun onPhotoLoadFinished() {
        binding.progressIndicator.isVisible = false
    }

    /**
     * Groups the images into rows of three and pads the last row with nulls: seven images give
     * (1,2,3), (4,5,6), (7,null,null), and no images give an empty list.
     */
    private fun toStorageItems(storeImages: List<StoreImage>): List<StoreImageItem> =
        storeImages.chunked(3) { chunk ->
            StoreImageItem(
                image1 = chunk.getOrNull(0),
                image2 = chunk.getOrNull(1),
                image3 = chunk.getOrNull(2)
            )
        }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Passing null discards the CoordinatorLayout's saved behavior states, so the sheet keeps
        // the state set in init instead of the saved one.
        super.onRestoreInstanceState(null)
    }
    
    override fun onDetachedFromWindow() {
        // Replaces the callback with a no-op so that image loads finishing after detach no longer
        // touch the progress indicator.
        propertyImage.onPhotoLoadFinished = {}
        super.onDetachedFromWindow()
    }
}
