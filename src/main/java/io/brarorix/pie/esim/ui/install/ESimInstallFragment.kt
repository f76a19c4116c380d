/*
 * Shows an eSim's activation code and QR code in a Compose view and handles its actions: copying
 * the code, sharing the QR image, opening install instructions and going back. Navigation
 * arguments feed the view, and each click handler first reports to the install-instruction
 * tracker. The QR image is written to one app-storage file that later shares reuse, and that file
 * is deleted when the view is destroyed. After the view is created, the toolbar of the grandparent
 * fragment is hidden.
 */
package io.brarorix.pie.esim.ui.install

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import app.help.HelpArticleFinder
import app.res.StringIds
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.ui.support.FeatureFlags
import app.ui2.compressBitmap
import app.ui2.createFileInAppStorage
import app.ui2.popBackStackSafely
import app.ui2.showToastRes
import esim.EsimTopic
import esim.analytics.InstallInstructionActions
import esim.analytics.ScreenViewActions
import esim.install.ESimInstallFragmentArgs
import esim.install.ESimInstallView
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import java.io.File

class ESimInstallFragment : BaseComposeFragment() {

    private val navArgs: ESimInstallFragmentArgs by navArgs()
    private val tracker3: InstallInstructionActions by inject()
    private val instructionRepository: HelpArticleFinder by inject()

    /**
     * Lazy, so the clipboard service is looked up only on the first copy click.
     */
    private val clipboardManager by lazy {
        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Created on the first share, reused by later shares, then deleted and cleared in
     * onDestroyView.
     */
    private var qrCodeFile: File? = null

    /**
     * Looks two levels up, at the parent's parent; if that is not a BaseToolbarFragment this is
     * null and hideHostView does nothing.
     */
    private val hostFragment: BaseToolbarFragment? by lazy {
        (parentFragment?.parentFragment as? BaseToolbarFragment)
    }

    override val content: @Composable () -> Unit = {
        ESimInstallView(
            eSimActivationCode = navArgs.activationCode,
            qrCodeAsBase64 = navArgs.qrCode,
            showBackButton = navArgs.isNewESim,
            onActivationCodeCopyClick = ::onActivationCodeCopyClick,
            onShareQrCodeClick = ::onShareQrCodeClick,
            onInstallInstructionsClick = ::onInstallInstructionsClick,
            onBackClick = ::onBackPressed
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again whenever the fragment comes back to the foreground, for example after
        // the share chooser closes, so each return is reported as another view.
        getKoin().get<ScreenViewActions>().installInstructionScreenViewed(ESimInstallFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideHostView()
    }

    private fun hideHostView() {
        hostFragment?.getToolbar()?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        qrCodeFile?.delete()
        // Clearing the reference makes the next share create a new file.
        qrCodeFile = null
    }

    override fun onBackPressed() {
        tracker3.closeScreen()
        navController.popBackStackSafely()
    }

    override suspend fun collectEvents() {
    }

    private fun onActivationCodeCopyClick() {
        tracker3.copyActivationCode()

        ClipData.newPlainText(getString(StringIds.eSimActivationCode), navArgs.activationCode)
            .also(clipboardManager::setPrimaryClip)

        // With the flag on, no toast is shown here.
        if (!FeatureFlags.showCopyToClipboardSnackbar) {
            showToastRes(StringIds.eSimActivationCodeCopied)
        }
    }

    private fun onInstallInstructionsClick() {
        // If no article carries this tag, the click does nothing.
        instructionRepository.findByTag(EsimTopic.ANDROID_INSTALL_INSTRUCTION)?.let {
            logEvent(it.id, it.friendlyName)
        }
    }

    private fun onShareQrCodeClick(bitmap: Bitmap) {
        tracker3.shareQrCode()

        // Reuses the cached file or creates and caches one; returns without sharing if there is no
        // context or no file.
        val file = qrCodeFile ?: context?.createFileInAppStorage("eSim_qr_code", ".png")
            ?.also { qrCodeFile = it } ?: return

        // Overwrites the file with the current bitmap on every share.
        bitmap.compressBitmap(file)
        // A FileProvider content URI, with the authority read from string resources, lets another
        // app open a file in this app's storage.
        val newUri: Uri =
            FileProvider.getUriForFile(requireContext(), getString(StringIds.fileProviderAuthority), file)


        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, newUri)
            type = "image/png"
            // The same URI set as clip data, together with the read flag, grants the chosen app
            // read access.
            clipData = ClipData.newRawUri(null, newUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(Intent.createChooser(sendIntent, null))
    }
}
