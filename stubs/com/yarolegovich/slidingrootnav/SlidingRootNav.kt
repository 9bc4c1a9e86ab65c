// Stand-in for SlidingRootNav (not served here): only its type is used.
package com.yarolegovich.slidingrootnav

interface SlidingRootNav
