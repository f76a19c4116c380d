package app.di

object ProofModules {
    /**
     * Holds only CoreModuleHolder.module; loading this array registers only that module's
     * definitions.
     */
    val modules = arrayOf(CoreModuleHolder.module)
}
