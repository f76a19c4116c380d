/*
 * Contract saving a document of a given type value under an id, with optional attributes.
 */
package app.core

import app.document.DocumentAttributes

interface ProofDocumentSaver {
    fun saveDocument(id: String, documentTypeValue: String, attributes: DocumentAttributes?)
}
