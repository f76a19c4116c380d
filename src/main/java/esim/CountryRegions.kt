package esim

import app.res.ViewIds

// Country or region code mapped to its resource id
object CountryRegions {
val regionIds: Map<String, Int> = mapOf(
    "DNK" to ViewIds.denmark,
    "DEU" to ViewIds.germany,
    "JPN" to ViewIds.japan,
    "NOR" to ViewIds.norway,
    "SWE" to ViewIds.sweden,
    "EUROPE" to ViewIds.europe
)
}
