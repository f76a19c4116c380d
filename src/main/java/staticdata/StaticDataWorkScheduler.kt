/*
 * Queues background loads of static data through WorkManager, in two forms. One is a single load
 * that runs once a network connection is available. The other is a daily reload registered under a
 * unique name. Both forms use the same worker class and require a connected network.
 */
package staticdata

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import io.brarorix.pie.core.data.StaticDataLoadWorker
import java.util.concurrent.TimeUnit

class StaticDataWorkScheduler(private val applicationContext: Context) : Loader {
  override fun enqueueOneTimeLoad() {
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
  
    val request = OneTimeWorkRequest.Builder(StaticDataLoadWorker::class.java)
      .setConstraints(constraints)
      .build()
    WorkManager.getInstance(applicationContext).enqueue(request)
  }
  
  override fun schedulePeriodicReload() {
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
  
    val reloadWork = PeriodicWorkRequest.Builder(StaticDataLoadWorker::class.java, 1, TimeUnit.DAYS)
      .setBackoffCriteria(
        BackoffPolicy.LINEAR,
        WORK_REQUEST_BACKOFF_DELAY,
        TimeUnit.MILLISECONDS
      )
      .setConstraints(constraints)
      .setInitialDelay(MINIMUM_WORK_DELAY, TimeUnit.MINUTES)
      .build()
    // KEEP leaves any existing reload with this name in place, so calling this on every start does
    // not reset the daily schedule or its initial delay.
    WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
      RELOAD_STATIC_DATA_WORKER_NAME,
      ExistingPeriodicWorkPolicy.KEEP,
      reloadWork
    )
  }
  
  companion object {
    private const val RELOAD_STATIC_DATA_WORKER_NAME = "ReloadStaticDataWorker"
    /**
     * With LINEAR backoff, each retry waits this delay times the attempt count: 10 s, then 20 s,
     * then 30 s.
     */
    private const val WORK_REQUEST_BACKOFF_DELAY = 10000L // milliseconds
    private const val MINIMUM_WORK_DELAY: Long = 10 // minutes
  }
}
