/*
 * Types a function that takes a String and a LocalDate and returns nothing.
 */
package app.core

import java.time.LocalDate

interface ScheduleTripExitDateNotificationUseCase :
    Function2<String, LocalDate, Unit>
