/*
 * Sealed base for proof steps. Each subclass exposes a region, a section type, a sort sequence, an
 * optional time frame, a scope and three status flags. Each subclass must also be Parcelable and
 * comparable with any other Step.
 */
package io.brarorix.pie.common.domain.model.step

import android.os.Parcelable

import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.proof.ProofScope
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame

import proof.section.Section

/**
 * Describes a proof step.
 */
sealed class Step : Parcelable, Comparable<Step> {
    abstract val region: Region
    abstract val type: Section
    abstract val sequence: Int
    abstract val timeFrame: SubmissionTimeFrame?
    abstract val scope: ProofScope
    abstract val isPending: Boolean
    abstract val isChangeRequest: Boolean
    abstract val isSubmittable: Boolean
}
