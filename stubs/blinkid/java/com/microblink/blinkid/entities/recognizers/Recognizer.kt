// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.entities.recognizers

/** A recognizer and the result it fills while scanning. */
abstract class Recognizer<T : Recognizer.Result> {

    abstract val result: T

    abstract class Result {
        enum class State { Empty, Uncertain, Valid, StageValid }

        /** Empty until the native engine fills the result. */
        open val resultState: State = State.Empty
    }
}
