/*
 * Declares the Koin definitions for the proof flow: document and QR scanning, the steps' navigator
 * and analytics, and the use cases that create, submit, upload, read, write and delete proofs.
 * Every definition is a factory, so each injection gets a fresh instance whose constructor
 * arguments are resolved by type at that moment from whichever loaded modules bind them; a type
 * with no binding makes that resolution fail. ProofFetcher and DocumentRequirementCheck are
 * anonymous objects that forward straight to ProofRepository.
 */
package app.di

import androidx.navigation.NavController
import app.core.CreateProofAction
import app.evvavo.EvvaVoNavigator
import app.core.CreateProofUseCase
import app.core.DocumentRequirementCheck
import app.core.OrderSaveHandler
import app.core.OrdersAndUserStorer
import app.core.PassengerUpdater
import app.core.ProofDataProvider
import app.core.ProofDataProviderImpl
import app.core.ProofDataWriter
import app.core.ProofDataWriterImpl
import app.core.ProofDeleter
import app.core.ProofDeleterImpl
import app.core.ProofDocumentSaver
import app.core.ProofFetcher
import app.core.ProofUploader
import app.core.ProofUploaderImpl
import app.core.SaveProofDocumentAction
import app.core.SubmitProofAction
import app.proof.ProofType
import app.repository.ProofRepository
import app.scan.CodeScanner
import app.scan.MlKitCodeScanner
import app.scan.QrCodeGenerator
import app.scan.QrCodeGeneratorImpl
import app.ui.support.BlinkIdSupportChecker
import app.ui.support.SpeechSupportChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import passport.scan.BlinkIdPassportScanner
import passport.scan.BlinkIdScanController
import passport.scan.DocumentPassportParser
import passport.scan.PassportParser
import passport2.PassportScannerHandler
import passport2.PassportUriScanner
import proof.tracking.ProofEventListener
import proof.tracking.ProofEventTracker

object ProofModuleHolder {
    val module = module {
        // Passport and QR code scanning for the document steps.
        factory<PassportParser> { DocumentPassportParser(staticDataProvider = get()) }
        // androidContext() only works when Koin was started with an Android context; the parser
        // argument is resolved from this graph each time an instance is created.
        factory<PassportUriScanner> { BlinkIdPassportScanner(context = androidContext(), scanResultParser = get()) }
        factory<PassportScannerHandler> { BlinkIdScanController(context = androidContext(), scanResultParser = get()) }
        factory<SpeechSupportChecker> { BlinkIdSupportChecker(context = androidContext()) }
        factory<CodeScanner> { MlKitCodeScanner() }
        // Steps host: analytics of the proof steps and the navigator of the steps' child graph.
        factory<ProofEventListener> { ProofEventTracker(eventLogger = get()) }
        // Takes its NavController as an injection parameter, so callers must supply it, for
        // example with parametersOf; the lambda's type accepts null, and every call yields a
        // separate navigator rather than a shared one.
        factory { (navController: NavController?) -> EvvaVoNavigator(navController) }
        factory<QrCodeGenerator> { QrCodeGeneratorImpl() }

        factory<ProofDocumentSaver> {
            SaveProofDocumentAction(proofRepository = get(), storeOrdersAndUserUseCase = get())
        }
        factory<ProofFetcher> {
            // The repository is resolved once per factory call and captured, so every invoke on
            // this instance forwards its string argument to the same repository's getProof.
            val repository = get<ProofRepository>()
            object : ProofFetcher {
                override fun invoke(p1: String) = repository.getProof(p1)
            }
        }
        factory<CreateProofUseCase> {
            CreateProofAction(
                proofRepository = get(),
                storeOrdersAndUserUseCase = get(),
                intercomRepository = get(),
                scheduleTripExitDateNotificationUseCase = get()
            )
        }
        factory<PassengerUpdater> {
            // Takes the same four dependencies as CreateProofAction plus
            // uploadProofPhotosAndRefreshOwnerUseCase, so that binding must also be loaded for
            // this resolution to succeed.
            SubmitProofAction(
                proofRepository = get(),
                storeOrdersAndUserUseCase = get(),
                intercomRepository = get(),
                scheduleTripExitDateNotificationUseCase = get(),
                uploadProofPhotosAndRefreshOwnerUseCase = get()
            )
        }
        factory<ProofUploader> {
            ProofUploaderImpl(
                proofRepository = get(),
                storeOrdersAndUserUseCase = get()
            )
        }
        factory<OrdersAndUserStorer> {
            OrderSaveHandler(
                orderRepository = get(),
                userRepository = get()
            )
        }
        factory<ProofDataProvider> {
            ProofDataProviderImpl(
                proofRepository = get(),
                getProofUseCase = get()
            )
        }
        factory<ProofDataWriter> {
            ProofDataWriterImpl(
                proofRepository = get()
            )
        }
        factory<ProofDeleter> {
            ProofDeleterImpl(
                proofRepository = get()
            )
        }
        factory<DocumentRequirementCheck> {
            val repository = get<ProofRepository>()
            // Both arguments pass unchanged to hasProofType on the captured repository.
            object : DocumentRequirementCheck {
                override fun invoke(p1: String, p2: ProofType) = repository.hasProofType(p1, p2)
            }
        }
    }
}
