/*
 * Turns wallet Load intents into a stream of WalletResult values. For each Load, the pipeline
 * emits saved entries first when there are any, then emits the entries returned by
 * GetWalletEntriesUseCase, then completes. Idle is supplied as the initial result, and a thrown
 * error is mapped to ErrorResult. transformShared filters Load intents out of the shared stream
 * and sends them through that pipeline.
 */
package wallet

import app.core.GetWalletEntriesUseCase
import app.core.WalletEntriesSupplier
import io.reactivex.rxjava3.core.Observable as ActionStream
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletViewModel : PublishingTransformer<WalletIntent, WalletResult>(), KoinComponent {

    private val processor by inject<SchedulerProvider>()

    private val entrySource by inject<WalletEntriesSupplier>()

    private val balanceSource by inject<GetWalletEntriesUseCase>()

    private val actionPipeline =
        processor.createActionProcessor<WalletIntent.Load, WalletResult>(
            initialResult = { WalletResult.Idle },
            errorResult = { WalletResult.ErrorResult(it) },
        ) {
            val savedWalletEntries = entrySource()
            // An empty saved list is skipped, so the first DataResult never shows an empty cache;
            // the second emission is sent even when its list is empty.
            if (savedWalletEntries.isNotEmpty()) {
                emitIfNotDisposed(WalletResult.DataResult(savedWalletEntries))
            }
            val walletEntries = balanceSource()
            emitIfNotDisposed(WalletResult.DataResult(walletEntries))
            completeIfNotDisposed()
        }

    override fun transformShared(shared: ActionStream<WalletIntent>): List<ActionStream<WalletResult>> {
        val loadActions = shared.ofType(WalletIntent.Load::class.java).compose(actionPipeline)
        return listOf(
            loadActions,
        )
    }
}
