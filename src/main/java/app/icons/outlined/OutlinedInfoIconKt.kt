/*
 * Exposes the outlined info icon as an extension property that is built lazily and then cached in
 * a private file-level variable. Reads after the cache is filled skip the build chain and get the
 * same object back.
 */
package app.icons.outlined

import b4.i_2
import t1.b_2.b_3
import u2.b5_2
import u2.c5_2
import u2.d5_2
import u2.u1_2
import y2.d_2
import y2.f_2
import y2.o_2

private var cachedInfo: d_2? = null

val b_3.`Info`: d_2
    get() {
        val current = cachedInfo
        if (current != null) {
            return current
        }

        // Only the final f() result of this chain is kept in cachedInfo.
        val new = d_2.a_2("Outlined.Info", i_2.n(24.0F), i_2.n(24.0F), 24.0F, 24.0F, autoMirror = false)
            .d(
				f_2().apply {
					i(11.0F, 7.0F)
					f(2.0F)
					m(2.0F)
					f(-2.0F)
					a()
					i(11.0F, 11.0F)
					f(2.0F)
					m(6.0F)
					f(-2.0F)
					a()
					i(12.0F, 2.0F)
					b(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
					k(4.48F, 10.0F, 10.0F, 10.0F)
					k(10.0F, -4.48F, 10.0F, -10.0F)
					j(17.52F, 2.0F, 12.0F, 2.0F)
					a()
					i(12.0F, 20.0F)
					c(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F)
					k(3.59F, -8.0F, 8.0F, -8.0F)
					k(8.0F, 3.59F, 8.0F, 8.0F)
					k(-3.59F, 8.0F, -8.0F, 8.0F)
					a()
				}.d(),
				o_2.b(), "",
				b5_2(u1_2.b.a()),
				1.0F, null,
				1.0F, 1.0F,
				c5_2.a.a(),
				d5_2.a.a(), 1.0F,
			).f()

		// Caching happens here, so a read that starts before this line still runs the full build.
		cachedInfo = new
		return new
    }
