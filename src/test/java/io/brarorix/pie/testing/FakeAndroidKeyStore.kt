/*
 * Registers a JCA provider named "AndroidKeyStore" whose key store and AES key generator share one
 * in-memory PKCS12 store. After install(), KeyStore.getInstance("AndroidKeyStore") is served by
 * Spi and KeyGenerator.getInstance("AES", "AndroidKeyStore") by AesGenerator. A generator
 * initialised with a KeyGenParameterSpec saves each key it makes under the spec's alias, so a
 * later getKey through Spi finds it. Keys live as long as this object and are shared by every
 * caller.
 */
package io.brarorix.pie.testing

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore", which Robolectric lacks, kept in memory, so that the app's
 * EncryptedSharedPreferences run in tests.
 */
object FakeAndroidKeyStore {
    /**
     * load(null) creates an empty store with no file behind it; KeyStore throws on other calls
     * until it has been loaded.
     */
    private val store: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null) }

    fun install() {
        // A second call does nothing, and so does the first if another provider already has this
        // name.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", 1.0, "test key store") {
                init {
                    // JCA creates these classes from their names by reflection, so they need
                    // public no-argument constructors.
                    put("KeyStore.AndroidKeyStore", Spi::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    class Spi : KeyStoreSpi() {
        /**
         * The caller's password is ignored, and the backing store is always asked with null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = store.getKey(alias, null)
        /**
         * Certificates are never returned, so entries appear only as keys.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the time of the call, not when the entry was made.
         */
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            store.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            store.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = store.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) = store.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = store.aliases()
        override fun engineContainsAlias(alias: String): Boolean = store.containsAlias(alias)
        override fun engineSize(): Int = store.size()
        override fun engineIsKeyEntry(alias: String): Boolean = store.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = store.getCertificateAlias(cert)
        /**
         * Saving and loading do nothing, so contents are never written out or replaced from a
         * stream.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Throws if the SunJCE provider is not installed.
         */
        private val generator = KeyGenerator.getInstance("AES", "SunJCE")
        /**
         * Stays null until init with a spec, and until then keys are returned but not stored.
         */
        private var alias: String? = null

        override fun engineInit(random: SecureRandom?) = generator.init(256)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A null or non-KeyGenParameterSpec argument throws here.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // An unset key size reads as -1 and becomes 256; a requested 128 stays 128.
            generator.init(spec.keySize.takeIf { it > 0 } ?: 256)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = generator.init(keysize)
        /**
         * Storing under an existing alias replaces that entry.
         */
        override fun engineGenerateKey(): SecretKey = generator.generateKey().also { key ->
            alias?.let { store.setKeyEntry(it, key, null, null) }
        }
    }
}
