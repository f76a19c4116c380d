// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanning UI drawn over the
// camera.
package com.microblink.blinkid.fragment.overlay

interface ScanningOverlay
