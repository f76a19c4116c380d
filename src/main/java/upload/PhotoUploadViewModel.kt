/*
 * Maps photo actions to results. The shared action stream is split by action type, each branch
 * goes through its own transformer, and the list of result streams goes back to the base class.
 * Taking or resetting a photo only echoes the file or null and completes. Upload gives
 * createTransformer the injected schedulers, an in-progress initial result and a mapper from a
 * throwable to an error result, calls the uploader, then emits done.
 */
package upload

import app.core.ProofUploader
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable as c_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhotoUploadViewModel : PublishingTransformer<PhotoAction, PhotoUploadResult>(), KoinComponent {

    /**
     * Only the upload transformer uses these schedulers.
     */
    private val actionProcessor: SchedulerProvider by inject()

    private val photoRepository: ProofUploader by inject()

    private val onPhotoTaken = createTransformer<PhotoAction.PhotoTakenAction, PhotoUploadResult>(
        doStuff = { emitter, action ->
            emitter.emitIfNotDisposed(PhotoUploadResult.PhotoFileResult(action.photoFile))
            emitter.completeIfNotDisposed()
        }
    )

    private val onResetRequested = createTransformer<PhotoAction.ResetPhotoAction, PhotoUploadResult>(
        doStuff = { emitter, _ ->
            emitter.emitIfNotDisposed(PhotoUploadResult.PhotoFileResult(null))
            emitter.completeIfNotDisposed()
        }
    )

    private val onUploadRequested = createTransformer<PhotoAction.UploadPhotoAction, PhotoUploadResult>(
        schedulers = actionProcessor,
        initialResult = { PhotoUploadResult.UploadInProgressResult },
        errorResult = { PhotoUploadResult.UploadErrorResult(it) },
        doStuff = { emitter, action ->
            photoRepository(action.proofId, listOf(action.photoFile), null)
            emitter.emitIfNotDisposed(PhotoUploadResult.UploadDoneResult)
            emitter.completeIfNotDisposed()
        }
    )

    override fun transformShared(shared: c_2<PhotoAction>): List<c_2<PhotoUploadResult>> {
        return listOf(
            shared.ofType(PhotoAction.PhotoTakenAction::class.java).compose(onPhotoTaken),
            shared.ofType(PhotoAction.ResetPhotoAction::class.java).compose(onResetRequested),
            shared.ofType(PhotoAction.UploadPhotoAction::class.java).compose(onUploadRequested)
        )
    }
}
