/*
 * Holds the category filter's view state: withResult maps each CategoriesState result to a copy
 * with the loading flag, the loaded categories, the selected ids or the error updated. The state
 * is written to and read from a Parcel field by field in one fixed order. isFinished is true once
 * no load is in progress. The initial state starts with a load in progress and with nothing loaded
 * or selected.
 */
package categoryfilter

import android.os.Parcel
import android.os.Parcelable
import app.categories.CategoriesState
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult

data class FilterViewState(
    val categoriesInProgress: Boolean,
    val categories: ViewStateEvent<CategoriesWrapper>?,
    val selectedCategories: Set<Int>,
    val categoriesError: ViewStateErrorEvent?
) : ViewStateResult<CategoriesState>, Parcelable {

    /**
     * This when is an expression with no else branch, so every CategoriesState subtype needs a
     * branch here.
     */
    override fun withResult(result: CategoriesState) =
        when (result) {
            is CategoriesState.CategoriesLoadingResult -> withInProgress(result)
            is CategoriesState.CategoriesResult -> withCategoriesLoaded(result)
            is CategoriesState.CategoriesErrorResult -> withError(result)
            is CategoriesState.CategoriesDismissed -> withSelectionReset(result)
            is CategoriesState.SelectionChangedResult -> withSelectedCategories(result)
        }

    override fun isFinished(): Boolean =
        !categoriesInProgress

    private fun withError(result: CategoriesState.CategoriesErrorResult) =
        copy(
            categoriesInProgress = false,
            categoriesError = ViewStateErrorEvent(result.t)
        )

    /**
     * Starting a load clears any earlier error but keeps the earlier categories and selection.
     */
    private fun withInProgress(result: CategoriesState.CategoriesLoadingResult) =
        copy(
            categoriesInProgress = true,
            categoriesError = null
        )

    private fun withCategoriesLoaded(
        result: CategoriesState.CategoriesResult
    ): FilterViewState {
        // A successful load replaces the selection with the one carried by the result and clears
        // the error.
        return copy(
            categoriesInProgress = false,
            categories = ViewStateEvent(CategoriesWrapper(result.categories)),
            selectedCategories = result.selectedCategories,
            categoriesError = null
        )
    }

    /**
     * This clears the selection but keeps the categories. copy is shallow, so the new state shares
     * the same event, and resetConsumed acts on that shared event.
     */
    private fun withSelectionReset(result: CategoriesState.CategoriesDismissed) =
        copy(
            selectedCategories = emptySet()
        ).also {
            categories?.resetConsumed()
        }

    private fun withSelectedCategories(
        result: CategoriesState.SelectionChangedResult
    ) = copy(selectedCategories = result.selected)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here must match FilterViewStateCreator: the flag as 0 or 1, the
        // categories event, the count followed by each id, then the error.
        out.writeInt(if (categoriesInProgress) 1 else 0)
        out.writeParcelable(categories, flags)
        out.writeInt(selectedCategories.size)
        selectedCategories.forEach { out.writeInt(it) }
        out.writeParcelable(categoriesError, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterViewState> =
            FilterViewStateCreator()

        fun createInitial(): FilterViewState {
            return FilterViewState(
                categoriesInProgress = true,
                categories = null,
                selectedCategories = setOf(),
                categoriesError = null
            )
        }
    }

    private class FilterViewStateCreator : Parcelable.Creator<FilterViewState> {
        override fun createFromParcel(parcel: Parcel): FilterViewState {
            // Any nonzero value reads as true.
            val categoriesInProgress = parcel.readInt() != 0
            val categories =
                parcel.readParcelable<ViewStateEvent<CategoriesWrapper>?>(
                    FilterViewState::class.java.classLoader
                )
            val numberSelectedCategories = parcel.readInt()
            val selectedCategories = mutableSetOf<Int>()
            repeat(numberSelectedCategories) {
                selectedCategories += parcel.readInt()
            }
            val categoriesError = parcel
                .readParcelable<ViewStateErrorEvent?>(FilterViewState::class.java.classLoader)

            return FilterViewState(
                categoriesInProgress,
                categories,
                selectedCategories,
                categoriesError
            )
        }

        override fun newArray(size: Int): Array<FilterViewState?> = arrayOfNulls(size)
    }
}
