package upload

import app.core.ProofUploader
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import m00.c_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhotoUploadViewModel : PublishingTransformer<PhotoAction, PhotoUploadResult>(), KoinComponent {

    private val actionProcessor: SchedulerProvider by inject()

    private val photoRepository: ProofUploader by inject()

    /**
     * Emits the taken photo as a single result, then completes.
     */
    private val onPhotoTaken = createActionProcessor<PhotoAction.PhotoTakenAction, PhotoUploadResult>(
        resultSelector = { action ->
            emitIfNotDisposed(this, PhotoUploadResult.PhotoFileResult(action.photoFile))
            completeIfNotDisposed(this)
        }
    )

    /**
     * Emits a null photo so the current selection is cleared.
     */
    private val onResetRequested = createActionProcessor<PhotoAction.ResetPhotoAction, PhotoUploadResult>(
        resultSelector = {
            emitIfNotDisposed(this, PhotoUploadResult.PhotoFileResult(null))
            completeIfNotDisposed(this)
        }
    )

    /**
     * Runs on the injected SchedulerProvider. UploadDoneResult is emitted only after uploadPhotos
     * returns. Only the given single photo is uploaded for proofId.
     */
    private val onUploadRequested = createActionProcessor<PhotoAction.UploadPhotoAction, PhotoUploadResult>(
        actionProcessor = actionProcessor,
        onSuccess = { PhotoUploadResult.UploadSuccessResult },
        onError = { PhotoUploadResult.UploadErrorResult(it) },
        resultSelector = { action ->
            photoRepository.uploadPhotos(action.proofId, listOf(action.photoFile), null)
            emitIfNotDisposed(this, PhotoUploadResult.UploadDoneResult)
            completeIfNotDisposed(this)
        }
    )

    /**
     * Each action subclass is routed to its own processor, giving one result stream per action
     * type.
     */
    override fun transformShared(shared: c_2<PhotoAction>): List<c_2<PhotoUploadResult>> {
        return listOf(
            shared.A(PhotoAction.PhotoTakenAction::class.java).g(onPhotoTaken),
            shared.A(PhotoAction.ResetPhotoAction::class.java).g(onResetRequested),
            shared.A(PhotoAction.UploadPhotoAction::class.java).g(onUploadRequested)
        )
    }
}
