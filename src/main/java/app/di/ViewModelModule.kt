/*
 * Registers screen view models with Koin, mixing dependencies that get() resolves from the
 * container with values the caller passes at lookup. Entries without a parameters lambda use only
 * container dependencies.
 */
package app.di

import country.selection.CountrySelectionViewModel
import io.brarorix.pie.esim.ui.home.ESimHomeViewModel
import io.brarorix.pie.onboarding.ui.auth.AuthViewModel
import io.brarorix.pie.proofs.ui.departure.DepartureViewModel
import io.brarorix.pie.proofs.ui.proof_of_residence.ProofOfResidenceViewModel
import io.brarorix.pie.proofs.ui.travel_id.TravelIdViewModel
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardStripeViewModel
import io.brarorix.pie.refund.ui.refund_status.RefundStatusViewModel
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

object ViewModelModule {
    val module = module {
        // getOrNull lets the caller omit this value, and the view model then receives null instead
        // of the lookup failing.
        viewModel { parameters ->
            CreditCardStripeViewModel(
                get(),
                parameters.getOrNull()
            )
        }
        viewModel { parameters ->
            ProofOfResidenceViewModel(
                get(),
                parameters.get()
            )
        }
        // Both trailing arguments come from the caller's parameters rather than from the
        // container.
        viewModel { parameters ->
            DepartureViewModel(
                get(),
                parameters.get(),
                parameters.get(),
            )
        }
        // Named arguments tie each value to its constructor parameter regardless of declaration
        // order.
        viewModel { parameters ->
            RefundStatusViewModel(
                savedStateHandle = get(),
                orderId = parameters.get(),
            )
        }
        viewModel { parameters ->
            AuthViewModel(
                get(),
                parameters.get()
            )
        }
        // Both constructor arguments come from the container, so callers pass nothing.
        viewModel {
            ESimHomeViewModel(
                get(),
                get()
            )
        }

        // Takes no caller parameters; the country list comes from CountryListSupplier.
        viewModel {
            CountrySelectionViewModel(get())
        }

        // The caller must supply documentTypeProofId, because parameters.get() fails when the
        // value is missing.
        viewModel { parameters ->
            TravelIdViewModel(
                savedStateHandle = get(),
                documentTypeProofId = parameters.get(),
            )
        }
    }
}
