package app.receipt

import androidx.compose.runtime.Composer
import androidx.compose.ui.d_2
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.proof.navigation.Drawables
import app.proof.navigation.ProcessingStatus
import app.proof.navigation.RecognitionMode
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image
import b4.i_2
import c1.v_2
import c2.j_2
import c2.k3_2
import c2.l2_2
import c2.z1_2
import g1.e_2
import h3.x_2
import photos.upload.PhotosUploadViewState
import u2.u1_2
import y9.k_2
import y9.m_2
import y9.q
import z1.w1_2

/**
 * Shows the info animation on top of its background image, aligned inside the given scope.
 */
private fun InfoAnimation(
    scope: e_2,
    composer: Composer,
    changed: Int
) {
    // Shows the info animation over its background image. restartComposer.l() below re-invokes it
    // through showInfoAnimation.
    var dirty = changed
    val restartComposer = composer.i(-1044350339)
    // A zero scope slot (mask 0xe) is filled: 4 when restartComposer.T(scope) is true, 2
    // otherwise.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.T(scope)) 4 else 2) or changed
    }
    // Skip when the scope did not change.
    if ((dirty and 0xb) == 2 && restartComposer.j()) {
        restartComposer.K()
    } else {
        if (androidx.compose.runtime.c_2.I()) {
            androidx.compose.runtime.c_2.U(
                -1044350339,
                dirty,
                -1,
                "io.brarorix.pie.proofs.ui.receipt.InfoAnimation (ReceiptView.kt:77)"
            )
        }
        // 62 = 2+4+8+16+32, one bit for each null argument at positions 1 to 5.
        val compositionResult = q.r(
            m_2.e_2.a(m_2.e_2.b(ProcessingStatus.infoAnimation)),
            null,
            null,
            null,
            null,
            null,
            restartComposer,
            0,
            62
        )
        val modifierCompanion = d_2.a_6
        val alignment = o2.c_2.a
        val alignedModifier = scope.g(modifierCompanion, alignment.n())
        // 16 goes to q.i before the background is added, and again, with 12, to q.j after it.
        val padding = 16f
        val backgroundModifier = androidx.compose.foundation.c_2.d(
            r2.e_2.a(
                androidx.compose.foundation.layout.q.i(alignedModifier, i_2.n(padding)),
                w1_2.a.b(restartComposer, w1_2.b).d()
            ),
            u1_2.b.i(),
            null,
            2,
            null
        )
        val verticalPadding = i_2.n(12f)
        val paddedModifier = androidx.compose.foundation.layout.q.j(backgroundModifier, i_2.n(padding), verticalPadding)

        // Box layout holding the background image and the animation.
        restartComposer.z(733328855)
        val measurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.o(), false, restartComposer, 0)
        restartComposer.z(-1323940314)
        val compositeKeyHash = j_2.a(restartComposer, 0)
        val localMap = restartComposer.q()
        val nodeCompanion = androidx.compose.ui.node.c_2.c_4
        val factory = nodeCompanion.a()
        val materializer = x_2.b(paddedModifier)
        if (restartComposer.k() !is c2.f_2<*>) {
            j_2.c()
        }
        restartComposer.I()
        if (restartComposer.f()) {
            restartComposer.S(factory)
        } else {
            restartComposer.r()
        }
        val updater = k3_2.a(restartComposer)
        k3_2.b(updater, measurePolicy, nodeCompanion.c())
        k3_2.b(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        // The hash is written only when updater.f() is true or the stored value differs.
        if (updater.f() || updater.B() != compositeKeyHash) {
            updater.s(compositeKeyHash)
            updater.g(compositeKeyHash, setCompositeKeyHash)
        }
        materializer.invoke(l2_2.a(l2_2.b(restartComposer)), restartComposer, 0)
        restartComposer.z(2058660585)
        // Scaled by 1.15: 36 by 160 becomes 41.4 by 184.
        val backgroundImageModifier = androidx.compose.foundation.layout.h_2.a.g(
            androidx.compose.foundation.layout.t_2.s(
                modifierCompanion,
                i_2.n(36 * 1.15f),
                i_2.n(160 * 1.15f)
            ),
            alignment.e()
        )
        v_2.a(
            m3.e_2.d(Drawables.infoBackground, restartComposer, 0),
            null,
            backgroundImageModifier,
            null,
            null,
            0.0f,
            null,
            restartComposer,
            56,
            120
        )
        // Scaled by 1.15: 44 by 176 becomes 50.6 by 202.4.
        val animationModifier = androidx.compose.foundation.layout.t_2.s(
            modifierCompanion,
            i_2.n(44 * 1.15f),
            i_2.n(176 * 1.15f)
        )
        // The animation repeats endlessly.
        y9.e_2.a(
            composition(compositionResult),
            animationModifier,
            false,
            false,
            null,
            0.0f,
            Int.MAX_VALUE,
            false,
            false,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            u9.a_2.ENABLED,
            restartComposer,
            1572920,
            0,
            6,
            1048508
        )
        // These three R calls balance the three z calls above; adding or removing one breaks the
        // pairing.
        restartComposer.R()
        restartComposer.u()
        restartComposer.R()
        restartComposer.R()
        if (androidx.compose.runtime.c_2.I()) {
            androidx.compose.runtime.c_2.T()
        }
    }
    // Re-invocation passes the caller's original changed with bit 0 set, not the local dirty.
    restartComposer.l()?.a { nextComposer: Composer, _: Int ->
        showInfoAnimation(scope, nextComposer, z1_2.a(changed or 1))
    }
}

/**
 * Returns the held value, which the declared type allows to be null.
 */
private fun composition(result: k_2): u9.i_2? {
    return result.value
}

/**
 * Receipt screen. While not uploading it shows the camera with the info overlay; otherwise it
 * shows the captured photos under a full-screen progress indicator.
 */
fun ReceiptView(
    viewState: PhotosUploadViewState,
    shouldShowReceiptState: Boolean,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var dirty = changed
    val restartComposer = composer.i(1547929639)
    // Each parameter has a 3-bit slot: 0xe, 0x70, 0x380, 0x1c00, 0xe000, 0x70000. A zero slot is
    // filled from the check on that argument.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.T(viewState)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.b(shouldShowReceiptState)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.D(onPhotosCaptured)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.D(onPhotoCaptureError)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (restartComposer.D(onBackClick)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or if (restartComposer.D(onSettingsClick)) 131072 else 65536
    }
    // Skip when none of the parameters changed.
    if ((dirty and 0x5b6db) == 74898 && restartComposer.j()) {
        restartComposer.K()
    } else {
        if (androidx.compose.runtime.c_2.I()) {
            androidx.compose.runtime.c_2.U(
                1547929639,
                dirty,
                -1,
                "io.brarorix.pie.proofs.ui.receipt.ReceiptView (ReceiptView.kt:43)"
            )
        }
        val modifierCompanion = d_2.a_6
        val backgroundModifier = androidx.compose.foundation.layout.t_2.f(
            androidx.compose.foundation.c_2.d(
                modifierCompanion,
                w1_2.a.a(restartComposer, w1_2.b).H(),
                null,
                2,
                null
            ),
            0.0f,
            1,
            null
        )

        // Box layout filling the screen.
        restartComposer.z(733328855)
        val measurePolicy = androidx.compose.foundation.layout.f_2.g(o2.c_2.a.o(), false, restartComposer, 0)
        restartComposer.z(-1323940314)
        val compositeKeyHash = j_2.a(restartComposer, 0)
        val localMap = restartComposer.q()
        val nodeCompanion = androidx.compose.ui.node.c_2.c_4
        val factory = nodeCompanion.a()
        val materializer = x_2.b(backgroundModifier)
        if (restartComposer.k() !is c2.f_2<*>) {
            j_2.c()
        }
        restartComposer.I()
        if (restartComposer.f()) {
            restartComposer.S(factory)
        } else {
            restartComposer.r()
        }
        val updater = k3_2.a(restartComposer)
        k3_2.b(updater, measurePolicy, nodeCompanion.c())
        k3_2.b(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.f() || updater.B() != compositeKeyHash) {
            updater.s(compositeKeyHash)
            updater.g(compositeKeyHash, setCompositeKeyHash)
        }
        materializer.invoke(l2_2.a(l2_2.b(restartComposer)), restartComposer, 0)
        restartComposer.z(2058660585)
        val boxScope = androidx.compose.foundation.layout.h_2.a
        // Each branch opens its own two keys and closes both before leaving, so the branches never
        // share a group key.
        if (!viewState.isUploading) {
            // Camera with the info animation as overlay.
            restartComposer.z(-808183197)
            restartComposer.z(805214127)
            // The header text is passed only when shouldShowReceiptState is true; otherwise Camera
            // gets null.
            val uploadPhotoText: String? = if (shouldShowReceiptState) m3.h_2.b(
                RecognitionMode.cameraHeader,
                restartComposer,
                0
            ) else null
            restartComposer.R()
            val overlay = ComposableSingletons.receiptLambda
            // Moves slots to Camera's argument order: onPhotoCaptureError 0x1c00 to 0xe,
            // onPhotosCaptured 0x380 to 0x70, onBackClick 0xe000 to 0x380, onSettingsClick 0x70000
            // to 0x1c00. 0xc00000 fills the overlay's slot, since the overlay is a fixed
            // singleton.
            val shifted = dirty shr 6
            // 816 = 16+32+256+512, one bit for each null argument at positions 4, 5, 8 and 9.
            Camera(
                onPhotoCaptureError,
                onPhotosCaptured,
                onBackClick,
                onSettingsClick,
                null,
                null,
                uploadPhotoText,
                overlay,
                null,
                null,
                restartComposer,
                (dirty shr 9 and 0xe) or 0xc00000 or (dirty shr 3 and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                816
            )
            restartComposer.R()
        } else {
            // Captured photos under a progress indicator while uploading.
            restartComposer.z(-807673123)
            restartComposer.z(805230403)
            // With no photos only the progress indicator is drawn.
            if (viewState.photos != null) {
                Image(
                    boxScope,
                    androidx.compose.foundation.layout.t_2.f(modifierCompanion, 0.0f, 1, null),
                    viewState.photos,
                    null,
                    false,
                    false,
                    restartComposer,
                    0x36 or (PhotoSource.stableFlags shl 6),
                    28
                )
            }
            restartComposer.R()
            // 6 puts 3 in the slot of boxScope.
            FullScreenProgressIndicator(boxScope, restartComposer, 6)
            restartComposer.R()
        }
        restartComposer.R()
        restartComposer.u()
        restartComposer.R()
        restartComposer.R()
        if (androidx.compose.runtime.c_2.I()) {
            androidx.compose.runtime.c_2.T()
        }
    }
    // Re-invocation passes the caller's original changed with bit 0 set, so the parameter checks
    // above run again.
    restartComposer.l()?.a { nextComposer: Composer, _: Int ->
        ReceiptView(
            viewState,
            shouldShowReceiptState,
            onPhotosCaptured,
            onPhotoCaptureError,
            onBackClick,
            onSettingsClick,
            nextComposer,
            z1_2.a(changed or 1)
        )
    }
}

/**
 * Entry point used by the singleton overlay lambda; the flags are forwarded unchanged.
 */
fun showInfoAnimation(scope: e_2, composer: Composer, changed: Int) {
    InfoAnimation(scope, composer, changed)
}
