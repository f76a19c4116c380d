package app.core

import app.notification2.PieNotification
import app.repository.ProofRepository
import app.repository.TaskQueue
import java.time.LocalDate
import java.time.ZoneId

class ProofExitReminderScheduler(
    private val notificationRepository: TaskQueue,
    private val proofRepository: ProofRepository,
) : ScheduleTripExitDateNotificationUseCase {

    /**
     * Returns (true, stored notification id) when the proof already has one, else (false, the
     * queue's next notification id), which then serves as the new notification id.
     */
    private fun getProofState(proofId: String): Pair<Boolean, Int> {
        val alreadyStored = proofRepository.getProofOptions(proofId).firstOrNull()?.notificationId
            ?: return Pair(false, notificationRepository.getNextNotificationId())
        return Pair(true, alreadyStored)
    }

    /**
     * The reminder fires at 09:00 system-zone time on the day after exit: exit day D gives D+1 at
     * 09:00.
     */
    private fun toExitMillis(date: LocalDate) = date
        .plusDays(1)
        .atTime(9, 0)
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    private fun isExitInPast(date: LocalDate) = date.isBefore(LocalDate.now())

    fun scheduleReminder(proofId: String, exitDate: LocalDate) {
        val (isAlreadyStored, updatedPriority) = getProofState(proofId)
        // An existing reminder is cancelled by its id, and its proof record is removed before any
        // rescheduling.
        if (isAlreadyStored) {
            notificationRepository.cancelNotification(updatedPriority)
            proofRepository.removeProof(proofId)
        }
        // Only exit dates before today skip the new reminder; an exit date of today still
        // schedules one.
        if (!isExitInPast(exitDate)) {
            val notification = PieNotification.TripExit(proofId, PieNotification.ExtraData(inAppNotificationId = updatedPriority))
            notificationRepository.schedule(notification, toExitMillis(exitDate))
            proofRepository.updateProofStatus(updatedPriority, proofId)
        }
    }

    override fun invoke(proofId: String, exitDate: LocalDate) = scheduleReminder(proofId, exitDate)
}
