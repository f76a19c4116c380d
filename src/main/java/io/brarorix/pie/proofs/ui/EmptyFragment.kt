/*
 * Fragment that only shows the fragment_empty layout and adds no behaviour.
 */
package io.brarorix.pie.proofs.ui

import androidx.fragment.app.Fragment
import resources.R

class EmptyFragment : Fragment(R.layout.fragment_empty)
