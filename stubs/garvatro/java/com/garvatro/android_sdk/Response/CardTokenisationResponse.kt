// Stand-in for the card tokenisation SDK (stubs/garvatro): a card token.
package com.garvatro.android_sdk.Response

class CardTokenisationResponse(val token: String)
