// Stand-in for the card tokenisation SDK (stubs/garvatro): the card to tokenise.
package com.garvatro.android_sdk.Request

class CardTokenisationRequest(
    val number: String,
    val name: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String,
)
