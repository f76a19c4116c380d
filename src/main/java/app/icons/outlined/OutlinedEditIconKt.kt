/*
 * Supplies the outlined edit icon as an extension property, building it on the first read and
 * keeping it in a private file-level variable. Any later read made after that variable is set
 * returns the same instance.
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

private var cachedEdit: d_2? = null

val b_3.`Edit`: d_2
    get() {
        val current = cachedEdit
        if (current != null) {
            return current
        }

        // The whole call chain ends in f(), and that result is what gets stored and returned.
        val new = d_2.a_2("Outlined.Edit", i_2.n(24.0F), i_2.n(24.0F), 24.0F, 24.0F, autoMirror = false)
            .d(
				f_2().apply {
					i(14.06F, 9.02F)
					h(0.92F, 0.92F)
					g(5.92F, 19.0F)
					g(5.0F, 19.0F)
					m(-0.92F)
					h(9.06F, -9.06F)
					i(17.66F, 3.0F)
					c(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F)
					h(-1.83F, 1.83F)
					h(3.75F, 3.75F)
					h(1.83F, -1.83F)
					c(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
					h(-2.34F, -2.34F)
					c(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F)
					a()
					i(14.06F, 6.19F)
					g(3.0F, 17.25F)
					g(3.0F, 21.0F)
					f(3.75F)
					g(17.81F, 9.94F)
					h(-3.75F, -3.75F)
					a()
				}.d(),
				o_2.b(), "",
				b5_2(u1_2.b.a()),
				1.0F, null,
				1.0F, 1.0F,
				c5_2.a.a(),
				d5_2.a.a(), 1.0F,
			).f()

		// Storing before returning lets the next read take the early return instead of rebuilding.
		cachedEdit = new
		return new
    }
