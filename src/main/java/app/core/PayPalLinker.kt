package app.core

import app.account.User

// Links PayPal to currencyCode
fun interface PayPalLinker : (String, String) -> User
