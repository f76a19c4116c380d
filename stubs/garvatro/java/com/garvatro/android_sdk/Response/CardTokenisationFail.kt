// Stand-in for the card tokenisation SDK (stubs/garvatro): why a card was refused.
package com.garvatro.android_sdk.Response

class CardTokenisationFail(val errorCode: String)
