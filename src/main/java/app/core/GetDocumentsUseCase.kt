/*
 * No-argument contract returning a list of Region2 values, invoked as a function.
 */
package app.core

import esim.model.Region2

interface GetDocumentsUseCase {
    operator fun invoke(): List<Region2>
}
