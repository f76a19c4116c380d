/*
 * Models the three rows of the section list: images only, text only, and text with images. Each
 * carries a title and its step. As data classes they compare by all fields, which is the equality
 * SectionDiffCallback uses to match old and new items.
 */
package sectionlist

import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepItem

sealed class SectionItem {
    data class ImageSection(
        val title: String,
        val step: StepItem,
        val photos: List<PhotoSource>
    ): SectionItem()

    data class TextSection(
        val title: String,
        val description: String?,
        val subItems: List<Pair<String, String>>,
        val step: Step
    ): SectionItem()

    data class TextWithImageSection(
        val title: String,
        val description: String?,
        val subItems: List<Pair<String, String>>,
        val photos: List<PhotoSource>,
        val step: Step
    ): SectionItem()
}
