// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

enum class AnonymizationMode { None, ImageOnly, ResultFieldsOnly, FullResult }
