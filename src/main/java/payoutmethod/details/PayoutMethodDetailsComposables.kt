package payoutmethod.details

import androidx.compose.runtime.Composer
import g1.r0_2
import m3.h_2
import p3.k0_2
import resources.AddressStrings
import resources.PayoutMethodColors
import u3.d0_2
import z1.r3_2
import z1.w1_2

/**
 * As a property of an object, the lambda is built once, on first use of this object, and the same
 * instance is returned on every access. The lambda ignores its first and third parameters and
 * reads only the composer to resolve the string, color and text style.
 */
object PayoutMethodDetailsComposables {

    // Content of the payout method details text button: its label text, in the button color,
    // using the theme text style with an overridden font weight.
    internal val ButtonContentLambda: Function3<r0_2, Composer, Int, Unit> = k2.c_2.c(
        390274467,
        false
    ) { _: r0_2, composer: Composer, _: Int ->
        r3_2.b(
            h_2.b(AddressStrings.detailsButtonLabel, composer, 0),
            null,
            m3.b_2.a(PayoutMethodColors.buttonText, composer, 0),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            k0_2.c(
                w1_2.a.c(composer, w1_2.b).o(),
                0L, 0L, d0_2.b.b(), null, null, null, null, 0L, null, null,
                null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                16777211, null
            ),
            composer,
            0,
            0,
            65530
        )
    } as Function3<r0_2, Composer, Int, Unit>
}
