/*
 * Turns proof submission and skip callbacks into named analytics events sent through the injected
 * AnalyticsLogger.
 */
package proof.tracking

import analytics.AnalyticsLogger

public class ProofEventTracker(
  private val eventLogger: AnalyticsLogger
) : ProofEventListener {

  override fun logSubmission(proofName: String, isLinearFlow: Boolean) {
    eventLogger.logEvent(
      name = "ProofSubmitted",
      params = mapOf(
        "ProofName" to proofName,
        "SubmissionSource" to if (isLinearFlow) {
          "LinearFlow"
        } else {
          "CheckList"
        }
      )
    )
  }

  override fun logSkipped(proofName: String) {
    eventLogger.logEventWithParam(
      name = "ProofSkipped",
      paramKey = "ProofName",
      paramValue = proofName
    )
  }
}
