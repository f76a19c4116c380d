package app.di

object ProofModules {
    /**
     * Holds only getModule(); loading this array registers only that module's
     * definitions.
     */
    val modules = arrayOf(getModule())
}
